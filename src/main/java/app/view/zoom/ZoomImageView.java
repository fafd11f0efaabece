/*
 * Shows one bitmap fitted to the view in a child ImageView and lets the user pan it with one
 * finger and pinch-zoom it with two. Each translation and scale is copied onto a list of related
 * ZoomFrameLayouts. setBitmap stores the bitmap and clears laidOut, and the next onLayout fits and
 * centres it. onTouch switches between drag and pinch through two flags, and lifting the last
 * finger clamps the translation so a zoomed image leaves no gap at the view's edges.
 */
package app.view.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gallery.aspectratio.ViewUtils;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * A view for displaying and controlling scaling of a single bitmap
 */
public final class ZoomImageView extends RelativeLayout implements View.OnTouchListener {

    /**
     * Pinch results are clamped to this range, so the image is never smaller than its fitted size
     * nor more than three times larger.
     */
    public final float minScale = 1.0F;
    public final float maxScale = 3.0F;

    /**
     * At most one of dragging and pinching is set; after a pointer lifts both stay false, so moves
     * do nothing until the next ACTION_DOWN.
     */
    public boolean touching;
    public boolean laidOut;
    public boolean dragging;
    public boolean pinching;

    public float secondDownX;
    public float secondDownY;
    public float downX;
    public float downY;

    public float startTranslationX;
    public float startTranslationY;

    public float scale = 1.0F;
    public float pinchStartScale = 1.0F;

    public Bitmap bitmap;
    public ImageView imageView;
    public ArrayList<ZoomFrameLayout> relatedViews;

    public ZoomImageView(Context context) {
        super(context);
        imageView = new ImageView(getContext());
        relatedViews = new ArrayList<>();
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // From the first ACTION_DOWN on, drawing stops here and the ImageView child alone
            // shows the image.
            if (touching) {
                return;
            }
            // Centres the bitmap: a 600-wide bitmap in a 1000-wide view starts at x 200.
            canvas.drawBitmap(
                    bitmap,
                    (getWidth() - bitmap.getWidth()) / 2f,
                    (getHeight() - bitmap.getHeight()) / 2f,
                    null
            );
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once for each bitmap that setBitmap gives; later layouts skip this.
        if (laidOut) return;
        Bitmap source = bitmap;
        if (source == null) return;
        laidOut = true;
        Bitmap destination = ViewUtils.scaleToFit(source, getWidth(), getHeight());
        bitmap = destination;
        // Detaches the ImageView from a previous pass, because adding a view that still has a
        // parent throws.
        removeAllViews();
        RelativeLayout.LayoutParams imageParams =
                new RelativeLayout.LayoutParams(destination.getWidth(), destination.getHeight());
        // Margins centre the image: 800x600 in a 1000x1000 view gives leftMargin 100 and topMargin
        // 200.
        imageParams.leftMargin = (getWidth() - destination.getWidth()) / 2;
        imageParams.topMargin = (getHeight() - destination.getHeight()) / 2;
        imageView.setId(100200);
        imageView.setImageBitmap(destination);
        addView(imageView, imageParams);
        imageView.requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Timber.Forest.d("ACTION_DOWN");
                touching = true;
                dragging = true;
                pinching = false;
                downX = event.getX();
                downY = event.getY();
                startTranslationX = imageView.getTranslationX();
                startTranslationY = imageView.getTranslationY();
                break;
            case MotionEvent.ACTION_UP:
                // Keep the scaled image from being dragged past the view's edges
                if (imageView.getWidth() * scale <= getWidth()) {
                    // Scaled width fits inside the view, so there is no room to pan and the image
                    // recentres.
                    imageView.setTranslationX(0f);
                } else {
                    // With scaled width S = w * scale, the image may shift at most (S - W) / 2
                    // either way; getLeft of the centred image is (W - w) / 2, so this tests
                    // translation > (S - W) / 2. Example: W 1000, w 800 and scale 2 give S 1600
                    // and a limit of 300, so 350 becomes 300.
                    if (imageView.getLeft() + imageView.getTranslationX()
                            > (imageView.getWidth() * scale - getWidth()) / 2f + (getWidth() - imageView.getWidth()) / 2) {
                        imageView.setTranslationX(
                                (imageView.getWidth() * scale - getWidth()) / 2f);
                    }
                    // Mirror test: right is 900 in that example, so 900 + t < 600 catches any
                    // translation below -300.
                    if (imageView.getRight() + imageView.getTranslationX()
                            < getWidth() - (imageView.getWidth() * scale - getWidth()) / 2f - (getWidth() - imageView.getWidth()) / 2) {
                        imageView.setTranslationX(
                                -(imageView.getWidth() * scale - getWidth()) / 2f);
                    }
                }

                if (imageView.getHeight() * scale <= getHeight()) {
                    imageView.setTranslationY(0f);
                } else {
                    if (imageView.getTop() + imageView.getTranslationY()
                            > (imageView.getHeight() * scale - getHeight()) / 2f + (getHeight() - imageView.getHeight()) / 2) {
                        imageView.setTranslationY(
                                (imageView.getHeight() * scale - getHeight()) / 2f);
                    }
                    if (imageView.getBottom() + imageView.getTranslationY()
                            < getHeight() - (imageView.getHeight() * scale - getHeight()) / 2f - (getHeight() - imageView.getHeight()) / 2) {
                        imageView.setTranslationY(
                                -(imageView.getHeight() * scale - getHeight()) / 2f);
                    }
                }

                // Related views take the clamped translation, so they end aligned with the image.
                for (ZoomFrameLayout it : relatedViews) {
                    it.setTranslationX(
                            imageView.getTranslationX());
                    it.setTranslationY(
                            imageView.getTranslationY());
                }

                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Timber.Forest.d("ACTION_POINTER_DOWN");
                // Leaving drag mode makes two-finger moves only scale, keeping the translation
                // reached so far.
                dragging = false;
                pinching = true;
                pinchStartScale = scale;
                // The start distance pairs this second pointer with the first finger's current
                // position.
                downX = event.getX(0);
                downY = event.getY(0);
                secondDownX = event.getX(1);
                secondDownY = event.getY(1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Translation = start + (current - down): starting at 50 with down x 200, a finger
                // at 260 gives 110.
                if (dragging) {
                    imageView.setTranslationX(
                            event.getX() + startTranslationX - downX);
                    imageView.setTranslationY(
                            event.getY() + startTranslationY - downY);

                    for (ZoomFrameLayout it : relatedViews) {
                        it.setTranslationX(
                                event.getX() + startTranslationX - downX);
                        it.setTranslationY(
                                event.getY() + startTranslationY - downY);
                    }
                } else if (pinching) {
                    // Zoom is the current finger spacing over the spacing at ACTION_POINTER_DOWN,
                    // times pinchStartScale: 200 px apart then and 300 now, starting from 1.5,
                    // gives 2.25.
                    float startDiff =
                            (float) Math.hypot(downX - secondDownX, downY - secondDownY);
                    float endDiff = (float) Math.hypot(
                            event.getX(0) - event.getX(1),
                            event.getY(0) - event.getY(1)
                    );
                    scale =
                            endDiff / startDiff * pinchStartScale;
                    if (scale < minScale) scale = minScale;
                    else if (scale > maxScale) scale = maxScale;
                    // Round the scale to two decimal places
                    scale = ViewUtils.round(scale * 100.0F) / 100.0F;

                    // Scaling pivots on the view's centre by default, which the symmetric limits
                    // in ACTION_UP assume.
                    imageView.setScaleX(scale);
                    imageView.setScaleY(scale);

                    for (ZoomFrameLayout it : relatedViews) {
                        it.setScaleX(scale);
                        it.setScaleY(scale);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Clearing laidOut lets the next layout refit the new bitmap, and requestLayout makes that
     * layout happen.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        laidOut = false;
        requestLayout();
    }

    public final void setOriginalRelateView(ArrayList<ZoomFrameLayout> relateViews) {
        relatedViews = relateViews;
    }
}
