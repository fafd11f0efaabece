/*
 * Shows one album's media full screen. A horizontal pager snaps two entries at a time, and a
 * centred thumbnail strip runs below it; the two stay in step because each sub-list index i maps
 * to main index 2i. The arguments give the starting media, the album name and the tab type, and
 * the view model is asked to load that album for PhotoDetailObserver. selectSubPhoto moves the
 * selection, then updateDateTime rewrites the date and time labels, switches between photo and
 * video controls and loads the transition image. Video progress runs as a 100 ms loop on handler,
 * which onStop, pauseVideo and selectSubPhoto cancel.
 */
package app.photodetail

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.common.photo_view.PhotoView
import com.belnerio.gallerypro.main.detail.SliderLayoutManager
import com.takusemba.multisnaprecyclerview.MultiSnapHelper
import com.takusemba.multisnaprecyclerview.SnapGravity

import app.media.model.MediaData
import app.selection.request.ScrollPhotosEvent
import app.selection.request.ScrollAllPhotosEvent
import app.ui.base.NavFragment
import app.util.path.AlbumsTabType
import gallery.aspectratio.ViewUtils
import gallery.aspectratio.hide
import gallery.aspectratio.setDelayedClick
import gallery.aspectratio.show
import gallery.aspectratio.showFaded

import io.sentry.Sentry

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import common.helpers.ViewLookup
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class PhotoDetailFragment : NavFragment() {

    /**
     * This is an index into mediaListMain, which is twice the sub-list index.
     */
    @JvmField
    var currentVisiblePosition: Int = DEFAULT_POSITION
    /**
     * Assigned in onViewCreated. removeCurrentMedia, selectSubPhoto and updateDateTime all use it,
     * so calling any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var photoDetailAdapter: PhotoDetailAdapter
    lateinit var subPhotoDetailAdapter: SubPhotoAdapter


    @JvmField
    var controlsHidden = false
    @JvmField
    var albumsTabType: AlbumsTabType? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var videoView: VideoView? = null

    /**
     * Once playback reaches 100–300 ms, progressUpdater sets this holder's main PhotoView alpha to
     * 0.
     */
    @JvmField
    var selectedViewHolder: PhotoDetailAdapter.PhotoViewHolder? = null
    var adShown = false
    /**
     * updateDateTime resets this to false for each newly shown video. playVideo mutes only when
     * this flag and the mute button's selected state are both true.
     */
    @JvmField
    var isMuted = false
    @JvmField
    var transitionEnabled = true


    /**
     * removeCurrentMedia finds this with indexOf, so MediaData equality decides which list entry
     * is removed, and only the first match is taken.
     */
    @JvmField
    var currentMedia = MediaData()
    var mediaList = ArrayList<MediaData>()

    /**
     * The same list instance is handed to PhotoDetailAdapter, so edits made here reach the pager
     * once notifyDataSetChanged runs.
     */
    var mediaListMain = ArrayList<MediaData>()
    /**
     * The same list instance is handed to SubPhotoAdapter. Position i here corresponds to position
     * 2i in mediaListMain.
     */
    var subMediaList = ArrayList<MediaData>()
    var albumName = ""
    /**
     * Runs only the progressUpdater loop; onStop, pauseVideo and selectSubPhoto remove it from
     * here.
     */
    @JvmField
    var handler = Handler(Looper.getMainLooper())
    /**
     * updateDateTime clears everything queued on this handler before posting, so any other
     * runnable posted here would be dropped as well.
     */
    val uiHandler = Handler(Looper.getMainLooper())


    companion object {
        const val DEFAULT_POSITION = 0
       
 // On enter, fades the background in, returns the transition image to its own position at scale 1
 // and shows the gesture-blocking view, all over 200 ms. On exit, it shrinks the image to 0 and
 // fades every bar out. Each lookup uses !!, so calling this with no view throws
 // NullPointerException.
 @JvmStatic
 fun animateOverlay(
            fragment: PhotoDetailFragment,
            enter: Boolean
        ) {
            if (enter) {

                fragment.view?.findViewById<View>(R.id.background_view_photo_detail)!!.showFaded()

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .translationY(0f) // to own place
                    .setDuration(200)

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .translationX(0f) // to own place
                    .setDuration(200)

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .scaleX(1f) // no scale
                    .setDuration(200)

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .scaleY(1f) // no scale
                    .setDuration(200)

                fragment.view?.findViewById<View>(R.id.v_fake_for_blocking_gesture)!!.animate()
                    .alpha(1f)
                    .setDuration(200)

                // Checked right after showFaded was called on the same view. The title, thumbnail,
                // bottom and seek bars are faded in only when its alpha still reads 0 here.
                if (fragment.view?.findViewById<LinearLayout>(R.id.background_view_photo_detail)!!.alpha == 0f) {

                    fragment.view?.findViewById<ConstraintLayout>(R.id.rl_title_view_photo_detail)!!
                        .animate()
                        .alpha(1f)
                        .setDuration(200)

                    fragment.view?.findViewById<LinearLayout>(R.id.ln_sub_recycler_view)!!
                        .animate()
                        .alpha(1f)
                        .setDuration(200)

                    fragment.view?.findViewById<ConstraintLayout>(R.id.rl_bottom_view_photo_detail)!!
                        .animate()
                        .alpha(1f)
                        .setDuration(200)

                    fragment.view?.findViewById<ConstraintLayout>(R.id.cl_seek_bar_view)!!
                        .animate()
                        .alpha(1f)
                        .setDuration(200)
                }

                // The 250 ms delay lets the 200 ms animations finish first. The runnable goes on a
                // new Handler rather than fragment.handler, so onStop does not cancel it.
                Handler(Looper.getMainLooper()).postDelayed(
                    HideTransitionViewsRunnable(fragment),
                    250
                )

            } else {

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .scaleX(0f)
                    .setDuration(200)

                fragment.view?.findViewById<ImageView>(R.id.iv_fake_for_transition)!!.animate()
                    .scaleY(0f)
                    .setDuration(200)

                fragment.view?.findViewById<View>(R.id.v_fake_for_blocking_gesture)!!.animate()
                    .alpha(0f)
                    .setDuration(200)

                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_title_view_photo_detail)!!
                    .animate()
                    .alpha(0f)
                    .setDuration(200)

                fragment.view?.findViewById<LinearLayout>(R.id.ln_sub_recycler_view)!!
                    .animate()
                    .alpha(0f)
                    .setDuration(200)

                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_bottom_view_photo_detail)!!
                    .animate()
                    .alpha(0f)
                    .setDuration(200)

                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_seek_bar_view)!!
                    .animate()
                    .alpha(0f)
                    .setDuration(200)

                Handler(Looper.getMainLooper()).postDelayed(
                    CloseDetailRunnable(fragment),
                    250
                )
            }
        }

        // Example: mediaListMain [A, s, B] with B current. removeAt(2) leaves [A, s], then
        // removeAt(minOf(2, 1)) removes s. If B were at 2 in a list of 4, the second removal would
        // take index 2, the entry after it.
        @JvmStatic
        fun removeCurrentMedia(fragment: PhotoDetailFragment) {
            // Find the index of the current media in the main and sub lists
            var index = fragment.mediaListMain.indexOf(fragment.currentMedia)
            // -1 when currentMedia is not in the thumbnail list; the guard below then leaves the
            // list unchanged.
            var selectIndex = fragment.subMediaList.indexOf(fragment.currentMedia)

            // Hide loading UI
            fragment.hideLoading()

            // Remove the corresponding media from the photo list safely
            if (index < fragment.mediaListMain.size && index != -1) {
                fragment.mediaListMain.removeAt(index)
            }

            // The main list keeps two entries per media item (see selectSubPhoto): the spacer after
            // the item goes, or the one before it when the item was the last.
            if (index != -1 && fragment.mediaListMain.isNotEmpty()) {
                fragment.mediaListMain.removeAt(minOf(index, fragment.mediaListMain.size - 1))
            }

            if (selectIndex < fragment.subMediaList.size && selectIndex != -1) {
                fragment.subMediaList.removeAt(selectIndex)
            }


            // Both adapters are refreshed completely because entries were removed at positions
            // that can differ between the two lists.
            fragment.photoDetailAdapter.notifyDataSetChanged()
            fragment.subPhotoDetailAdapter.notifyDataSetChanged()
            ViewLookup.notifyBus(EventBus.getDefault())
        }
    }

    /**
     * Requests the same album again and marks adShown. The !! throws when no tab type came in the
     * arguments.
     */
    override fun reloadData() {
        mainViewModel.getMediaDataByAlbum(albumsTabType!!, albumName)

        adShown = true
    }



    override fun onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed")
    }

    override fun onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_detail, container, false)

    override fun onResume() {
        super.onResume()
        // Clearing the flag does not repost progressUpdater; progress updates start again only
        // when playVideo posts it.
        isStopped = false
    }

    @JvmField
    var isStopped = false

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
        // The flag also makes a run already in flight return without reposting itself, so the loop
        // stops even if removeCallbacks misses it.
        isStopped = true
        handler.removeCallbacks(progressUpdater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Sentry.addBreadcrumb("Show DetailFragment")

        // Extract arguments
        arguments?.let {
            // A missing or null "photo_detail" argument falls back to an empty MediaData.
            currentMedia = it.getParcelable("photo_detail") ?: MediaData()
            albumName = it.getString("photo_detail_album_name", "")
            albumsTabType = it.getSerializable("albums_tab_type") as AlbumsTabType?


            mainViewModel.albumMedia.observe(viewLifecycleOwner, PhotoDetailObserver(this))

            // The !! throws when "albums_tab_type" is absent from the arguments.
            mainViewModel.getMediaDataByAlbum(albumsTabType!!, albumName)
        }
        // Registered even without arguments, so the controls still follow dark mode.
        mainViewModel.isDarkMode.observe(viewLifecycleOwner, DetailThemeObserver(this))
        // Created with the list instance itself, which may still be empty here; it fills when
        // album data arrives.
        photoDetailAdapter =
            PhotoDetailAdapter(
                mediaListMain,
                OnPhotoClickHandler(this),
                DragCloseAnimator(this),
                AnimateOverlayAction(this)
            )
        requireView().findViewById<RecyclerView>(R.id.rv_photo_detail).apply {
            adapter = photoDetailAdapter
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            requireView().findViewById<RecyclerView>(R.id.rv_photo_detail).apply {
                this.layoutManager = layoutManager
            }
            // Snaps in steps of two items aligned to the start, matching the two main-list entries
            // per media item.
            val snapHelper = MultiSnapHelper(SnapGravity.START, 2, 50f)
            snapHelper.attachToRecyclerView(requireView().findViewById(R.id.rv_photo_detail))

            requireView().findViewById<RecyclerView>(R.id.rv_photo_detail)
                .addOnScrollListener(PageScrollListener(this@PhotoDetailFragment))
        }

        subPhotoDetailAdapter =
            SubPhotoAdapter(subMediaList, OnSubPhotoClickHandler(this@PhotoDetailFragment))

        requireView().findViewById<RecyclerView>(R.id.rv_sub_photo_detail).apply {
            adapter = subPhotoDetailAdapter
            // Example: a 1080 px wide screen at density 2.75 makes 40 dp equal 110 px, so
            // halfPadding = 540 − 110 = 430 px on each side. This padding lets the end thumbnails
            // scroll toward the centre.
            val displayMetrics = DisplayMetrics()
            val windowManager =
                requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f, requireContext().resources.displayMetrics
            ).toInt()
            val halfPadding = (width / 2) - padding

            requireView().findViewById<RecyclerView>(R.id.rv_sub_photo_detail)
                .setPadding(halfPadding, 0, halfPadding, 0)

            this@PhotoDetailFragment.let {
                requireView().findViewById<RecyclerView>(R.id.rv_sub_photo_detail).apply {
                    // The layout manager reports the centred thumbnail to SubPhotoCenteredListener
                    // instead of relying on a click.
                    layoutManager = SliderLayoutManager(requireContext()).apply {
                        onItemCenteredListener = SubPhotoCenteredListener(it)
                    }
                }
            }
        }




        view.findViewById<View>(R.id.bt_back_photo_detail).setDelayedClick(action = CloseDetailAction(this))

        requireView().findViewById<View>(R.id.bt_edit_photo_detail).setDelayedClick(action = CropRequestAction(this))

        requireView().findViewById<View>(R.id.bt_trash_photo_detail).setDelayedClick(action = DeleteConfirmAction(this))

        requireView().findViewById<View>(R.id.bt_share_photo_detail).setDelayedClick(action = PostSelectionEventAction(this))

        requireView().findViewById<ImageView>(R.id.bt_play_photo_detail)
            .setOnClickListener(VideoToggleClickListener(this))

        requireView().findViewById<ImageView>(R.id.bt_mute_photo_detail)
            .setOnClickListener(MuteClickListener(this))

        // The seek bar starts with TouchConsumer as its touch listener. updateDateTime sets
        // TouchBlocker for each video, and only playVideo clears the listener to null.
        requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail)
            .setOnTouchListener(TouchConsumer.INSTANCE)

        requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail)
            .setOnSeekBarChangeListener(ProgressSeekListener(this))

    }

    /**
     * Built when the fragment is constructed, so the same instance can be posted and removed again
     * by reference.
     */
    @JvmField
    val resumeRunnable = VideoHolderSetupRunnable(this)

    /**
     * Does nothing when the view reports it cannot pause. In that case the progress loop keeps
     * running and the icon is unchanged.
     */
    fun pauseVideo() {
        if (videoView == null) return

        if (videoView?.canPause() == true) {
            videoView?.pause()
            handler.removeCallbacks(progressUpdater)

            view?.findViewById<ImageView>(R.id.bt_play_photo_detail)?.apply {
                setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_play)
                )
            }
        }
    }

    /**
     * Starts playback, sets the seek bar maximum and the total-time label from the duration in
     * milliseconds, starts the progress loop after 100 ms, shows the pause icon and releases the
     * seek bar's touch listener.
     */
    fun playVideo() {
        if (videoView == null) return

        videoView?.run {

            requestFocus()
            start()

            requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail).max =
                videoView?.duration ?: 0
            requireView().findViewById<TextView>(R.id.tv_video_duration).text =
                ViewUtils.formatTime(videoView?.duration.toString())

            this@PhotoDetailFragment.handler.postDelayed(progressUpdater, 100)

            requireView().findViewById<ImageView>(R.id.bt_play_photo_detail).apply {
                setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_pause)
                )
            }

            requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail)
                .setOnTouchListener(null)
        }

        // An IllegalStateException from setVolume is ignored, so playback continues even if the
        // volume cannot be set.
        try {
// Keep the muted/unmuted state.
            val shouldMute =
                requireView().findViewById<ImageView>(R.id.bt_mute_photo_detail).isSelected
            // Example: right after updateDateTime, isMuted is false, so the volume goes to 1 even
            // if the mute button is selected.
            if ((shouldMute && mediaPlayer != null) && isMuted) mediaPlayer?.setVolume(
                0f,
                0f
            ) else mediaPlayer?.setVolume(1f, 1f)
        } catch (_: IllegalStateException) {
        }
    }

    @JvmField
    val progressUpdater = object : Runnable {
        override fun run() {
            if(isStopped) return
            val position = videoView?.currentPosition
            // With 100 ms ticks, any tick that lands in this 200 ms window hides the still image,
            // letting the video show through.
            if (position != null && position in 100..300) {
                selectedViewHolder?.let {
                    it.itemView.findViewById<PhotoView>(R.id.image_view_main).alpha = 0f
                }
            }
            requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail).progress =
                videoView?.currentPosition ?: 0
            requireView().findViewById<TextView>(R.id.tv_video_progress).text =
                ViewUtils.formatTime(videoView?.currentPosition.toString())
            handler.postDelayed(this, 100)
        }
    }

    /**
     * Sends currentMedia, so callers must update it first, as selectSubPhoto does before calling
     * this.
     */
    fun postPhotoEvent() {
        // NONE sends a ScrollAllPhotosEvent; every other tab type sends a ScrollPhotosEvent.
        if (albumsTabType == AlbumsTabType.NONE) {
            EventBus.getDefault().post(
                ScrollAllPhotosEvent(
                    currentMedia,
                )
            )
        } else {
            EventBus.getDefault().post(
                ScrollPhotosEvent(
                    currentMedia,
                )
            )
        }
    }

    /**
     * pos is a thumbnail index; for example, pos 3 scrolls the pager to main position 6.
     * currentMedia and currentVisiblePosition must be set before updateDateTime, which reads both.
     * An out-of-range pos throws IndexOutOfBoundsException.
     */
    fun selectSubPhoto(pos: Int) {
        photoDetailAdapter.notifyDataSetChanged()
        // Stops the previous video's progress loop before the selection changes.
        handler.removeCallbacks(progressUpdater)
        currentMedia = subMediaList[pos]
        requireView().findViewById<RecyclerView>(R.id.rv_photo_detail).scrollToPosition(pos * 2)
        currentVisiblePosition = pos * 2
        updateDateTime()
        postPhotoEvent()
    }


    /**
     * dateModified is read as seconds and multiplied by 1000. The date label is "today",
     * "yesterday", a weekday name for 2–6 days ago, or a full date that includes the year only for
     * other years. Example: a photo from 3 days ago plus 3 days lands on today, so its weekday
     * name is shown.
     */
    fun updateDateTime() {
        val time = currentMedia.dateModified

        // With a null dateModified, every test yields false, so the else branch runs and the time
        // label becomes empty.
        val isToday = time?.let {
            val cal = Calendar.getInstance().apply { timeInMillis = it.toLong() * 1000L }
            DateUtils.isToday(cal.timeInMillis)
        } ?: false

        val selectedDateTxt = when {
            isToday -> getString(R.string.today)

            time?.let {
                val cal = Calendar.getInstance().apply { timeInMillis = it.toLong() * 1000L }
                // Adding one day to the timestamp lands on today exactly when the media is from
                // yesterday.
                DateUtils.isToday(cal.timeInMillis + DateUtils.DAY_IN_MILLIS)
            } ?: false -> getString(R.string.yesterday)

            time?.let {
                val cal = Calendar.getInstance().apply { timeInMillis = it.toLong() * 1000L }
                DateUtils.isToday(cal.timeInMillis + 6 * DateUtils.DAY_IN_MILLIS) ||
                        DateUtils.isToday(cal.timeInMillis + 5 * DateUtils.DAY_IN_MILLIS) ||
                        DateUtils.isToday(cal.timeInMillis + 4 * DateUtils.DAY_IN_MILLIS) ||
                        DateUtils.isToday(cal.timeInMillis + 3 * DateUtils.DAY_IN_MILLIS) ||
                        DateUtils.isToday(cal.timeInMillis + 2 * DateUtils.DAY_IN_MILLIS)
            } ?: false -> {
                // time cannot be null here, because this branch's condition yields false for null.
                val cal = Calendar.getInstance().apply { timeInMillis = time!!.toLong() * 1000L }
                when (cal.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> getString(R.string.sunday)
                    Calendar.MONDAY -> getString(R.string.monday)
                    Calendar.TUESDAY -> getString(R.string.tuesday)
                    Calendar.WEDNESDAY -> getString(R.string.wednesday)
                    Calendar.THURSDAY -> getString(R.string.thursday)
                    Calendar.FRIDAY -> getString(R.string.friday)
                    Calendar.SATURDAY -> getString(R.string.saturday)
                    else -> ""
                }
            }

            else -> {
                val isThisYear = time?.let {
                    // Both years are compared as strings.
                    val eventYear = ViewUtils.yearOf(it)
                    val nowYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                    eventYear == nowYear
                } ?: false
                if (isThisYear) {
                    ViewUtils.dateMonthFull(currentMedia.dateModified)
                } else {
                    ViewUtils.dateMonthYear(currentMedia.dateModified)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_date_photo_detail).text = selectedDateTxt

        val selectedTimeTxt = time?.let {
            val cal = Calendar.getInstance().apply { timeInMillis = it.toLong() * 1000L }
            // 24-hour hours and minutes in the default locale.
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(cal.time)
        }.orEmpty()

        requireView().findViewById<TextView>(R.id.tv_time_photo_detail).text = selectedTimeTxt

        // Media type "3" selects the video layout. It shows the player and seek bar, hides edit,
        // resets the mute state, blocks seek touches until playVideo runs and marks the adapter's
        // selected position.
        if (currentMedia.mediaType == "3") {
            requireView().findViewById<View>(R.id.cl_player_view).showFaded()

            requireView().findViewById<View>(R.id.cl_seek_bar_view).showFaded()

            requireView().findViewById<View>(R.id.bt_edit_photo_detail).hide()
            isMuted = false

            requireView().findViewById<SeekBar>(R.id.seekBar_video_view_photo_detail)
                .setOnTouchListener(TouchBlocker.INSTANCE)

            if (mediaPlayer != null) mediaPlayer = null
            photoDetailAdapter.selectedPosition = currentVisiblePosition
            photoDetailAdapter.notifyDataSetChanged()

            uiHandler.removeCallbacksAndMessages(null)
            // The clear just before this post means rapid selections run only the latest pending
            // setup, 10 ms later.
            uiHandler.postDelayed(RunPendingRunnable(this), 10)

            requireView().findViewById<View>(R.id.separate_line_4).show()

            requireView().findViewById<View>(R.id.separate_line_5).showFaded()
        } else {
            requireView().findViewById<View>(R.id.cl_player_view).hide()

            requireView().findViewById<View>(R.id.cl_seek_bar_view).hide()

            requireView().findViewById<View>(R.id.bt_edit_photo_detail).showFaded()

            requireView().findViewById<View>(R.id.separate_line_4).showFaded()

            requireView().findViewById<View>(R.id.separate_line_5).show()
        }

        val media = currentMedia
        // Using dateModified as the Glide signature makes a changed modification time load a fresh
        // image for the same uri instead of the cached one.
        val key = media.dateModified ?: ""

        val request = Glide.with(requireContext())
            .load(media.uri)
            .signature(ObjectKey(key))

        // Loads into the transition image that animateOverlay moves and scales.
        request
            .into( requireView().findViewById<ImageView>(R.id.iv_fake_for_transition))
    }
}
