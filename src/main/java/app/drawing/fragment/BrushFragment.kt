/*
 * Loads an image from the "source_uri" argument, turns it upright from its EXIF orientation and
 * hands it to a DrawingViewContainer for brush editing. onViewCreated does all the wiring in one
 * pass: it slides in the bottom bar, loads the bitmap, sets the drawing mode and default colour,
 * fills the colour list, and attaches listeners built from action objects that each receive this
 * fragment. The container reports undo and redo state back through DrawingCallback, and those
 * callbacks swap the button icons. The brushMode field is the shared state that
 * updateBrushModeButtons reads to highlight exactly one tool button.
 */
package app.drawing.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.paint.ColorAdapter
import app.paint.DrawingCallback
import app.paint.DrawingMode
import app.paint.ScreenType
import app.paint.Palette.defaultColors
import app.util.path.UriPathResolver
import gallery.aspectratio.setOnSingleClickListener
import app.callback.BitmapReceiver
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.common.custom_view.drawing_view.DrawingViewContainer
import com.belnerio.gallerypro.main.edit.brush.SpeedyLinearLayoutManager

/**
 * Registers itself with the drawing container as its DrawingCallback, so the four
 * on…Available/Unavailable overrides below run whenever the container's undo or redo state
 * changes.
 */
class BrushFragment : Fragment(), DrawingCallback {

    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: BitmapReceiver

    @JvmField var brushMode: BrushTool = BrushTool.Paint

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BitmapReceiver, otherwise this cast throws ClassCastException
        // during attach.
        callback = context as BitmapReceiver
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_brush, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region animation
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The bar's height is only known after layout, so the offset is set here. For example,
            // a 120 px bar starts 120 px below its resting place and slides up to 0 over 300 ms.
            override fun onGlobalLayout() {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_title_bar).also {
                    it.translationY =
                        requireView().findViewById<LinearLayout>(R.id.ll_bottom_title_bar).height.toFloat()
                }.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setListener(AnimationEndListener()).also {
                        // Removing the listener on the first callback makes the slide-in run once;
                        // without it, every later layout pass would reset and replay the
                        // animation.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
            }

        })
        // endregion

        // region receive image bitmap
        arguments?.let {
            // A missing "source_uri" key falls back to an empty string instead of null.
            val sourceUri = it.getString("source_uri") ?: ""
            // Decodes the full image through the content resolver; the result is replaced below
            // when a rotation applies.
            var resultBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                Uri.parse(sourceUri)
            )
            // A URI that cannot be resolved to a file path has no EXIF read, so its orientation
            // counts as undefined.
            val ei =
                UriPathResolver.getPathFromUri(
                    requireContext(),
                    Uri.parse(sourceUri)
                )?.let { ExifInterface(it) }
            // Falls back to ORIENTATION_UNDEFINED both when no path could be resolved and when the
            // file has no orientation tag.
            val orientation: Int =
                ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                    ?: ExifInterface.ORIENTATION_UNDEFINED

            // Only the three pure rotations are corrected, and any other value, flips included,
            // keeps the bitmap as decoded. For example, ROTATE_90 on a 4000×3000 image yields a
            // 3000×4000 bitmap.
            resultBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(resultBitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(resultBitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(resultBitmap, 270f)
                else -> resultBitmap
            }

            // This runs only when arguments exist; without them the container is still given its
            // mode, colour and callback below, but no bitmap.
            requireView().findViewById<DrawingViewContainer>(R.id.brush_drawing_view)
                .setup(resultBitmap)
        }
        // endregion

        // region drawing
        requireView().findViewById<DrawingViewContainer>(R.id.brush_drawing_view)
            .also { it.setViewToReceiveCallback(this) }
            .also { it.setCurrentDrawingMode(DrawingMode.PAINT) }
            .setCurrentDrawingScreenType(ScreenType.BRUSH)
        // Brings the highlighted tool button in line with the initial brushMode.
        updateBrushModeButtons()

        // defaultIndex 0 selects the first entry of defaultColors(); Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val defaultColor = Color.parseColor(defaultColors()[defaultIndex])
        // SRC_ATOP tints the swatch only where its background drawable is already drawn, so the
        // swatch keeps its shape.
        requireView().findViewById<View>(R.id.iv_brush_current_color).background.apply {
            this.setColorFilter(
                defaultColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // Keeps the drawing colour equal to the colour shown in the swatch, as the item click
        // handler below does for each later pick.
        requireView().findViewById<DrawingViewContainer>(R.id.brush_drawing_view)
            .setDrawingColor(defaultColor)

        // Each item click gives the colour as a string plus its adapter position; the handler
        // scrolls the list, tints the swatch and sets the drawing colour.
        val rectangleColorAdapter = ColorAdapter(
            defaultColors(),
            { color, position ->
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_brush_color)
                    .layoutManager as SpeedyLinearLayoutManager

                // picking an item at the visible edge scrolls the list one item further
                val endHasBeenReached: Boolean =
                    position == layoutManager.findLastCompletelyVisibleItemPosition() || position == layoutManager.findLastVisibleItemPosition()
                // For example, with items 3 to 7 visible, tapping 7 scrolls toward 8 and tapping 3
                // scrolls toward 2. The end is checked first, so when one item meets both tests
                // the list moves forward.
                val startHasBeenReached: Boolean =
                    position == layoutManager.findFirstCompletelyVisibleItemPosition() || position == layoutManager.findFirstVisibleItemPosition()
                when {
                    endHasBeenReached -> requireView().findViewById<RecyclerView>(R.id.rv_brush_color)
                        .smoothScrollToPosition(position + 1)
                    startHasBeenReached -> requireView().findViewById<RecyclerView>(R.id.rv_brush_color)
                        .smoothScrollToPosition(position - 1)
                }
                requireView().findViewById<View>(R.id.iv_brush_current_color).background.apply {
                    this.setColorFilter(
                        Color.parseColor(color),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                requireView().findViewById<DrawingViewContainer>(R.id.brush_drawing_view)
                    .setDrawingColor(Color.parseColor(color))
            }
        )
        // The click handler casts the layout manager to SpeedyLinearLayoutManager, so that cast
        // depends on the manager being set here.
        requireView().findViewById<RecyclerView>(R.id.rv_brush_color)
            .also { it.adapter = rectangleColorAdapter }
            .also {
                it.layoutManager =
                    SpeedyLinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
            }
        // endregion

        // region callback
        requireView().findViewById<View>(R.id.bt_bottom_left).setOnSingleClickListener(action = PopChildFragmentsAction(this))
        // Left and right bottom buttons get PopChildFragmentsAction and SaveBitmapAction
        // respectively, both built with this fragment.
        requireView().findViewById<View>(R.id.bt_bottom_right).setOnSingleClickListener(action = SaveBitmapAction(this))
        // endregion

        // region toolbar
        requireView().findViewById<View>(R.id.btn_brush_paint).setOnSingleClickListener(action = PaintModeAction(this))
        // Each tool button gets its own action object holding this fragment.
        requireView().findViewById<View>(R.id.btn_brush_blur).setOnSingleClickListener(action = BlurModeAction(this))
        requireView().findViewById<View>(R.id.btn_brush_eraser).setOnSingleClickListener(action = EraserModeAction(this))
        // The icons for these two buttons are swapped by the undo and redo callbacks further down.
        requireView().findViewById<View>(R.id.brush_undo_btn).setOnSingleClickListener(action = UndoAction(this))
        requireView().findViewById<View>(R.id.brush_redo_btn).setOnSingleClickListener(action = RedoAction(this))
        // Uses a raw touch listener rather than a click listener, so both the press and the
        // release reach BrushTouchListener.
        requireView().findViewById<ImageView>(R.id.brush_compare)
            .setOnTouchListener(BrushTouchListener(this))
        requireView().findViewById<SeekBar>(R.id.seekBar_brush)
            .setOnSeekBarChangeListener(BrushSizeSeekListener(this))
        // The range is 0–50. Setting progress to 25 after the listener is attached moves it off
        // the default 0, so SeekBar calls onProgressChanged with fromUser false.
        requireView().findViewById<SeekBar>(R.id.seekBar_brush).max = 50
        requireView().findViewById<SeekBar>(R.id.seekBar_brush).progress = 25
        // endregion
    }

    /**
     * The four DrawingCallback overrides only swap the enable or disable icon on the undo or redo
     * button; each one is driven by the container.
     */
    override fun onRedoAvailable() {
        requireView().findViewById<ImageView>(R.id.brush_redo_btn).setImageDrawable(
            requireContext().getDrawable(
                R.drawable.ic_redo_enable
            )
        )
    }

    override fun onUndoUnavailable() {
        requireView().findViewById<ImageView>(R.id.brush_undo_btn).setImageDrawable(
            requireContext().getDrawable(
                R.drawable.ic_undo_disable
            )
        )
    }

    override fun onUndoAvailable() {
        requireView().findViewById<ImageView>(R.id.brush_undo_btn).setImageDrawable(
            requireContext().getDrawable(
                R.drawable.ic_undo_enable
            )
        )
    }

    override fun onRedoUnavailable() {
        requireView().findViewById<ImageView>(R.id.brush_redo_btn).setImageDrawable(
            requireContext().getDrawable(
                R.drawable.ic_redo_disable
            )
        )
    }

    /**
     * postRotate turns the image about the origin, and createBitmap shifts the result so it fits
     * in the new bounds, with filtering on. A 90 or 270 degree turn swaps width and height.
     */
    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Resets all three tool buttons to white text with no icon tint first, so that only the
     * brushMode entry ends up highlighted whichever mode was active before.
     */
    fun updateBrushModeButtons() {
        requireView().findViewById<TextView>(R.id.tv_brush_paint).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<ImageView>(R.id.iv_brush_paint).clearColorFilter()
        requireView().findViewById<TextView>(R.id.tv_brush_blur).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<ImageView>(R.id.iv_brush_blur).clearColorFilter()
        requireView().findViewById<TextView>(R.id.tv_brush_eraser)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<ImageView>(R.id.iv_brush_eraser).clearColorFilter()
        // Only the branch matching brushMode applies colorButtonActive to that tool's label and
        // icon.
        when (brushMode) {
            BrushTool.Paint -> {
                requireView().findViewById<TextView>(R.id.tv_brush_paint).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorButtonActive
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_brush_paint)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorButtonActive
                        )
                    )
            }
            BrushTool.Blur -> {
                requireView().findViewById<TextView>(R.id.tv_brush_blur).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorButtonActive
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_brush_blur)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorButtonActive
                        )
                    )
            }
            BrushTool.Eraser -> {
                requireView().findViewById<TextView>(R.id.tv_brush_eraser).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorButtonActive
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_brush_eraser)
                    .setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorButtonActive
                        )
                    )
            }
        }
    }

    companion object {
        /**
         * Position in defaultColors() of the colour applied when the view is created.
         */
        const val defaultIndex = 0
    }
}
