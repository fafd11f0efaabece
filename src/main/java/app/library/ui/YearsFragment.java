/*
 * Shows the library's years tab as a vertical list of year rows fed by the view model's years
 * data. onViewCreated registers the dark-mode and years observers, starts YearsLoadCoroutine in
 * the view model's scope, builds the YearAdapter over the items list and attaches it with a fresh
 * layout manager. A click on a row asks the parent LibraryFragment to switch to the months tab at
 * that media; reloadData starts the same load again.
 */
package app.library.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ViewLookup;
import app.selection.request.ReloadLanguageEvent;
import app.ui.base.BaseLibraryFragment;
import app.media.model.MediaData;
import gallery.aspectratio.ViewUtils;
import app.main.MainViewModel;
import app.main.YearsLoadCoroutine;
import app.gallery.library.adapter.YearAdapter;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public final class YearsFragment extends BaseLibraryFragment {
    /**
     * The YearAdapter is built over this same list object, so changes made to it in place show up
     * once the adapter is notified.
     */
    public ArrayList<MediaData> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public YearAdapter yearAdapter;

    public YearsFragment() {
        getContext();
    }

    /**
     * Only checks that mediaId is non-null; nothing else happens here.
     */
    @Override
    public void onPathSelected(String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    }

    @Override
    public void reloadData() {
        MainViewModel mainViewModel = getMainViewModel();
        ViewUtils.launch(mainViewModel.scope, null, null, new YearsLoadCoroutine(mainViewModel, null), 3, null);
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed", new Object[0]);
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded", new Object[0]);
    }

    /**
     * Rebinds all rows so text from resources follows the new language; if it arrives before
     * onViewCreated, it throws because yearAdapter is unset.
     */
    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent documentRequest) {
        YearAdapter yearAdapter = this.yearAdapter;
        if (yearAdapter != null) {
            yearAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A layout manager serves one list, so each new view gets its own.
        this.layoutManager = new LinearLayoutManager(getContext(), 1, false);
        // LiveData observers go active only once the view lifecycle reaches STARTED, after this
        // method returns, so their first callbacks come after yearAdapter and the list are set up
        // below.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new YearsThemeObserver(this));
        getMainViewModel().years.observe(getViewLifecycleOwner(), new YearListObserver(this));
        MainViewModel mainViewModel = getMainViewModel();
        ViewUtils.launch(mainViewModel.scope, null, null, new YearsLoadCoroutine(mainViewModel, null), 3, null);
        // A click on a year opens the months tab at the chosen media.
        this.yearAdapter = new YearAdapter(this.items, (Boolean) ViewLookup.requireValue(getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!"), mediaId -> {
            // The label changes first; showFragment then animates years out and months in and
            // passes mediaId to the months tab's onPathSelected.
            Intrinsics.checkNotNullParameter(mediaId, "mediaId");
            getLibraryTabFragment().selectTab("library_months_id");
            getLibraryTabFragment().showFragment(getLibraryTabFragment().getMonthsFragment(), getLibraryTabFragment().getYearsFragment(), mediaId);
            return Unit.INSTANCE;
        });
        View view2 = getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_library_year));
        YearAdapter yearAdapter = this.yearAdapter;
        if (yearAdapter != null) {
            recyclerView.setAdapter(yearAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
            throw null;
        }
        // The layout manager is attached after the adapter; the list lays out rows only once both
        // are set.
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_library_year))).setLayoutManager(this.layoutManager);
    }

    /**
     * Returns rv_library_year, the view whose elevation LibraryFragment.showFragment raises during
     * the switch; with no view, the not-null check throws.
     */
    @Override
    public View getContentView() {
        View findViewById;
        View view = getView();
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(R.id.rv_library_year);
        }
        Intrinsics.checkNotNullExpressionValue(findViewById, "rv_library_year");
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_years;
    }
}
