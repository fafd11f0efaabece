/*
 * Tab screen with two horizontal lists, memories and featured photos, fed by the main view model.
 * onViewCreated wires observers on the view model's dark mode, memories and featured data,
 * attaches a scroll listener, starts the two loaders and gives each RecyclerView an adapter over
 * this fragment's own lists, a horizontal layout manager and a snap helper. Later, reloadData
 * starts the loaders again, and the language event resets the section titles and rebinds both
 * lists. isStopped follows the resume and stop callbacks.
 */
package app.foryou.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.multisnaprecyclerview.MultiSnapHelper;
import com.takusemba.multisnaprecyclerview.SnapGravity;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import app.main.FeaturesMediaLoader;
import app.main.MainViewModel;
import app.main.MemoriesLoadCoroutine;
import app.media.model.MediaData;
import app.selection.request.ReloadLanguageEvent;
import app.ui.base.TabFragment;
import app.util.path.AppPreferences;

import gallery.aspectratio.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Objects;

public final class ForYouFragment extends TabFragment {


    /**
     * These two lists are handed to the adapters by reference, so whatever fills them fills the
     * lists on screen.
     */
    public ArrayList<MediaData> memories = new ArrayList<>();
    public ArrayList<MediaData> featuredPhotos = new ArrayList<>();
    public boolean topBarShown;
    /**
     * True between onStop and the next onResume.
     */
    public boolean isStopped;
    /**
     * Kept so onDestroyView removes the same listener instance that onViewCreated added.
     */
    public ForYouScrollListener scrollListener;

    @Override
    public void reloadData() {
        // Restart loading of the memories and the featured media.
        MainViewModel memoriesViewModel = getMainViewModel();
        // The loaders run in the scope held by the view model, not in one owned by this fragment.
        ViewUtils.launch(memoriesViewModel.scope, null, null, new MemoriesLoadCoroutine(memoriesViewModel, null), 3, null);
        MainViewModel featuresViewModel = getMainViewModel();
        ViewUtils.launch(featuresViewModel.scope, null, null, new FeaturesMediaLoader(featuresViewModel, null), 3, null);
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed", new Object[0]);
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded", new Object[0]);
        // The preference is read, but the native ad branch is never taken.
        AppPreferences.sharedPreferences.getBoolean("remove_ads", false);
        if (false) {
            Objects.requireNonNull((MainActivity) requireActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_for_you_tab, viewGroup, false);
    }

    /**
     * EventBus calls this when a ReloadLanguageEvent is posted, once this fragment is registered
     * with the bus; the strings are read again from resources so they follow the current language.
     */
    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent mainEvent) {
        View forYouTitleRoot = getView();
        View noView = null;
        ((TextView) (forYouTitleRoot == null ? null : forYouTitleRoot.findViewById(R.id.tv_for_you_title))).setText(getResources().getString(R.string.for_you));
        View memoriesTitleRoot = getView();
        ((TextView) (memoriesTitleRoot == null ? null : memoriesTitleRoot.findViewById(R.id.tv_memories))).setText(getResources().getString(R.string.for_you));
        View albumsTitleRoot = getView();
        ((TextView) (albumsTitleRoot == null ? null : albumsTitleRoot.findViewById(R.id.tv_my_albums))).setText(getResources().getString(R.string.memories));
        View seeAllRoot = getView();
        ((TextView) (seeAllRoot == null ? null : seeAllRoot.findViewById(R.id.tv_see_all))).setText(getResources().getString(R.string.see_all));
        View featuredTitleRoot = getView();
        ((TextView) (featuredTitleRoot == null ? null : featuredTitleRoot.findViewById(R.id.tv_featured_photos))).setText(getResources().getString(R.string.featured_photos));
        View memoriesListRoot = getView();
        // Rebinding the items lets each adapter format its date texts again; the null check covers
        // a list that has no adapter yet.
        RecyclerView.Adapter memoriesAdapter = ((RecyclerView) (memoriesListRoot == null ? null : memoriesListRoot.findViewById(R.id.rv_memories))).getAdapter();
        if (memoriesAdapter != null) {
            memoriesAdapter.notifyDataSetChanged();
        }
        View featuredListRoot = getView();
        RecyclerView.Adapter featuredAdapter = ((RecyclerView) (featuredListRoot != null ? featuredListRoot.findViewById(R.id.rv_featured_photos) : noView)).getAdapter();
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isStopped = false;
    }

    @Override
    public void onStop() {
        this.isStopped = true;
        super.onStop();
    }

    /** The scroll listener went to the window's tree observer when the view was attached. */
    @Override
    public void onDestroyView() {
        // requireActivity throws if the fragment is no longer attached, so this removal relies on
        // onDestroyView running while the activity is still held.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are added again on the next onViewCreated. Two separate observers react to the same
        // dark mode value.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new ForYouThemeObserver(this));
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new SectionTitleObserver(this));
        getMainViewModel().memories.observe(getViewLifecycleOwner(), new MemoriesObserver(this));
        getMainViewModel().featured.observe(getViewLifecycleOwner(), new FeaturedPhotosObserver(this));
        // The listener is stored in the field in the same expression that registers it, pairing
        // with the removal in onDestroyView.
        View scrollRoot = getView();
        View noView = null;
        ((ScrollView) (scrollRoot == null ? null : scrollRoot.findViewById(R.id.scroll_view_for_you))).getViewTreeObserver().addOnScrollChangedListener(scrollListener = new ForYouScrollListener(this));
        MainViewModel memoriesViewModel = getMainViewModel();
        // Each view creation starts both loaders again, just as reloadData does.
        ViewUtils.launch(memoriesViewModel.scope, null, null, new MemoriesLoadCoroutine(memoriesViewModel, null), 3, null);
        MainViewModel featuresViewModel = getMainViewModel();
        ViewUtils.launch(featuresViewModel.scope, null, null, new FeaturesMediaLoader(featuresViewModel, null), 3, null);
        // The memories adapter shares the memories list and opens a tapped item through a
        // MediaOpenAction built with this fragment.
        View memoriesAdapterRoot = getView();
        ((RecyclerView) (memoriesAdapterRoot == null ? null : memoriesAdapterRoot.findViewById(R.id.rv_memories))).setAdapter(new MemoriesAdapter(this.memories, new MediaOpenAction(this)));
        // Horizontal and not reversed, so item zero sits at the start edge.
        LinearLayoutManager memoriesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        View memoriesLayoutRoot = getView();
        ((RecyclerView) (memoriesLayoutRoot == null ? null : memoriesLayoutRoot.findViewById(R.id.rv_memories))).setLayoutManager(memoriesLayoutManager);
        SnapGravity snapGravity = SnapGravity.START;
        // START gravity makes items settle against the start edge after a scroll; each
        // RecyclerView gets its own helper, since a snap helper serves one list.
        MultiSnapHelper memoriesSnapHelper = new MultiSnapHelper(snapGravity, 1, 100.0f);
        View memoriesSnapRoot = getView();
        memoriesSnapHelper.attachToRecyclerView((RecyclerView) (memoriesSnapRoot == null ? null : memoriesSnapRoot.findViewById(R.id.rv_memories)));
        // Featured photo taps go to the shared FeaturedPhotoClickHandler, which only logs, rather
        // than opening the photo.
        View featuredAdapterRoot = getView();
        ((RecyclerView) (featuredAdapterRoot == null ? null : featuredAdapterRoot.findViewById(R.id.rv_featured_photos))).setAdapter(new FeaturedPhotosAdapter(this.featuredPhotos, FeaturedPhotoClickHandler.INSTANCE));
        LinearLayoutManager featuredLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        View featuredLayoutRoot = getView();
        ((RecyclerView) (featuredLayoutRoot == null ? null : featuredLayoutRoot.findViewById(R.id.rv_featured_photos))).setLayoutManager(featuredLayoutManager);
        MultiSnapHelper featuredSnapHelper = new MultiSnapHelper(snapGravity, 1, 100.0f);
        View featuredSnapRoot = getView();
        featuredSnapHelper.attachToRecyclerView((RecyclerView) (featuredSnapRoot != null ? featuredSnapRoot.findViewById(R.id.rv_featured_photos) : noView));
    }
}
