/*
 * Robolectric tests for the doodle screen opened from the crop screen. They paint strokes in a
 * palette colour, use undo, redo, the eraser and the blur brush, apply or cancel the drawing, open
 * a provider photo that has no file path, and exercise ZoomImageView fitting and pinch. Setup
 * writes a 400x300 photo, starts the crop screen and taps Doodle. Each test then sends synthetic
 * touch events through DrawingViewContainer and reads pixels of getResultBitmap in photo
 * coordinates. The stroke and click helpers idle the main looper after each gesture, so the
 * assertions see the drawing only after it has been processed.
 */
package app.drawing.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.ImageCropFragment;
import app.paint.DrawingView;
import app.paint.Palette;
import app.view.zoom.ZoomImageView;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer;
import com.belnerio.gallerypro.crop.cropview.CropView;
import com.belnerio.gallerypro.crop.main.CroppyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushScreenTest {
    private CroppyActivity activity;
    /**
     * Looked up only after the Doodle tap and an idle, because the drawing screen does not exist
     * before that.
     */
    private DrawingViewContainer container;
    private Uri photo;

    /** The crop screen for a 400x300 photo (red left half, blue right half), then its doodle screen. */
    @Before
    public void openDoodle() throws Exception {
        HostSupport.registerMediaStandIn();
        photo = HostSupport.putPhoto("DCIM/Camera", "doodle.png", 400, 300);
        activity = HostSupport.startCrop(photo, false).get();
        activity.findViewById(R.id.bt_doodle).performClick();
        // Lets the fragment transaction that adds the drawing screen run before the view lookup.
        HostSupport.idle();
        container = activity.findViewById(R.id.brush_drawing_view);
    }

    /** A stroke by touch along the photo's row y from x1 to x2 (photo pixels). */
    private void stroke(float x1, float x2, float y) {
        // Photo pixels are mapped to container coordinates as translation + photo * scale; for
        // example, with scale 0.5 and translationX 20, photo x 100 maps to 70. The same scaleX is
        // used for y.
        DrawingView view = container.drawingView;
        float scale = view.getScaleX();
        long t = SystemClock.uptimeMillis();
        float ty = view.getTranslationY() + y * scale;
        // Down, one move at the midpoint and up, 10 ms apart, sharing the down time t.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getTranslationX() + x1 * scale, ty, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, view.getTranslationX() + (x1 + x2) / 2 * scale, ty, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, view.getTranslationX() + x2 * scale, ty, 0));
        HostSupport.idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        HostSupport.idle();
    }

    @Test
    public void strokeInTheChosenColourIsAppliedToTheCrop() {
        RecyclerView colors = activity.findViewById(R.id.rv_brush_color);
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The expected colour is parsed from the same palette index, so the colour list's order
        // must match the palette row order.
        int chosen = Color.parseColor(Palette.defaultColors().get(3));

        // Row 150 from x 100 to 300 crosses the red/blue edge at x 200.
        stroke(100, 300, 150);
        Bitmap result = container.getResultBitmap();
        assertEquals(400, result.getWidth());
        assertEquals(chosen, result.getPixel(200, 150));
        // A pixel far from the stroke keeps the photo's red, so only the stroke is painted.
        assertEquals(Color.RED, result.getPixel(50, 20));

        // Applying the drawing writes it into the crop bitmap at the same pixel, and the crop
        // fragment is left with no child fragments.
        click(R.id.bt_bottom_right);
        CropView cropView = activity.findViewById(R.id.cropView);
        assertEquals(chosen, cropView.getBitmap().getPixel(200, 150));
        ImageCropFragment crop = (ImageCropFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_croppy);
        assertEquals(0, crop.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void undoRedoAndEraserTakeStrokesAwayAndBack() {
        stroke(100, 300, 150);
        // The painted colour is whatever the default brush gives; the test only needs it to differ
        // from the photo's blue.
        int painted = container.getResultBitmap().getPixel(200, 150);
        assertNotEquals(Color.BLUE, painted);

        click(R.id.brush_undo_btn);
        // Undo restores the photo pixel, and redo brings back exactly the painted colour.
        assertEquals(Color.BLUE, container.getResultBitmap().getPixel(200, 150));
        click(R.id.brush_redo_btn);
        assertEquals(painted, container.getResultBitmap().getPixel(200, 150));

        click(R.id.btn_brush_eraser);
        // The eraser stroke over the same row returns both halves to the photo: blue at x 200 and
        // red at x 150.
        stroke(100, 300, 150);
        assertEquals(Color.BLUE, container.getResultBitmap().getPixel(200, 150));
        assertEquals(Color.RED, container.getResultBitmap().getPixel(150, 150));
    }

    @Test
    public void blurStrokePaintsTheBlurredPhoto() {
        click(R.id.btn_brush_blur);
        stroke(150, 250, 150);
        Bitmap result = container.getResultBitmap();
        // across the red/blue edge at x = 200 the blurred copy mixes the two halves
        int edge = result.getPixel(200, 150);
        assertNotEquals(Color.RED, edge);
        assertNotEquals(Color.BLUE, edge);
        // Row 20 lies outside the stroke, so it keeps the unblurred blue.
        assertEquals(Color.BLUE, result.getPixel(200, 20));
    }

    @Test
    public void cancelLeavesTheCropAsItWas() {
        stroke(100, 300, 150);
        // The bottom-left button discards the drawing: the crop bitmap stays blue where the stroke
        // went, and the drawing view is removed.
        click(R.id.bt_bottom_left);
        CropView cropView = activity.findViewById(R.id.cropView);
        assertEquals(Color.BLUE, cropView.getBitmap().getPixel(250, 150));
        assertNull(activity.findViewById(R.id.brush_drawing_view));
    }

    @Test
    public void aProviderPhotoWithNoFilePathOpensForDrawing() throws Exception {
        byte[] png;
        try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
            // The photo's bytes are read once so that the new uri can serve them.
            png = in.readAllBytes();
        }
        // another app's provider serves the photo, with no file path behind its uri
        Uri provided = Uri.parse("content://com.example.photos/doodle.png");
        // The supplier opens a fresh stream on each call, so the screen can read the uri more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(provided, () -> new ByteArrayInputStream(png));
        CroppyActivity crop = HostSupport.startCrop(provided, false).get();
        crop.findViewById(R.id.bt_doodle).performClick();
        HostSupport.idle();

        DrawingViewContainer drawing = crop.findViewById(R.id.brush_drawing_view);
        // x 300 lies in the blue half, which shows the photo was decoded from the stream alone.
        assertEquals(Color.BLUE, drawing.getResultBitmap().getPixel(300, 150));
    }

    /** A touch event with one pointer per (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Pointer ids run 0 to count - 1; an odd trailing value in xy is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(t, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void zoomViewFitsEachNewBitmapAndPinchesFromWhereTheFingersAre() {
        ZoomImageView zoom = new ZoomImageView(activity);
        zoom.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The first bitmap is set before the view is attached; the 400x400 size gives the fit a
        // fixed box.
        activity.addContentView(zoom, new ViewGroup.LayoutParams(400, 400));
        HostSupport.idle();
        zoom.setBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        HostSupport.idle();
        // A 100x200 bitmap fitted into 400x400 is scaled to 200x400, so the view refits each new
        // bitmap, not only the first.
        assertEquals(400, zoom.bitmap.getHeight());
        // The image view shows the same fitted bitmap object that the zoom view holds.
        assertSame(zoom.bitmap, ((BitmapDrawable) zoom.imageView.getDrawable()).getBitmap());

        // one finger drags from x 300 to x 100, then a second one comes down at x 250
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 200));
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200));
        // The pointer index, 1, is packed into the action bits above ACTION_POINTER_INDEX_SHIFT.
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 250, 200));
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 250, 200));
        // The pinch starts at the fingers' 150 px spacing from 100 to 250, so the earlier
        // one-finger drag leaves the scale at 1.
        assertEquals(1f, zoom.imageView.getScaleX(), 0f);
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 400, 200));
        // The spacing grows from 150 to 300, so the scale doubles to 2.
        assertEquals(2f, zoom.imageView.getScaleX(), 0f);
    }
}
