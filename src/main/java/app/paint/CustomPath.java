/*
 * Holds one finished stroke: its geometry and the paint settings (color, width, transfer mode,
 * mask filter and optional shader). DrawingView copies these onto its stroke paint when it replays
 * the stroke. Equality, hashing and the string form cover the path, color, size, transfer mode and
 * mask filter but not the shader. Two strokes that differ only in shader therefore compare equal
 * and hash alike.
 */
package app.paint;

import android.graphics.MaskFilter;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Xfermode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomPath {
    @NotNull
    public Path path;
    public int color;
    public float size;
    @Nullable
    public Xfermode xfermode;
    @Nullable
    public MaskFilter maskFilter;

    public CustomPath(@NotNull Path path, int color, float size, @Nullable Xfermode xfermode, @Nullable MaskFilter maskFilter) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.color = color;
        this.size = size;
        this.xfermode = xfermode;
        this.maskFilter = maskFilter;
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomPathObject(path=" + this.path + ", color=" + this.color + ", size=" + this.size + ", xfermode=" + this.xfermode + ", maskFilter=" + this.maskFilter + ')';
    }

    @Override
    public int hashCode() {
        int result = this.path.hashCode();
        result = result * 31 + this.color;
        // The float is hashed by its bit pattern to match equals, which compares boxed Floats, so
        // 0.0 and -0.0 differ and NaN equals NaN.
        result = (result * 31 + Float.floatToIntBits(this.size)) * 31;
        int maskFilterHash = 0;
        // A null transfer mode or mask filter adds 0, and the 31-multiplier chain continues the
        // same way as in the non-null case.
        result = (result + (this.xfermode == null ? 0 : this.xfermode.hashCode())) * 31;
        if (this.maskFilter != null) {
            maskFilterHash = this.maskFilter.hashCode();
        }

        return result + maskFilterHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomPath)) {
            return false;
        } else {
            CustomPath otherPath = (CustomPath) other;
            if (!Intrinsics.areEqual(this.path, otherPath.path)) {
                return false;
            } else if (this.color != otherPath.color) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.size), Float.valueOf(otherPath.size))) {
                return false;
            } else if (!Intrinsics.areEqual(this.xfermode, otherPath.xfermode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.maskFilter, otherPath.maskFilter);
            }
        }
    }

    /** The shader the stroke was drawn with (a blur stroke's blurred photo), or null. */
    @Nullable
    public Shader shader;
}
