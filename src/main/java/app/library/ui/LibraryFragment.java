/*
 * Hosts the library screen's four tabs (years, months, days and all photos) as child fragments and
 * switches between them. onViewCreated builds the four children, adds them under their tag strings
 * and binds each tab row to an action. selectTab marks the chosen tab label, while showFragment
 * and showOnly change which child is visible and then call beginTransition to flag a short
 * transition period. A language change resets the tab labels, and the navigation bar can be hidden
 * and shown from outside. The child fields must be set before any accessor is used, since the
 * accessors throw otherwise.
 */
package app.library.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.request.ReloadLanguageEvent;
import app.ui.base.BaseLibraryFragment;
import app.ui.base.TabFragment;
import gallery.aspectratio.ViewUtils;

import com.belnerio.gallerypro.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public final class LibraryFragment extends TabFragment {
    /**
     * The four child tabs are created in onViewCreated, with fresh instances on each view
     * creation; the get accessors throw until then.
     */
    public AllPhotosFragment allPhotosFragment;
    public LibraryDaysFragment daysFragment;
    public boolean dataLoaded;
    public boolean tabsInitialized;
    public LibraryMonthsFragment monthsFragment;
    /**
     * Set to true by beginTransition, which also posts a ClearPendingRunnable to run 300 ms later.
     */
    public boolean transitioning;
    public YearsFragment yearsFragment;
    /**
     * Starts on the all-photos tag, matching the tab selected in onViewCreated; showFragment
     * updates it for any of the four children.
     */
    public String currentDestinationTag = "library_all_photos_id";

    public static void showFragment$default(LibraryFragment libraryFragment, BaseLibraryFragment destinationFragment, BaseLibraryFragment secondaryFragment, String mediaId, int mask) {
        int unusedMask = mask & 4;
        libraryFragment.showFragment(destinationFragment, secondaryFragment, null);
    }

    /** showFragment without a media to bring into view. */
    public final void showFragment(BaseLibraryFragment destinationFragment, BaseLibraryFragment secondaryFragment) {
        showFragment(destinationFragment, secondaryFragment, null);
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed", new Object[0]);
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded", new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_libray, viewGroup, false);
    }

    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent documentRequest) {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_year))).setText(getResources().getString(R.string.tab_library_years));
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_month))).setText(getResources().getString(R.string.tab_library_months));
        View view4 = getView();
        ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_day))).setText(getResources().getString(R.string.tab_library_days));
        View view5 = getView();
        ((TextView) (view5 != null ? view5.findViewById(R.id.tv_all_photos) : null)).setText(getResources().getString(R.string.all_photos));
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner ends the observation when this view is
        // destroyed.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new NavigationThemeObserver(this));
        // Runs before any child exists; selectTab only touches the tab labels, so it needs no
        // child fragment yet.
        selectTab("library_all_photos_id");
        YearsFragment yearsFragment = new YearsFragment();
        this.yearsFragment = yearsFragment;
        LibraryMonthsFragment monthsFragment = new LibraryMonthsFragment();
        this.monthsFragment = monthsFragment;
        LibraryDaysFragment daysFragment = new LibraryDaysFragment();
        this.daysFragment = daysFragment;
        AllPhotosFragment allPhotosFragment = new AllPhotosFragment();
        this.allPhotosFragment = allPhotosFragment;
        // All four fields are set above first, because each getter throws while its field is still
        // null.
        replaceTabFragment(getYearsFragment(), "library_years_id");
        replaceTabFragment(getMonthsFragment(), "library_months_id");
        replaceTabFragment(getDaysFragment(), "library_days_id");
        replaceTabFragment(getAllPhotosFragment(), "library_all_photos_id");
        View view2 = getView();
        View yearTab = view2 == null ? null : view2.findViewById(R.id.rl_year);
        Intrinsics.checkNotNullExpressionValue(yearTab, "rl_year");
        // Each tab row gets its own action object that holds this fragment.
        ViewUtils.setDebouncedClick(yearTab, 0L, new YearTabAction(this), 1);
        View view3 = getView();
        View monthTab = view3 == null ? null : view3.findViewById(R.id.rl_month);
        Intrinsics.checkNotNullExpressionValue(monthTab, "rl_month");
        ViewUtils.setDebouncedClick(monthTab, 0L, new MonthTabAction(this), 1);
        View view4 = getView();
        View dayTab = view4 == null ? null : view4.findViewById(R.id.rl_day);
        Intrinsics.checkNotNullExpressionValue(dayTab, "rl_day");
        ViewUtils.setDebouncedClick(dayTab, 0L, new DayTabAction(this), 1);
        View view5 = getView();
        View allPhotosTab = view5 != null ? view5.findViewById(R.id.rl_all_photos) : null;
        Intrinsics.checkNotNullExpressionValue(allPhotosTab, "rl_all_photos");
        ViewUtils.setDebouncedClick(allPhotosTab, 0L, new AllTabAction(this), 1);
    }

    /**
     * Flags the transition and schedules ClearPendingRunnable on the main looper 300 ms later;
     * code that checks transitioning in that window sees true. Both showFragment and showOnly call
     * it after their commits.
     */
    public final void beginTransition() {
        this.transitioning = true;
        new Handler(Looper.getMainLooper()).postDelayed(new ClearPendingRunnable(this), 300L);
    }

    /**
     * Returns the tab made in onViewCreated; before that it throws
     * UninitializedPropertyAccessException. The other three getters follow the same rule.
     */
    public final AllPhotosFragment getAllPhotosFragment() {
        AllPhotosFragment allPhotosFragment = this.allPhotosFragment;
        if (allPhotosFragment != null) {
            return allPhotosFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allPhotosFragment");
        throw null;
    }

    public final LibraryDaysFragment getDaysFragment() {
        LibraryDaysFragment libraryDaysFragment = this.daysFragment;
        if (libraryDaysFragment != null) {
            return libraryDaysFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("daysFragment");
        throw null;
    }

    public final LibraryMonthsFragment getMonthsFragment() {
        LibraryMonthsFragment libraryMonthsFragment = this.monthsFragment;
        if (libraryMonthsFragment != null) {
            return libraryMonthsFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("monthsFragment");
        throw null;
    }

    public final YearsFragment getYearsFragment() {
        YearsFragment yearsFragment = this.yearsFragment;
        if (yearsFragment != null) {
            return yearsFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yearsFragment");
        throw null;
    }

    /**
     * Clears the selected state of all four labels, then selects the one for destinationTag:
     * library_days_id selects tv_day, and any unknown tag selects the years label.
     */
    public final void selectTab(String destinationTag) {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_year))).setSelected(false);
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_month))).setSelected(false);
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_day))).setSelected(false);
        View view4 = getView();
        ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_all_photos))).setSelected(false);
        TextView textView;
        // A String switch compares with equals and throws NullPointerException on a null tag,
        // after all labels have been deselected.
        switch (destinationTag) {
            case "library_all_photos_id": {
                View view5 = getView();
                textView = (TextView) (view5 != null ? view5.findViewById(R.id.tv_all_photos) : null);
                break;
            }
            case "library_years_id": {
                View view5 = getView();
                textView = (TextView) (view5 != null ? view5.findViewById(R.id.tv_year) : null);
                break;
            }
            case "library_months_id": {
                View view5 = getView();
                textView = (TextView) (view5 != null ? view5.findViewById(R.id.tv_month) : null);
                break;
            }
            case "library_days_id": {
                View view5 = getView();
                textView = (TextView) (view5 != null ? view5.findViewById(R.id.tv_day) : null);
                break;
            }
            default: {
                View view5 = getView();
                textView = (TextView) (view5 != null ? view5.findViewById(R.id.tv_year) : null);
                break;
            }
        }
        textView.setSelected(true);
        textView.requestLayout();
    }

    /**
     * Switches from secondaryFragment to destinationFragment with the fragment_in and fragment_out
     * animations, then records the new current tab. A non-null mediaId goes to onPathSelected
     * before the second commit.
     */
    public final void showFragment(BaseLibraryFragment destinationFragment, BaseLibraryFragment secondaryFragment, String mediaId) {
        Intrinsics.checkNotNullParameter(destinationFragment, "destinationFragment");
        Intrinsics.checkNotNullParameter(secondaryFragment, "secondaryFragment");
        // Elevation 5 lifts the destination's content view above the outgoing fragment while both
        // are on screen during the animation, when they share a parent.
        destinationFragment.getContentView().setElevation(5.0f);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The first commit makes secondaryFragment visible at once, so the second transaction has
        // a visible fragment to animate out; commitNow applies each change before the method goes
        // on.
        transaction.show(secondaryFragment);
        transaction.commitNow();
        transaction = childFragmentManager.beginTransaction();
        // fragment_in plays on the fragment being shown and fragment_out on the one being hidden;
        // the two zeros leave pop transitions without animation.
        transaction.setCustomAnimations(R.animator.fragment_in, R.animator.fragment_out, 0, 0);
        transaction.hide(secondaryFragment);
        transaction.show(destinationFragment);
        // onPathSelected runs before the second commit applies the switch.
        if (mediaId != null) {
            destinationFragment.onPathSelected(mediaId);
        }
        transaction.commitNow();
        beginTransition();
        // Fragments compare by identity, so the tag changes only when the destination is one of
        // the four stored children; any other fragment leaves it unchanged. Each getter also
        // throws if its child was never created.
        if (Intrinsics.areEqual(destinationFragment, getYearsFragment())) {
            this.currentDestinationTag = "library_years_id";
        } else if (Intrinsics.areEqual(destinationFragment, getMonthsFragment())) {
            this.currentDestinationTag = "library_months_id";
        } else if (Intrinsics.areEqual(destinationFragment, getDaysFragment())) {
            this.currentDestinationTag = "library_days_id";
        } else if (Intrinsics.areEqual(destinationFragment, getAllPhotosFragment())) {
            this.currentDestinationTag = "library_all_photos_id";
        }
        // Lowered once the 200 ms fragment_in animation has run.
        View contentView = destinationFragment.getContentView();
        // contentView is read once here, so the delayed reset targets the view that was raised
        // even if the fragment's view changes.
        contentView.postDelayed(() -> contentView.setElevation(0.0f), 200L);
    }

    /**
     * Shows baseLibraryFragment and hides every other child, without animation, after clearing the
     * backgrounds of the four tabs' containers. It uses commit, so the change applies on a later
     * main-thread pass, and it leaves currentDestinationTag as it was.
     */
    public final void showOnly(BaseLibraryFragment baseLibraryFragment) {
        View view = getYearsFragment().getView();
        View view2 = null;
        ((RelativeLayout) (view == null ? null : view.findViewById(R.id.library_years_container))).setBackground(null);
        View view3 = getMonthsFragment().getView();
        ((FrameLayout) (view3 == null ? null : view3.findViewById(R.id.library_months_container))).setBackground(null);
        View view4 = getDaysFragment().getView();
        ((FrameLayout) (view4 == null ? null : view4.findViewById(R.id.library_days_container))).setBackground(null);
        View view5 = getAllPhotosFragment().getView();
        if (view5 != null) {
            view2 = view5.findViewById(R.id.rv_library_all_photos);
        }
        ((RecyclerView) view2).setBackground(null);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        List<Fragment> fragments = childFragmentManager.getFragments();
        // getFragments lists every fragment added to this child manager, so any other fragment in
        // it is hidden too.
        for (Fragment fragment : fragments) {
            if (!Intrinsics.areEqual(fragment, baseLibraryFragment)) {
                transaction.hide(fragment);
            }
        }
        transaction.show(baseLibraryFragment);
        transaction.commit();
        beginTransition();
    }

    /**
     * Hides rl_navigate_library through ViewUtils.hideBar; with no view, the not-null check throws
     * before anything is hidden.
     */
    public final void hideNavigationBar() {
        View view = getView();
        View navigateLibrary;
        if (view == null) {
            navigateLibrary = null;
        } else {
            navigateLibrary = view.findViewById(R.id.rl_navigate_library);
        }
        Intrinsics.checkNotNullExpressionValue(navigateLibrary, "rl_navigate_library");
        ViewUtils.hideBar(navigateLibrary);
    }

    /**
     * Shows rl_navigate_library again; the counterpart of hideNavigationBar.
     */
    public final void showLibraryNavigation() {
        View view = getView();
        View navigateLibrary = view == null ? null : view.findViewById(R.id.rl_navigate_library);
        // As in hideNavigationBar, a missing view fails this check with an exception.
        Intrinsics.checkNotNullExpressionValue(navigateLibrary, "rl_navigate_library");
        ViewUtils.show(navigateLibrary);
    }
}
