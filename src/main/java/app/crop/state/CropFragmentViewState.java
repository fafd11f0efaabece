/*
 * Immutable value holding the crop screen's theme, chosen aspect ratio and optional size input.
 * Equality, hashing and the text form each combine all three fields, so two states built from the
 * same parts compare equal.
 */
package app.crop.state;

import gallery.aspectratio.item.AspectRatio;

import app.crop.input.SizeInputData;

import com.belnerio.gallerypro.crop.model.CroppyTheme;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class CropFragmentViewState {
    public final CroppyTheme croppyTheme;
    public final AspectRatio aspectRatio;
    public final SizeInputData sizeInputData;

    public CropFragmentViewState(
            CroppyTheme croppyTheme,
            AspectRatio aspectRatio,
            SizeInputData sizeInputData) {
        // Theme and aspect ratio must be non-null and are checked here; sizeInputData alone may be
        // null, which hashCode maps to 0.
        Intrinsics.checkNotNullParameter(croppyTheme, "croppyTheme");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        this.croppyTheme = croppyTheme;
        this.aspectRatio = aspectRatio;
        this.sizeInputData = sizeInputData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CropFragmentViewState)) return false;
        CropFragmentViewState that = (CropFragmentViewState) other;
        if (!Intrinsics.areEqual(this.croppyTheme, that.croppyTheme)) return false;
        // Aspect ratio is compared by identity (!=), while the other two fields use null-aware
        // equals.
        if (this.aspectRatio != that.aspectRatio) return false;
        if (!Intrinsics.areEqual(this.sizeInputData, that.sizeInputData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain with int overflow wrapping silently; e.g. theme
        // color 5, aspect-ratio hash 2 and a null size give (5*31+2)*31+0 = 4867.
        return (((this.croppyTheme.color * 31 +
                this.aspectRatio.hashCode())
                * 31 + (this.sizeInputData == null
                ? 0
                : this.sizeInputData.hashCode())));
    }

    @Override
    public String toString() {
        return "CropFragmentViewState(croppyTheme=" + this.croppyTheme + ", aspectRatio=" + this.aspectRatio + ", sizeInputData=" + this.sizeInputData + ')';
    }
}
