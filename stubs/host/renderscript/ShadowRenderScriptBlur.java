/*
 * Stand-in (stubs/) for the device's RenderScript blur, which Robolectric cannot run (it has no
 * RenderScript driver): Robolectric shadows of the calls a ScriptIntrinsicBlur run makes
 * (RenderScript.create/destroy, Element.U8_4, Allocation.createFromBitmap/copyTo,
 * ScriptIntrinsicBlur.create/setRadius/setInput/forEach). An Allocation holds its bitmap, and
 * forEach blurs the input's pixels for real (a Gaussian of the given radius, edges clamped) into
 * the output's. Registered in robolectric.properties.
 */
package host.renderscript;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class ShadowRenderScriptBlur {
    private ShadowRenderScriptBlur() {
    }

    /** Objects made here hold no native handle: nothing to release. */
    @Implements(BaseObj.class)
    public static class ShadowBaseObj {
        /**
         * Releasing does nothing here; on a device destroy and finalize free the object's native
         * RenderScript resource.
         */
        @Implementation
        protected void destroy() {
        }

        @Implementation
        protected void finalize() {
        }
    }

    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        @Implementation
        protected static RenderScript create(Context context) {
            return ReflectionHelpers.callConstructor(RenderScript.class, ClassParameter.from(Context.class, context));
        }

        /** There is no driver context to check. */
        @Implementation
        protected void validate() {
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(Element.class)
    public static class ShadowElement extends ShadowBaseObj {
        @Implementation
        protected static Element U8_4(RenderScript rs) {
            // Each call builds a new Element here, whereas RenderScript caches one per context and
            // returns that.
            return ReflectionHelpers.callConstructor(Element.class, ClassParameter.from(long.class, 1L),
                    ClassParameter.from(RenderScript.class, rs),
                    ClassParameter.from(Element.DataType.class, Element.DataType.UNSIGNED_8),
                    ClassParameter.from(Element.DataKind.class, Element.DataKind.PIXEL_RGBA),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(int.class, 4));
        }
    }

    @Implements(Allocation.class)
    public static class ShadowAllocation extends ShadowBaseObj {
        Bitmap bitmap;

        @Implementation
        protected void __constructor__(long id, RenderScript rs, android.renderscript.Type type, int usage) {
        }

        @Implementation
        protected static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
            // The allocation only keeps a reference to the caller's bitmap, whereas the real call
            // builds an allocation of its own from the bitmap.
            Allocation allocation = ReflectionHelpers.callConstructor(Allocation.class,
                    ClassParameter.from(long.class, 1L), ClassParameter.from(RenderScript.class, rs),
                    ClassParameter.from(android.renderscript.Type.class, null), ClassParameter.from(int.class, 0));
            ShadowAllocation shadow = Shadow.extract(allocation);
            shadow.bitmap = bitmap;
            return allocation;
        }

        @Implementation
        protected void copyTo(Bitmap target) {
            if (target != bitmap) {
                // This draws the source over the target, blending any translucent pixels, whereas
                // the real copyTo copies the pixels exactly as they are.
                new Canvas(target).drawBitmap(bitmap, 0f, 0f, null);
            }
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class ShadowScriptIntrinsicBlur extends ShadowBaseObj {
        private float radius = 5f;
        private Allocation input;

        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }

        @Implementation
        protected static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
            return ReflectionHelpers.callConstructor(ScriptIntrinsicBlur.class, ClassParameter.from(long.class, 1L),
                    ClassParameter.from(RenderScript.class, rs));
        }

        @Implementation
        protected void setRadius(float radius) {
            if (radius <= 0 || radius > 25) {
                throw new android.renderscript.RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
            }
            this.radius = radius;
        }

        @Implementation
        protected void setInput(Allocation input) {
            this.input = input;
        }

        @Implementation
        protected void forEach(Allocation output) {
            Bitmap source = ((ShadowAllocation) Shadow.extract(input)).bitmap;
            Bitmap target = ((ShadowAllocation) Shadow.extract(output)).bitmap;
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            float[] kernel = kernel(radius);
            int[] pass = blur(pixels, width, height, kernel, true);
            // The output's bitmap changes here already, before any copyTo, whereas on a device the
            // result stays in the output allocation until it is copied out.
            target.setPixels(blur(pass, width, height, kernel, false), 0, width, 0, 0, width, height);
        }

        /** A Gaussian of the radius (sigma = radius / 2.5 as the intrinsic's), normalised. */
        private static float[] kernel(float radius) {
            int r = (int) Math.ceil(radius);
            float sigma = Math.max(0.4f, radius / 2.5f);
            float[] kernel = new float[2 * r + 1];
            float sum = 0;
            for (int i = -r; i <= r; i++) {
                kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
                sum += kernel[i + r];
            }
            for (int i = 0; i < kernel.length; i++) {
                kernel[i] /= sum;
            }
            return kernel;
        }

        /** One pass along rows (horizontal) or columns, each channel on its own, edges clamped. */
        private static int[] blur(int[] in, int width, int height, float[] kernel, boolean horizontal) {
            int[] out = new int[in.length];
            int r = kernel.length / 2;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float a = 0, red = 0, green = 0, blue = 0;
                    for (int k = -r; k <= r; k++) {
                        int sx = horizontal ? Math.min(width - 1, Math.max(0, x + k)) : x;
                        int sy = horizontal ? y : Math.min(height - 1, Math.max(0, y + k));
                        int p = in[sy * width + sx];
                        float w = kernel[k + r];
                        a += w * (p >>> 24);
                        red += w * ((p >> 16) & 0xff);
                        green += w * ((p >> 8) & 0xff);
                        blue += w * (p & 0xff);
                    }
                    out[y * width + x] = (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(green) << 8) | Math.round(blue);
                }
            }
            return out;
        }
    }
}
