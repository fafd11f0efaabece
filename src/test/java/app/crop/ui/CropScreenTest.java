/*
 * Robolectric tests, run with native graphics, for the crop screen on a 400x300 photo that is
 * written fresh before each test. They cover four flows: the 1:1 ratio followed by Done, in-memory
 * flip and rotate, handing free rotation to UCropActivity and taking its output back, and the
 * Cancel and Revert results. Each test opens the screen through HostSupport.startCrop and clicks
 * views by id. It then idles the main looper before it reads CropView state or the result that the
 * activity's shadow recorded.
 */
package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.crop.cropview.CropView;
import com.belnerio.gallerypro.crop.main.CroppyActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {
    private Uri photo;

    @Before
    public void putPhoto() throws Exception {
        HostSupport.registerMediaStandIn();
        // The photo is wider than it is tall, so the largest square crop is bounded by the height
        // of 300.
        photo = HostSupport.putPhoto("DCIM/Camera", "crop.png", 400, 300);
    }

    /**
     * Reads the saved output back through the content resolver, so the checks look at the written
     * file and not only at the view; try-with-resources closes the stream even if decoding throws.
     */
    private static Bitmap decode(Activity activity, Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void doneAtOneToOneReturnsTheSquareCrop() throws Exception {
        CroppyActivity activity = HostSupport.startCrop(photo, false).get();
        CropView cropView = activity.findViewById(R.id.cropView);
        RecyclerView ratios = activity.findViewById(R.id.rv_AspectRatios);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
        // relies on the ratio list having laid out at least two rows.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1:1
        HostSupport.idle();
        // The crop rectangle is in photo pixels: the largest square in 400x300 is 300x300, and the
        // 0.5 tolerance absorbs float rounding.
        RectF crop = cropView.getCropSizeOriginal();
        assertEquals(300f, crop.width(), 0.5f);
        assertEquals(300f, crop.height(), 0.5f);

        activity.findViewById(R.id.tv_done).performClick();
        // Done does not finish at once, so the looper is idled until isFinishing turns true; the
        // result read before that would be empty.
        HostSupport.idleUntil(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bitmap saved = decode(activity, shadow.getResultIntent().getData());
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void rotateTurnsAndFlipMirrorsInMemory() {
        CroppyActivity activity = HostSupport.startCrop(photo, false).get();
        CropView cropView = activity.findViewById(R.id.cropView);
        activity.findViewById(R.id.bt_flip_x).performClick();
        HostSupport.idle();
        assertEquals(400, cropView.getBitmap().getWidth());
        // The horizontal flip keeps the width at 400 but moves the blue right half to the left, so
        // x 10 now reads blue.
        assertEquals(Color.BLUE, cropView.getBitmap().getPixel(10, 150));

        activity.findViewById(R.id.bt_rotate).performClick();
        HostSupport.idle();
        // A quarter turn swaps the sides: 400x300 becomes 300x400.
        assertEquals(300, cropView.getBitmap().getWidth());
        assertEquals(400, cropView.getBitmap().getHeight());
        // counter-clockwise: the (flipped) left half, blue, comes to the bottom
        assertEquals(Color.BLUE, cropView.getBitmap().getPixel(150, 390));
        // The crop area follows the rotated bitmap, whose width is now 300.
        assertEquals(300f, cropView.getCropSizeOriginal().width(), 0.5f);
    }

    @Test
    public void freeRotationTakesTheUCropOutputAsTheSource() throws Exception {
        ActivityController<CroppyActivity> crop = HostSupport.startCrop(photo, false);
        CroppyActivity activity = crop.get();
        activity.findViewById(R.id.bt_rotation).performClick();
        // Free rotation starts UCropActivity for a result; Robolectric only records that request,
        // so the test builds UCropActivity itself from the recorded intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        Intent result = shadowOf(ucrop).getResultIntent();

        // Feeding UCrop's result back as if it had returned makes the crop screen take UCrop's
        // output uri.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        ImageCropFragment fragment = (ImageCropFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_croppy);
        // The provider is scoped to the fragment, so it returns the view model the fragment
        // already holds.
        ImageCropViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment).get(ImageCropViewModel.class);
        assertEquals(com.yalantis.ucrop.UCrop.getOutput(result), viewModel.getImageUri());
        // The crop request follows the new image, so later crops start from the rotated output.
        assertEquals(viewModel.getImageUri(), viewModel.getCropRequest().getSourceUri());
    }

    @Test
    public void revertAsksFirstAndCancelReturnsNothing() {
        CroppyActivity plain = HostSupport.startCrop(photo, false).get();
        // With the revert flag false the Revert button is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.bt_revert).getVisibility());
        // Cancel finishes at once with RESULT_CANCELED, with no idle needed.
        plain.findViewById(R.id.tv_cancel).performClick();
        assertTrue(plain.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());

        CroppyActivity activity = HostSupport.startCrop(photo, true).get();
        View revert = activity.findViewById(R.id.bt_revert);
        assertEquals(View.VISIBLE, revert.getVisibility());
        // Revert first shows a confirmation panel instead of finishing.
        revert.performClick();
        HostSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bottom_view_dialog_delete_photo).getVisibility());
        activity.findViewById(R.id.bt_delete_dialog_delete_photo).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Confirming returns RESULT_OK with the literal uri "revert_image" as its data.
        assertEquals(Uri.parse("revert_image"), shadowOf(activity).getResultIntent().getData());
    }
}
