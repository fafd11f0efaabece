/*
 * Shows media grouped by day in a three-column grid, where each item's dayType string sets how
 * many columns it spans. In onViewCreated it observes the main view model's dark-mode and day-list
 * data, requests the days, and builds a DayAdapter over the mediaByDays list. Clicking an item
 * switches the library to the All Photos tab. OpenDaysEvent switches to this tab and centres the
 * first item whose formatted date matches the event's item. A scroll listener calls markScrolled,
 * which updates flags on the library fragment.
 */
package app.library.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import app.gallery.library.adapter.DayAdapter;
import app.gallery.library.adapter.SpacingItemDecoration;
import app.media.model.MediaData;
import app.ui.base.BaseLibraryFragment;
import app.selection.request.ReloadLanguageEvent;
import app.selection.request.OpenDaysEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class LibraryDaysFragment extends BaseLibraryFragment {
    /**
     * Created in onViewCreated; the language-reload handler redraws through it, so it must exist
     * before that event arrives.
     */
    public DayAdapter dayAdapter;
    /**
     * Cleared by markScrolled, after which the scroll listener does nothing until something sets
     * it back to true.
     */
    public boolean scrollEnabled = true;
    /**
     * A scroll reaches markScrolled only while this and scrollEnabled are both true.
     */
    public boolean hasPendingScroll;
    /**
     * Holds the data that the id lookup, the span-size lookup and getSpanCount read; the adapter
     * gets this same list object in onViewCreated.
     */
    public ArrayList<MediaData> mediaByDays = new ArrayList<>();
    public GridLayoutManager layoutManager;

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed");
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded");
    }

    @Override
    public void reloadData() {
        // Reloaded results come back through the day-list observer registered in onViewCreated.
        getMainViewModel().getMediaDataByDays();
    }

    @Override
    public void onPathSelected(String mediaId){
        // Takes the first item with a matching id; if none is found, nothing scrolls.
        MediaData selectedMediaData = mediaByDays.stream()
                .filter(mediaData -> mediaId.equals(mediaData.id))
                .findFirst()
                .orElse(null);

        if (selectedMediaData == null) return;

        // indexOf matches with equals, so this is the position of the first item equal to the
        // match.
        final int index = mediaByDays.indexOf(selectedMediaData);

        if (index == -1) return;
        String selectedDayType = selectedMediaData.dayType;
        // The assumed item height follows dayType: "3x3" uses _300sdp, "2x2" uses _200sdp, and any
        // other value, including null, uses _100sdp.
        int selectedItemHeight;
        if ("3x3".equals(selectedDayType)){
            selectedItemHeight = requireContext().getResources().getDimensionPixelSize(R.dimen._300sdp);
        } else if ("2x2".equals(selectedDayType)){
            selectedItemHeight = requireContext().getResources().getDimensionPixelSize(R.dimen._200sdp);
        } else {
            selectedItemHeight = requireContext().getResources().getDimensionPixelSize(R.dimen._100sdp);
        }

        // The offset puts the item's top far enough down to centre it: a 1200px list and a 300px
        // item give (1200 − 300) / 2 = 450.
        layoutManager.scrollToPositionWithOffset(index, (rvLibraryDay().getHeight() - selectedItemHeight) / 2);
    }

    /**
     * Counts the items whose formatted dateModified equals that of the last item, then maps the
     * count to a span: 3, 6 or 8 give 2; 4 or 9 give 3; any other count gives 1. For example, a
     * last day with 4 items gives 3. On an empty list the filter never runs, so the count is 0 and
     * the span is 1.
     */
    public final int getSpanCount() {
        int numberItemReload = (int) mediaByDays.stream().filter(
                media -> ViewUtils.formatDate(media.dateModified).equals(
                        ViewUtils.formatDate(mediaByDays.get(mediaByDays.size() - 1).dateModified))).count();

        int spanCount = 1;

        switch (numberItemReload){
            case 3:
            case 6:
            case 8:
                spanCount = 2;
                break;
            case 4:
            case 9:
                spanCount = 3;
                break;
        }

        return spanCount;
    }

    /**
     * Subscribe to receive messages.
     */
    @Subscribe
    public final void onEventOpenDaysFragment(OpenDaysEvent event) {
        BaseLibraryFragment currentTabFragment;
        // Works out which tab is showing from its destination tag; an unknown tag counts as the
        // Years tab.
        switch (getLibraryTabFragment().currentDestinationTag) {
            case "library_all_photos_id":
                currentTabFragment = getLibraryTabFragment().getAllPhotosFragment();
                break;
            case "library_years_id":
                currentTabFragment = getLibraryTabFragment().getYearsFragment();
                break;
            case "library_days_id":
                currentTabFragment = getLibraryTabFragment().getDaysFragment();
                break;
            case "library_months_id":
                currentTabFragment = getLibraryTabFragment().getMonthsFragment();
                break;
            default:
                currentTabFragment = getLibraryTabFragment().getYearsFragment();
        }

        // The tab switches only when Days is not already current, so an event received while on
        // Days only scrolls.
        if (!currentTabFragment.equals(getLibraryTabFragment().getDaysFragment())){
            getLibraryTabFragment().selectTab("library_days_id");
            getLibraryTabFragment().showFragment(getLibraryTabFragment().getDaysFragment(), currentTabFragment, null);
        }

        // Collects the items that share the event item's formatted date; the first of them is
        // centred through onPathSelected.
        List<MediaData> mediaData = mediaByDays.stream()
                .filter(media -> ViewUtils.formatDate(media.dateModified).equals(
                        ViewUtils.formatDate(event.mediaData.dateModified))).collect(Collectors.toList());

        // With no match the tab may already have switched, but no scroll happens.
        if (!mediaData.isEmpty()) {
            onPathSelected(mediaData.get(0).id);
        }
    }

    /**
     * Subscribe to receive messages.
     */
    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent event) {
        // Rebinds every row so that text depending on the language is redrawn.
        dayAdapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView() {
       // Null while the fragment has no view.
       return rvLibraryDay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_days;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A layout manager serves one list, so each new view gets its own.
        layoutManager = new GridLayoutManager(getContext(), 3);
        // The observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed; the data request follows them.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new DaysThemeObserver(this));
        getMainViewModel().mediaByDays.observe(getViewLifecycleOwner(), new DaysListObserver(this));
        getMainViewModel().getMediaDataByDays();

        ArrayList<MediaData> imageList = mediaByDays;

        // Computed from whatever mediaByDays holds at this moment.
        int spanCount = getSpanCount();
        boolean isDarkMode = getMainViewModel().isDarkMode.getValue();

        // Switches to All Photos and passes the clicked id to showFragment, with this Days
        // fragment as the one being left.
        Function1<String, Unit> onDayItemClickListener = mediaId -> {
            getLibraryTabFragment().selectTab("library_all_photos_id");
            getLibraryTabFragment().showFragment(getLibraryTabFragment().getAllPhotosFragment(), getLibraryTabFragment().getDaysFragment(), mediaId);
            return Unit.INSTANCE;
        };
        dayAdapter = new DayAdapter(imageList, spanCount, isDarkMode, onDayItemClickListener);

        rvLibraryDay().setAdapter(dayAdapter);

        // In the three-column grid, "3x3" and "3x1" fill a whole row, "2x2" and "2x1" take two
        // columns, and anything else takes one. Positions past the end of mediaByDays get one
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= mediaByDays.size()) {
                    return 1;
                }

                String spanSize = mediaByDays.get(position).dayType;
                switch (spanSize) {
                    case "3x3":
                    case "3x1":
                        return 3;
                    case "2x2":
                    case "2x1":
                        return 2;
                    case "1x1":
                    default:
                        return 1;
                }
            }
        });
        rvLibraryDay().setLayoutManager(layoutManager);

        // Gives each side 1dp of spacing in pixels; at a density of 2.75 this is 2.75 before
        // ViewUtils.roundToInt rounds it.
        rvLibraryDay().addItemDecoration(new SpacingItemDecoration(
                ViewUtils.roundToInt(1 * requireContext().getResources().getDisplayMetrics().density),
                ViewUtils.roundToInt(1 * requireContext().getResources().getDisplayMetrics().density),
                ViewUtils.roundToInt(1 * requireContext().getResources().getDisplayMetrics().density),
                ViewUtils.roundToInt(1 * requireContext().getResources().getDisplayMetrics().density)));
        // A change duration of zero stops updated items from cross-fading.
        RecyclerView.ItemAnimator itemAnimator = rvLibraryDay().getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }

        rvLibraryDay().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (scrollEnabled) {
                    if (hasPendingScroll) {
                        markScrolled();
                    }
                }
            }
        });
    }

    /** The list counts as scrolled: the library's tabs are set up, All Photos alone once the data is in. */
    void markScrolled() {
        // Clearing this first means later scroll callbacks skip markScrolled.
        scrollEnabled = false;
        LibraryFragment li = getLibraryTabFragment();
        li.tabsInitialized = true;
        // Without loaded data, only tabsInitialized is recorded and the visible fragments stay as
        // they are.
        if (li.dataLoaded) {
            li.showOnly(li.getAllPhotosFragment());
        }
    }

    // Looked up on each call; null while the fragment has no view.
    private RecyclerView rvLibraryDay() {
        View root = getView();
        return (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_library_day));
    }
}
