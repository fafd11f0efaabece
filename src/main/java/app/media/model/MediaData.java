/*
 * Mutable media-item record used both for real photos or videos and for header rows (isHeader),
 * with value equality and Parcelable support. dayType and mediaType are the two fields that the
 * constructor and setter keep non-null; the other string fields and the Uri may be null.
 * writeToParcel and MediaDataCreator must use the same field order, and equals and hashCode cover
 * all twelve fields in declaration order, so equal items hash equally.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import common.helpers.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

public final class MediaData
  implements Parcelable
  {
    public String id;
    public String dateAdded;
    public String dateModified;
    public Uri uri;
    /**
     * Marks a row as a header rather than a media item; it is parcelled as an int.
     */
    public boolean isHeader;
    /**
     * Must not be null: the constructor, setDayType and hashCode all depend on it being set.
     */
    public String dayType;
    public String mediaType;
    public String bucketId;
    public String bucketDisplayName;
    public String displayName;
    public String mimeType;
    public String duration;
    /**
     * Android looks up this static field by name to recreate MediaData objects from a Parcel.
     */
    public static final Parcelable.Creator<MediaData> CREATOR = new MediaDataCreator();

    public MediaData(String id,
      String dateAdded, String dateModified,
      Uri uri, boolean isHeader, String dayType,
      String mediaType, String bucketId,
      String bucketDisplayName, String displayName,
      String mimeType, String duration) {
        // A null dayType or mediaType throws NullPointerException here, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(dayType, "dayType");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.id = id;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.uri = uri;
        this.isHeader = isHeader;
        this.dayType = dayType;
        this.mediaType = mediaType;
        this.bucketId = bucketId;
        this.bucketDisplayName = bucketDisplayName;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    /**
     * Constructor with defaults: each set bit of the mask replaces the matching argument by its default.
     */
    public MediaData(
      String id, String dateAdded, String dateModified, Uri uri,
      boolean isHeader, String dayType, String mediaType, String bucketId, String bucketDisplayName,
      String displayName, String mimeType, String duration, int mask
    ) {
        // Each mask bit n replaces the n-th argument; dayType (0x20) and mediaType (0x40) default
        // to "" rather than null so the checked constructor accepts them. For example, mask 0x60
        // keeps every argument except those two, which become "".
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : dateAdded,
                (mask & 4) != 0 ? null : dateModified, (mask & 8) != 0 ? null : uri,
                (mask & 0x10) != 0 ? false : isHeader, (mask & 0x20) != 0 ? "" : dayType,
                (mask & 0x40) == 0 ? mediaType : "", (mask & 0x80) != 0 ? null : bucketId,
                (mask & 0x100) != 0 ? null : bucketDisplayName, (mask & 0x200) != 0 ? null : displayName,
                (mask & 0x400) != 0 ? null : mimeType, (mask & 0x800) == 0 ? duration : null);
    }

    /**
     * Default constructor
     */
    public MediaData(
    ) {
        // 4095 is 0xFFF, all twelve bits, so every argument is replaced: isHeader becomes false,
        // dayType and mediaType become "", and the rest become null; the null dayType and
        // mediaType passed here never reach the null checks.
        this((String) null, (String) null, (String) null, (Uri) null,
                false, (String) null, (String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null,
                4095);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order written here must match the read order in
        // MediaDataCreator.createFromParcel exactly; a mismatch shifts every later value into the
        // wrong field.
        out.writeString(this.id);
        out.writeString(this.dateAdded);
        out.writeString(this.dateModified);
        out.writeParcelable(this.uri, flags);
        // Parcel has no boolean writer used here, so the flag is stored as 1 or 0 and read back as
        // "not 0".
        out.writeInt(this.isHeader ? 1 : 0);
        out.writeString(this.dayType);
        out.writeString(this.mediaType);
        out.writeString(this.bucketId);
        out.writeString(this.bucketDisplayName);
        out.writeString(this.displayName);
        out.writeString(this.mimeType);
        out.writeString(this.duration);

    }

    @Override
    public boolean equals(Object other) {
      // Compares all twelve fields in declaration order with null-safe equality, returning at the
      // first difference.
      if (this == other) {
        return true;
      } else if (!(other instanceof MediaData)) {
        return false;
      } else {
        MediaData data = (MediaData)other;
        if (!Intrinsics.areEqual(this.id, data.id)) {
          return false;
        } else if (!Intrinsics.areEqual(this.dateAdded, data.dateAdded)) {
          return false;
        } else if (!Intrinsics.areEqual(this.dateModified, data.dateModified)) {
          return false;
        } else if (!Intrinsics.areEqual(this.uri, data.uri)) {
          return false;
        } else if (this.isHeader != data.isHeader) {
          return false;
        } else if (!Intrinsics.areEqual(this.dayType, data.dayType)) {
          return false;
        } else if (!Intrinsics.areEqual(this.mediaType, data.mediaType)) {
          return false;
        } else if (!Intrinsics.areEqual(this.bucketId, data.bucketId)) {
          return false;
        } else if (!Intrinsics.areEqual(this.bucketDisplayName, data.bucketDisplayName)) {
          return false;
        } else if (!Intrinsics.areEqual(this.displayName, data.displayName)) {
          return false;
        } else if (!Intrinsics.areEqual(this.mimeType, data.mimeType)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.duration, data.duration);
        }
      }
    }

     /**
      * Keeps the non-null rule for dayType that the constructor sets up; passing null throws
      * NullPointerException.
      */
     public void setDayType(String dateType) {
       Intrinsics.checkNotNullParameter(dateType, "<set-?>");
       this.dayType = dateType;
     }

     @Override
     public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, treating null strings and
        // a null Uri as 0, and relies on int overflow wrapping. A default item hashes to 0,
        // because "".hashCode() is 0 and false counts as 0. The fields are public and mutable, so
        // changing one after the item is put in a hash-based collection changes its hash.
        int lastHash = 0;
        int hash;
        String text = this.id;
        if (text != null) {
          hash = text.hashCode();
        } else {
          hash = 0;
        }

        hash *= 31;
        text = this.dateAdded;
        int part;
        if (text != null) {
          part = text.hashCode();
        } else {
          part = 0;
        }

        hash += part;
        hash *= 31;
        text = this.dateModified;
        if (text != null) {
          part = text.hashCode();
        } else {
          part = 0;
        }

        hash += part;
        hash *= 31;
        Uri uriValue = this.uri;
        if (uriValue != null) {
          part = uriValue.hashCode();
        } else {
          part = 0;
        }

        part += hash;
        hash = 31 * part;
        // isHeader counts as 1 when true and 0 when false.
        part = hash + (this.isHeader ? 1 : 0);
        hash = 31 * part;
        // dayType and mediaType are hashed without a null check, so both must stay non-null; a
        // direct null assignment to either public field makes hashCode throw NullPointerException.
        int fieldHash = this.dayType.hashCode();
        hash += fieldHash;
        hash *= 31;
        fieldHash = this.mediaType.hashCode();
        hash += fieldHash;
        hash *= 31;
        text = this.bucketId;
        if (text != null) {
          fieldHash = text.hashCode();
        } else {
          fieldHash = 0;
        }

        hash += fieldHash;
        hash *= 31;
        text = this.bucketDisplayName;
        if (text != null) {
          fieldHash = text.hashCode();
        } else {
          fieldHash = 0;
        }

        hash += fieldHash;
        hash *= 31;
        text = this.displayName;
        if (text != null) {
          fieldHash = text.hashCode();
        } else {
          fieldHash = 0;
        }

        hash += fieldHash;
        hash *= 31;
        text = this.mimeType;
        if (text != null) {
          fieldHash = text.hashCode();
        } else {
          fieldHash = 0;
        }

        fieldHash += hash;
        hash = 31 * fieldHash;
        text = this.duration;
        if (text != null) {
          lastHash = text.hashCode();
        }

        // The last field, duration, is added without a further multiplication, which ends the
        // 31-based chain.
        return hash + lastHash;
    }

    @Override
    public String toString() {
        // Prints each field as name=value; null fields appear as "null".
        return ViewLookup.builderOf("MediaData(id=").append(this.id).append(", dateAdded=").append(this.dateAdded).append(", dateModified=").append(this.dateModified).append(", uri=").append(this.uri).append(", isHeader=").append(this.isHeader).append(", dayType=").append(this.dayType).append(", mediaType=").append(this.mediaType).append(", bucketId=").append(this.bucketId).append(", bucketDisplayName=").append(this.bucketDisplayName).append(", displayName=").append(this.displayName).append(", mimeType=").append(this.mimeType).append(", duration=").append(this.duration).append(")").toString();
    }

    /**
     * Rebuilds a MediaData by reading the fields in the order writeToParcel wrote them.
     */
    static final class MediaDataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            MediaData data;
            // The arguments are evaluated left to right, so the reads follow parameter order; a
            // null dayType or mediaType read from the parcel fails the constructor's null checks.
            data = new MediaData(parcel.readString(), parcel.readString(), parcel.readString(),
                    (Uri) parcel.readParcelable(MediaData.class.getClassLoader()), parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
            return data;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcelable machinery to
            // fill.
            return new MediaData[size];
        }
    }

}
