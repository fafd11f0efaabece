/*
 * Value wrapper around a possibly null cropped bitmap, whose equality and hash both delegate to
 * the bitmap.
 */
package app.crop.ui;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class CroppedBitmapData {
    public final Bitmap croppedBitmap;

    public CroppedBitmapData(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CroppedBitmapData)) return false;
        CroppedBitmapData that = (CroppedBitmapData) other;
        // areEqual treats two null bitmaps as equal, so two empty wrappers match.
        if (!Intrinsics.areEqual(this.croppedBitmap, that.croppedBitmap)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null bitmap hashes to 0, which keeps hashing consistent with equals for empty
        // wrappers.
        return this.croppedBitmap == null ? 0 : this.croppedBitmap.hashCode();
    }

    @Override
    public String toString() {
        return "CroppedBitmapData(croppedBitmap=" + this.croppedBitmap + ')';
    }
}
