/*
 * Mutable album record holding a display name, id, cover Uri, photo count and two date strings,
 * with value equality and Parcelable support so it can cross Android component boundaries.
 * writeToParcel and AlbumCreator must read and write the six fields in the same order, and equals
 * and hashCode both use all six fields in declaration order.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import common.helpers.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

public final class Album
  implements Parcelable
  {
    public String displayName;
    public String id;
    public Uri coverUri;
    /**
     * Plain int with 0 as its default; every other field may be null.
     */
    public int numberOfPhoto;
    public String dateAdded;
    public String dateModified;
    /**
     * Android looks up this static CREATOR field by name to rebuild Album instances from a Parcel.
     */
    public static final Parcelable.Creator<Album> CREATOR = new AlbumCreator();

    public Album(String displayName,
                 String id, Uri coverUri, int numberOfPhoto, String dateAdded, String dateModified) {
        this.displayName = displayName;
        this.id = id;
        this.coverUri = coverUri;
        this.numberOfPhoto = numberOfPhoto;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
    }

    /**
     * Constructor with defaults: each set bit of the mask replaces the matching argument by its default.
     */
    public Album(String displayName, String id, Uri coverUri, int numberOfPhoto,
                 String dateAdded, String dateModified, int mask) {
        // Bit n of the mask stands for the n-th parameter; for example, mask 5 (bits 1 and 4)
        // nulls displayName and coverUri and keeps the other four arguments.
        this.displayName = (mask & 1) != 0 ? null : displayName;
        this.id = (mask & 2) != 0 ? null : id;
        this.coverUri = (mask & 4) != 0 ? null : coverUri;
        this.numberOfPhoto = (mask & 8) != 0 ? 0 : numberOfPhoto;
        this.dateAdded = (mask & 0x10) != 0 ? null : dateAdded;
        this.dateModified = (mask & 0x20) != 0 ? null : dateModified;
    }

    /**
     * Default constructor
     */
    public Album() {
        // Mask 63 is binary 111111, which sets all six bits, so every argument is replaced: four
        // strings and the Uri become null and numberOfPhoto becomes 0.
        this((String) null, (String) null, (Uri) null, 0, (String) null,
                (String) null, 63);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the exact read order in AlbumCreator.createFromParcel;
        // reordering, adding or removing a field on one side only makes every later field read the
        // wrong value.
        out.writeString(this.displayName);
        out.writeString(this.id);
        // The Uri is written as a nested Parcelable, so reading it back needs a class loader.
        out.writeParcelable(this.coverUri, flags);
        out.writeInt(this.numberOfPhoto);
        out.writeString(this.dateAdded);
        out.writeString(this.dateModified);
    }

    @Override
    public boolean equals(Object other) {
        // The fields are compared in declaration order with null-safe equality, stopping at the
        // first mismatch; two default-constructed albums are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof Album)) {
            return false;
        } else {
            Album album = (Album) other;
            if (!Intrinsics.areEqual(this.displayName, album.displayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, album.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverUri, album.coverUri)) {
                return false;
            } else if (this.numberOfPhoto != album.numberOfPhoto) {
            return false;
            } else if (!Intrinsics.areEqual(this.dateAdded, album.dateAdded)) {
            return false;
            } else {
            return Intrinsics.areEqual(this.dateModified, album.dateModified);
            }
        }
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-multiplier hash over the same six fields that equals uses, so equal
        // albums hash equally; null strings and Uri count as 0. A default album hashes to 0, and
        // one with only numberOfPhoto = 1 gives (0*31+1)*31 = 31, then 31*31 = 961. The fields are
        // public and mutable, so changing one changes the hash of an album already stored in a
        // hash-based collection.
        int part = 0;
        int hash;
        String text = this.displayName;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        hash = hash * 31;
        text = this.id;
        if (text != null) {
            part = text.hashCode();
        }

        part = (hash + part) * 31;
        Uri cover = this.coverUri;
        if (cover != null) {
            hash = cover.hashCode();
        } else {
            hash = 0;
        }

        hash = ((part + hash) * 31 + this.numberOfPhoto) * 31;
        text = this.dateAdded;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        part = (hash + part) * 31;
        text = this.dateModified;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        return part + hash;
    }

    @Override
    public String toString() {
        // Prints each field as name=value, with null fields shown as "null".
        return ViewLookup.builderOf("Album(displayName=").append(this.displayName).append(", id=").append(this.id).append(", coverUri=").append(this.coverUri).append(", numberOfPhoto=").append(this.numberOfPhoto).append(", dateAdded=").append(this.dateAdded).append(", dateModified=").append(this.dateModified).append(")").toString();
    }

    /**
     * Rebuilds an Album by reading the fields in the order writeToParcel wrote them.
     */
    static final class AlbumCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the reads happen in parameter order:
            // displayName, id, cover Uri, count, dateAdded, dateModified.
            return new Album(parcel.readString(), parcel.readString(),
                    (Uri) parcel.readParcelable(Album.class.getClassLoader()), parcel.readInt(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcelable machinery
            // fills.
            return new Album[size];
        }
    }
}
