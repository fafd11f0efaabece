/*
 * Runs the albums tab: a horizontally scrolling album grid, photo and video media-type shortcuts,
 * hidden and recently-deleted utilities, and an inline dialog for naming a new album.
 * onViewCreated ties MainViewModel LiveData to small observer classes, wires every button to its
 * action class and starts the album and count loaders; reloadData repeats that load sequence on
 * demand. Event-bus subscribers re-apply translated labels and the hidden-button visibility while
 * the view exists. isStopped follows the lifecycle between onStop and onResume. The static
 * hideAddAlbumDialog resets the dialog's views.
 */
package app.albums.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.photos.select.PhotosFragment;
import gallery.aspectratio.ViewUtils;
import app.main.HiddenMediaLoader;
import app.main.MainViewModel;
import app.main.PhotoMediaLoader;
import app.main.RecentlyDeletedLoadCoroutine;
import app.main.VideoMediaLoader;
import app.media.model.Album;
import app.selection.request.ReloadLanguageEvent;
import app.selection.request.HiddenAlbumChangedEvent;
import common.helpers.ViewLookup;
import app.ui.base.TabFragment;
import app.util.path.AlbumsTabType;
import app.util.path.AppPreferences;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import java.util.ArrayList;
import java.util.Objects;
import timber.log.Timber;

public final class AlbumsTabFragment extends TabFragment {
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    public GridLayoutManager albumGalleryLayoutManager;

    /**
     * True from onStop until the next onResume, so it stays true while onStart runs.
     */
    public boolean isStopped;
    public boolean isTopBarShown;
    /**
     * Passed by reference to AlbumsAdapter in onViewCreated, so the adapter and this fragment
     * share the same list object.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * Kept in a field so onDestroyView can unregister the same instance that onViewCreated
     * registered.
     */
    public AlbumsScrollShadowListener scrollShadowListener;

    @Override
    public void onStop() {
        isStopped = true;
        super.onStop();
    }

    /** The scroll listener went to the window's tree observer when the view was attached. */
    @Override
    public void onDestroyView() {
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollShadowListener);
        super.onDestroyView();
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onChangeHiddenAlbumAppearance(HiddenAlbumChangedEvent event) {
        updateHiddenUtilitiesVisibility();
    }

    /**
     * Reads the view with getView(), so it must only run while the fragment has a view. It is
     * called at the end of onViewCreated and on each HiddenAlbumChangedEvent.
     */
    public final void updateHiddenUtilitiesVisibility() {
        // The "hidden_album" setting decides whether the hidden button shows.
        if (!AppPreferences.sharedPreferences.getBoolean("hidden_album", true)) {
            View btnHiddenUtilities = getView().findViewById(R.id.bt_hidden_utilities);
            ViewUtils.hide(btnHiddenUtilities);
        } else {
            View btnHiddenUtilities = getView().findViewById(R.id.bt_hidden_utilities);
            ViewUtils.show(btnHiddenUtilities);
        }
    }

    /**
     * Sets each label again from resources so the visible text follows the current language. This
     * includes the add-album dialog texts, even while the dialog is hidden.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent event) {
        ((TextView) getView().findViewById(R.id.tv_albums_title)).setText(getResources().getString(R.string.albums));
        ((TextView) getView().findViewById(R.id.tv_albums)).setText(getResources().getString(R.string.albums));
        ((TextView) getView().findViewById(R.id.tv_my_albums)).setText(getResources().getString(R.string.my_albums));
        ((TextView) getView().findViewById(R.id.tv_see_all)).setText(getResources().getString(R.string.see_all));
        ((TextView) getView().findViewById(R.id.tv_media_types)).setText(getResources().getString(R.string.media_types));
        ((TextView) getView().findViewById(R.id.tv_media_type_photo)).setText(getResources().getString(R.string.photos));
        ((TextView) getView().findViewById(R.id.tv_media_type_video)).setText(getResources().getString(R.string.videos));
        ((TextView) getView().findViewById(R.id.tv_utilities)).setText(getResources().getString(R.string.utilities));
        ((TextView) getView().findViewById(R.id.tv_hidden)).setText(getResources().getString(R.string.hidden));
        ((TextView) getView().findViewById(R.id.tv_recently_deleted_title)).setText(getResources().getString(R.string.recently_deleted));
        ((TextView) getView().findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.new_album));
        ((TextView) getView().findViewById(R.id.dialog_description)).setText(getResources().getString(R.string.add_album_dialog_des));
        ((TextView) getView().findViewById(R.id.tv_error)).setText(getResources().getString(R.string.duplicate_album_name));
        ((TextView) getView().findViewById(R.id.bt_cancel_dialog_album)).setText(getResources().getString(R.string.cancel));
        ((TextView) getView().findViewById(R.id.bt_confirm_dialog_album)).setText(getResources().getString(R.string.save));
    }

    /**
     * Packs the album's name, bucket id, URI and tab type into arguments for a new PhotosFragment,
     * then swaps it into the tab under the tag "albums_photos". albumsTabType travels as a
     * Serializable so the enum-like value survives in the Bundle.
     */
    public final void openAlbumPhotos(AlbumsTabType albumsTabType, String bucketId, String albumName, String albumUri) {
        Bundle bundle = new Bundle();
        bundle.putString("album_name", albumName);
        bundle.putString("album_id", bucketId);
        bundle.putString("album_uri", albumUri);
        bundle.putSerializable("albums_tab_type", albumsTabType);
        Fragment photosFragment = new PhotosFragment();
        photosFragment.setArguments(bundle);
        this.replaceTabFragment(photosFragment, "albums_photos");
    }

    @Override
    public void reloadData() {
        // Runs the same load sequence as the end of onViewCreated. The album list and the four
        // counts refresh through the LiveData observers registered there, not through return
        // values.
        this.getMainViewModel().getAlbums(true);
        MainViewModel photosViewModel = this.getMainViewModel();
        // Each loader runs as its own launch in the view model's scope, so the four loads proceed
        // independently and none waits for another.
        ViewUtils.launch(photosViewModel.scope, null, null, new PhotoMediaLoader(photosViewModel, null), 3, null);
        MainViewModel videosViewModel = this.getMainViewModel();
        ViewUtils.launch(videosViewModel.scope, null, null, new VideoMediaLoader(videosViewModel, null), 3, null);
        MainViewModel hiddenViewModel = this.getMainViewModel();
        ViewUtils.launch(hiddenViewModel.scope, null, null, new HiddenMediaLoader(hiddenViewModel, null), 3, null);
        MainViewModel deletedViewModel = this.getMainViewModel();
        ViewUtils.launch(deletedViewModel.scope, null, null, new RecentlyDeletedLoadCoroutine(deletedViewModel, null), 3, null);
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed");
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded");
        AppPreferences.sharedPreferences.getBoolean("remove_ads", false);
        // Never runs: the preference result is not used.
        if (1 == 0) {
            Objects.requireNonNull((MainActivity) requireActivity());
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_albums_tab, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each observer is bound to the view lifecycle owner, so it stops receiving updates once
        // the view is destroyed and is added again on the next onViewCreated.
        this.getMainViewModel().isDarkMode.observe(this.getViewLifecycleOwner(), new AlbumsTabThemeObserver(this));
        this.getMainViewModel().totalRecentlyDeleted.observe(this.getViewLifecycleOwner(), new RecentlyDeletedCountObserver(this));
        this.getMainViewModel().albums.observe(this.getViewLifecycleOwner(), new AlbumsUpdateObserver(this));
        this.getMainViewModel().totalImages.observe(this.getViewLifecycleOwner(), new PhotoCountObserver(this));
        this.getMainViewModel().totalVideos.observe(this.getViewLifecycleOwner(), new VideoCountObserver(this));
        this.getMainViewModel().totalHiddenImages.observe(this.getViewLifecycleOwner(), new HiddenCountObserver(this));
        ((androidx.recyclerview.widget.RecyclerView) this.getView().findViewById(R.id.rv_albums)).setAdapter(new AlbumsAdapter(this.albums, (Boolean) ViewLookup.requireValue(this.getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!"), new AlbumSelectedAction(this)));
        // The grid has two columns. Per-item span sizes come from SingleSpanLookup, which is
        // set below.
        this.albumGalleryLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 2);
        // Orientation 0 is horizontal, so the grid scrolls sideways and its two spans stack items
        // as two rows.
        this.albumGalleryLayoutManager.setOrientation(0);
        ((androidx.recyclerview.widget.RecyclerView) this.getView().findViewById(R.id.rv_albums)).setLayoutManager(this.albumGalleryLayoutManager);
        // Snaps to the start edge in steps of up to four items. The float argument tunes the snap
        // scroll speed.
        com.takusemba.multisnaprecyclerview.MultiSnapHelper swipeHelper = new com.takusemba.multisnaprecyclerview.MultiSnapHelper(com.takusemba.multisnaprecyclerview.SnapGravity.START, 4, 100.0F);
        swipeHelper.attachToRecyclerView(((androidx.recyclerview.widget.RecyclerView) this.getView().findViewById(R.id.rv_albums)));
        this.albumGalleryLayoutManager.setSpanSizeLookup(new SingleSpanLookup());
        android.view.View btnAddAlbum = getView().findViewById(R.id.bt_add_album);
        ViewUtils.setOnSingleClickListener(btnAddAlbum, 0L, new AddAlbumClickAction(this), 1);
        android.view.View btnCancelDialogAlbum = getView().findViewById(R.id.bt_cancel_dialog_album);
        ViewUtils.setOnSingleClickListener(btnCancelDialogAlbum, 0L, new CancelAddAlbumAction(this), 1);
        android.view.View btnConfirmDialogAlbum = getView().findViewById(R.id.bt_confirm_dialog_album);
        ViewUtils.setOnSingleClickListener(btnConfirmDialogAlbum, 0L, new ConfirmAddAlbumAction(this), 1);
        android.view.View tvSeeAll = getView().findViewById(R.id.tv_see_all);
        ViewUtils.setOnSingleClickListener(tvSeeAll, 0L, new SeeAllAlbumsAction(this), 1);
        android.view.View etAddAlbum = getView().findViewById(R.id.et_add_album);
        ((android.widget.TextView) etAddAlbum).addTextChangedListener(new AlbumNameWatcher(this));
        android.view.View scrollView = getView().findViewById(R.id.scroll_view_album);
        ((android.widget.ScrollView) scrollView).getViewTreeObserver().addOnScrollChangedListener(scrollShadowListener = new AlbumsScrollShadowListener(this));
        android.view.View btnMediaTypePhoto = getView().findViewById(R.id.bt_media_type_photo);
        ViewUtils.setOnSingleClickListener(btnMediaTypePhoto, 0L, new PhotosFolderAction(this), 1);
        android.view.View btnMediaTypeVideo = getView().findViewById(R.id.bt_media_type_video);
        ViewUtils.setOnSingleClickListener(btnMediaTypeVideo, 0L, new VideosFolderAction(this), 1);
        android.view.View btnHiddenUtilities = getView().findViewById(R.id.bt_hidden_utilities);
        ViewUtils.setOnSingleClickListener(btnHiddenUtilities, 0L, new HiddenFolderAction(this), 1);
        android.view.View btnRecentlyDeleted = getView().findViewById(R.id.bt_recently_deleted_utilities);
        ViewUtils.setOnSingleClickListener(btnRecentlyDeleted, 0L, new RecentlyDeletedClickAction(this), 1);
        // Loading starts only after every observer above is registered, so the first results reach
        // the UI.
        this.getMainViewModel().getAlbums(true);
        MainViewModel photosViewModel = this.getMainViewModel();
        ViewUtils.launch(photosViewModel.scope, null, null, new PhotoMediaLoader(photosViewModel, null), 3, null);
        MainViewModel videosViewModel = this.getMainViewModel();
        ViewUtils.launch(videosViewModel.scope, null, null, new VideoMediaLoader(videosViewModel, null), 3, null);
        MainViewModel hiddenViewModel = this.getMainViewModel();
        ViewUtils.launch(hiddenViewModel.scope, null, null, new HiddenMediaLoader(hiddenViewModel, null), 3, null);
        MainViewModel deletedViewModel = this.getMainViewModel();
        ViewUtils.launch(deletedViewModel.scope, null, null, new RecentlyDeletedLoadCoroutine(deletedViewModel, null), 3, null);
        // Runs last so the hidden button matches the stored setting before any event arrives.
        this.updateHiddenUtilitiesVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false;
    }

    /**
     * Static, taking the fragment explicitly, so action classes can close the dialog. It hides the
     * dialog and keyboard, hides the error label, then empties the name field, so the dialog
     * reopens blank. Clearing a non-empty field notifies AlbumNameWatcher.
     */
    public static final void hideAddAlbumDialog(AlbumsTabFragment albumsTab) {
        View dialogAddAlbum = albumsTab.getView().findViewById(R.id.dialog_add_album);
        ViewUtils.hide(dialogAddAlbum);
        EditText etNewAlbum = ((EditText) albumsTab.getView().findViewById(R.id.et_add_album));
        ViewUtils.hideKeyboard(etNewAlbum);
        View tvError = albumsTab.getView().findViewById(R.id.tv_error);
        ViewUtils.hide(tvError);
        ((EditText) albumsTab.getView().findViewById(R.id.et_add_album)).getText().clear();
    }
}
