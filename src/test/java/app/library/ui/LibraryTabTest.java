/*
 * Robolectric tests for MainActivity's Library tab and its sub-tabs: All photos, Years, Months and
 * Days. They cover the tab strip, drill-down from a year to a single photo, re-attaching the date
 * tabs, showLibraryTab, the More-sheet filters, select and delete, opening a photo, dark mode and
 * a language reload. Setup opens the tab, waits until All photos holds six items and Days is
 * hidden, and only then registers this class on the default EventBus, so posted holds only what
 * each test triggers. The helpers advance the main looper clock, tap list rows after scrolling
 * them into layout, and locate media by id.
 */
package app.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaRepository;
import app.ui.base.BaseLibraryFragment;
import app.media.model.MediaData;
import app.selection.request.nav.DestinationActionHolder;
import app.selection.request.nav.NavigationRequest;
import app.selection.request.nav.FilterState;
import app.util.path.ActionType;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTabTest {
    private MainActivity main;
    private LibraryFragment library;
    private AllPhotosFragment all;
    /** What the Library tab posts for MainActivity's sheets. */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onNavigationRequest(NavigationRequest request) {
        posted.add(request);
    }

    @Subscribe
    public void onFilterState(FilterState state) {
        posted.add(state);
    }

    /** From the start: pictures on the device, the app started, the Library tab tapped. */
    @Before
    public void openLibraryTab() throws Exception {
        HostSupport.registerMediaStandIn();
        HostSupport.putPictures();
        main = HostSupport.startApp(new ArrayList<Activity>()).get();
        main.findViewById(R.id.bt_tab_library).performClick();
        library = (LibraryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_library_tab);
        // The All photos child fragment, checked by most tests.
        all = library.getAllPhotosFragment();
        // All photos alone stays shown once both it and Days have scrolled to their ends
        HostSupport.idleUntil(() -> all.mediaList.size() == 6 && library.getDaysFragment().isHidden());
        // Runs delayed UI steps still pending after the tabs settle.
        wait(400);
        // Registered after setup, so select and delete can read its request at posted index 0.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default EventBus is process-wide, so unregistering stops a finished test instance
        // from receiving later tests' events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * It takes an int, so it overloads Object.wait(long) rather than replacing it, and the int
     * calls here resolve to it. It advances the main looper clock by millis, running every task
     * that falls due in that time.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static RecyclerView list(BaseLibraryFragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for rows that are not laid
     * out; the idle lets that layout run, and the wait after the click lets delayed transitions
     * finish.
     */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        HostSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        wait(400);
    }

    /**
     * The range is inclusive at both ends; the cast also accepts a GridLayoutManager, which
     * extends LinearLayoutManager.
     */
    private static boolean inView(RecyclerView list, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        return manager.findFirstVisibleItemPosition() <= position && position <= manager.findLastVisibleItemPosition();
    }

    /**
     * Linear scan by id that returns the first match, or -1 when none matches.
     */
    private static int indexOf(List<MediaData> media, String id) {
        for (int i = 0; i < media.size(); i++) {
            if (id.equals(media.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void libraryTabShowsAllPhotosFirstAndTheTabStripSwitchesTabs() throws Exception {
        assertFalse(all.isHidden());
        assertTrue(library.getYearsFragment().isHidden() && library.getMonthsFragment().isHidden());
        assertEquals(6, list(all, R.id.rv_library_all_photos).getAdapter().getItemCount());
        assertEquals(3, all.gridLayoutManager.getSpanCount());
        // Cells are square: the height is the list width over 3 columns, by integer division; for
        // example, a width of 1080 gives 360.
        assertEquals(list(all, R.id.rv_library_all_photos).getWidth() / 3, all.allPhotosAdapter.itemHeight);
        assertTrue(((TextView) library.getView().findViewById(R.id.tv_all_photos)).isSelected());

        library.getView().findViewById(R.id.rl_year).performClick();
        wait(400);
        assertEquals("library_years_id", library.currentDestinationTag);
        assertFalse(library.getYearsFragment().isHidden());
        assertTrue(all.isHidden());
        // The pictures fall into two years.
        assertEquals(2, list(library.getYearsFragment(), R.id.rv_library_year).getAdapter().getItemCount());
        List<android.os.Bundle> events = FirebaseAnalytics.getInstance(main).events;
        // The Years tap logs an analytics event, checked as the last logged bundle.
        assertEquals("library_year", events.get(events.size() - 1).getString("event_name"));

        library.getView().findViewById(R.id.rl_month).performClick();
        wait(400);
        assertFalse(library.getMonthsFragment().isHidden());
        assertTrue(library.getYearsFragment().isHidden());
        library.getView().findViewById(R.id.rl_day).performClick();
        wait(400);
        assertFalse(library.getDaysFragment().isHidden());
        // Each strip tap shows its tab and hides the one shown before it.
        assertTrue(library.getMonthsFragment().isHidden());
    }

    @Test
    public void drillDownFromAYearLandsOnTheTappedItemInEachTab() {
        library.getView().findViewById(R.id.rl_year).performClick();
        wait(400);
        YearsFragment years = library.getYearsFragment();
        // the older year: its newest item is the picture of 400 days ago
        MediaData year = years.items.get(0);
        tapItem(list(years, R.id.rv_library_year), 0);

        LibraryMonthsFragment months = library.getMonthsFragment();
        assertEquals("library_months_id", library.currentDestinationTag);
        assertFalse(months.isHidden());
        int monthIndex = indexOf(months.mediaByMonths, year.id);
        // The Months tab opens already scrolled to the tapped year's photo.
        assertTrue(inView(list(months, R.id.rv_library_month), monthIndex));
        tapItem(list(months, R.id.rv_library_month), monthIndex);

        LibraryDaysFragment days = library.getDaysFragment();
        assertEquals("library_days_id", library.currentDestinationTag);
        assertFalse(days.isHidden());
        int dayIndex = indexOf(days.mediaByDays, year.id);
        // Days likewise opens at that photo's date.
        assertTrue(inView(list(days, R.id.rv_library_day), dayIndex));
        tapItem(list(days, R.id.rv_library_day), dayIndex);

        assertEquals("library_all_photos_id", library.currentDestinationTag);
        assertFalse(all.isHidden());
        // Tapping a day ends on All photos, scrolled to the same photo.
        assertTrue(inView(list(all, R.id.rv_library_all_photos), indexOf(all.mediaList, year.id)));
    }

    @Test
    public void theDateTabsTakeANewViewWithTheirListsInPlace() {
        BaseLibraryFragment[] tabs = {library.getYearsFragment(), library.getMonthsFragment(), library.getDaysFragment()};
        int[] lists = {R.id.rv_library_year, R.id.rv_library_month, R.id.rv_library_day};
        for (int i = 0; i < tabs.length; i++) {
            int before = list(tabs[i], lists[i]).getAdapter().getItemCount();
            // Detaching and attaching destroys and rebuilds each tab's view; after the wait the
            // new list must show the same item count.
            library.getChildFragmentManager().beginTransaction().detach(tabs[i]).commitNow();
            library.getChildFragmentManager().beginTransaction().attach(tabs[i]).commitNow();
            wait(400);
            assertEquals(before, list(tabs[i], lists[i]).getAdapter().getItemCount());
        }
    }

    @Test
    public void showLibraryTabWithAMediaOpensDaysAtItsDate() {
        MediaData oldest = all.mediaList.get(0);
        // Opening the Library tab with a media item selects Days and scrolls to that item's date.
        main.showLibraryTab(true, oldest);
        wait(400);
        LibraryDaysFragment days = library.getDaysFragment();
        assertEquals("library_days_id", library.currentDestinationTag);
        assertTrue(((TextView) library.getView().findViewById(R.id.tv_day)).isSelected());
        assertTrue(inView(list(days, R.id.rv_library_day), indexOf(days.mediaByDays, oldest.id)));
    }

    /** More over the grid, then a row of MainActivity's More sheet. */
    private void more(int row) {
        all.getView().findViewById(R.id.ln_more_all_photos).performClick();
        HostSupport.idle();
        main.findViewById(row).performClick();
        wait(600);
    }

    @Test
    public void filterVideosShowsOnlyVideosAndFilterNoneAllAgain() {
        more(R.id.tv_filter_video_bs_more);
        // The filter reloads in the background, so the test idles until only the single video
        // remains.
        HostSupport.idleUntil(() -> all.mediaList.size() == 1);
        // mediaType "3" marks the video.
        assertEquals("3", all.mediaList.get(0).mediaType);
        assertEquals(1, list(all, R.id.rv_library_all_photos).getAdapter().getItemCount());
        // The last posted FilterState tells MainActivity that videos are on and photos off.
        FilterState state = (FilterState) posted.get(posted.size() - 1);
        assertFalse(state.filterPhotos);
        assertTrue(state.filterVideos);

        more(R.id.tv_filter_none_bs_more);
        HostSupport.idleUntil(() -> all.mediaList.size() == 6);
        // a command for another fragment is not this grid's
        EventBus.getDefault().post(new DestinationActionHolder(library.getDaysFragment(), DestinationActionHolder.ActionType.FILTER_VIDEOS));
        HostSupport.idle();
        assertFalse(all.filterVideos);
    }

    @Test
    public void selectTwoAndDeleteMovesThemToRecentlyDeleted() {
        all.getView().findViewById(R.id.ln_select).performClick();
        HostSupport.idle();
        // Select mode hides the app's bottom bar and the library's tab strip and shows the
        // selection bar.
        assertEquals(View.GONE, main.findViewById(R.id.ln_bottom_bar).getVisibility());
        assertEquals(View.GONE, library.getView().findViewById(R.id.rl_navigate_library).getVisibility());
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.ll_select_items).getVisibility());
        RecyclerView grid = list(all, R.id.rv_library_all_photos);
        tapItem(grid, 0);
        tapItem(grid, 1);
        // In select mode, tapping rows adds them to the selection count.
        assertEquals("2 Photos Selected", ((TextView) all.getView().findViewById(R.id.tv_select_number)).getText().toString());
        // Copied because the delete below shrinks mediaList, which a live subList view would
        // follow.
        List<MediaData> selected = new ArrayList<>(all.mediaList.subList(0, 2));

        all.getView().findViewById(R.id.iv_action).performClick();
        NavigationRequest request = (NavigationRequest) posted.get(0);
        assertEquals(ActionType.SELECT, request.type);
        // The action button posts a SELECT request carrying the selected media in tap order.
        assertEquals(selected, request.relatedMedia);

        all.getView().findViewById(R.id.iv_delete).performClick();
        // The confirmation dialog shows the selection count.
        assertEquals("Delete 2 Items", ((TextView) main.findViewById(R.id.tv_positive_bottom_action_dialog)).getText().toString());
        main.findViewById(R.id.bt_positive_bottom_action_dialog).performClick();
        // The delete finishes only after the list drops from 6 to 4.
        HostSupport.idleUntil(() -> all.mediaList.size() == 4);
        HostSupport.idle();

        List<String> deleted = new ArrayList<>();
        for (MediaData media : MediaRepository.getInstance().getRecentlyDeletedMedia()) {
            deleted.add(media.displayName);
        }
        assertEquals(2, deleted.size());
        // endsWith allows the recently deleted name to carry extra leading text; only the first
        // selected photo is checked, in either slot.
        assertTrue(deleted.get(0).endsWith(selected.get(0).displayName) || deleted.get(1).endsWith(selected.get(0).displayName));
        // select mode is left
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_bottom_bar).getVisibility());
        assertEquals("Select", ((TextView) all.getView().findViewById(R.id.tv_select)).getText().toString());
        // After the delete, select mode is left and the selected positions are cleared.
        assertTrue(all.allPhotosAdapter.selectedPositions.isEmpty());
        // the reload the delete asked for takes its loading down
        HostSupport.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapOnACellOpensItBehindABriefGestureBlock() {
        RecyclerView grid = list(all, R.id.rv_library_all_photos);
        // A plain tap outside select mode opens the photo.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // the interstitial stand-in is never ready, so MainActivity.openPhotoDetail opens it
        assertEquals(all.mediaList.get(2), all.pendingMedia);
        // The gesture block is shown at once and removed after the 500 ms wait.
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.v_block_gesture).getVisibility());
        wait(500);
        assertEquals(View.GONE, all.getView().findViewById(R.id.v_block_gesture).getVisibility());
        // The detail fragment is added later, so the test idles until it exists and then checks
        // that it shows the tapped media.
        HostSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container) != null);
        assertEquals(all.mediaList.get(2),
                ((app.photodetail.PhotoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container)).currentMedia);
    }

    @Test
    public void darkModeRestylesWithoutHidingAndALanguageChangeKeepsSelectModeUntilTheSheetCloses() {
        all.getMainViewModel().isDarkMode.setValue(true);
        HostSupport.idle();
        // Dark mode switches the tab strip's text to white.
        assertEquals(main.getColor(R.color.colorWhite), ((TextView) library.getView().findViewById(R.id.tv_year)).getCurrentTextColor());
        assertTrue(all.allPhotosAdapter.selectable && library.getDaysFragment().dayAdapter.selectable);
        // Restyling keeps the Days list visible.
        assertEquals(View.VISIBLE, list(library.getDaysFragment(), R.id.rv_library_day).getVisibility());
        all.getMainViewModel().isDarkMode.setValue(false);
        HostSupport.idle();
        assertEquals(main.getColor(R.color.colorBlack), ((TextView) library.getView().findViewById(R.id.tv_year)).getCurrentTextColor());
        // With dark mode off, the text returns to black and the Months adapter's selectable flag
        // reads false.
        assertFalse(library.getMonthsFragment().monthAdapter.selectable);

        all.getView().findViewById(R.id.ln_select).performClick();
        EventBus.getDefault().post(new app.selection.request.ReloadLanguageEvent());
        HostSupport.idle();
        // The language reload keeps select mode, whose label still reads "Cancel".
        assertEquals("Cancel", ((TextView) all.getView().findViewById(R.id.tv_select)).getText().toString());
        tapItem(list(all, R.id.rv_library_all_photos), 0);
        // MainActivity's action sheet closed: the selection is reset
        EventBus.getDefault().post(new app.selection.request.nav.ActionSheetClosedEvent(all, true));
        assertEquals("Select", ((TextView) all.getView().findViewById(R.id.tv_select)).getText().toString());
        assertTrue(all.allPhotosAdapter.selectedPositions.isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_bottom_bar).getVisibility());
        // Closing the sheet also restores the bottom bar and the library's tab strip.
        assertEquals(View.VISIBLE, library.getView().findViewById(R.id.rl_navigate_library).getVisibility());
    }
}
