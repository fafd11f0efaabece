/*
 * Presents the library's media in a scrolling grid, with a date header that follows the first
 * visible cell and a selection bar for acting on checked items. onViewCreated restores the saved
 * column count, builds the GridLayoutManager and AllPhotosAdapter over mediaList, wires the click
 * and scroll listeners, and asks the main view model for media with no filter. EventBus handlers
 * aimed at this fragment toggle the photo and video filters, zoom the grid in steps of two
 * columns, switch the cell aspect ratio, scroll to a chosen item or leave selection mode. Each
 * filter change posts a FilterState and then reloads the list with the current flags. The header
 * reads listPhotoDate by position, and refreshDateHeaders rebuilds that list from mediaList.
 */
package app.library.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import app.gallery.library.adapter.AllPhotosAdapter;
import app.media.model.MediaData;
import app.selection.SelectionListener;
import app.selection.request.ScrollAllPhotosEvent;
import app.selection.request.ReloadLanguageEvent;
import app.selection.request.nav.DestinationActionHolder;
import app.selection.request.nav.ActionSheetClosedEvent;
import app.selection.request.nav.FilterState;
import app.ui.base.BaseLibraryFragment;
import common.helpers.ViewLookup;
import app.util.path.AlbumsTabType;
import app.util.path.AppPreferences;
import gallery.aspectratio.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import timber.log.Timber;

import java.util.ArrayList;

/**
 * Receives selection-count callbacks from the adapter through SelectionListener. Each handler and
 * helper below reads its views through getView() and uses gridLayoutManager or allPhotosAdapter,
 * so they expect a live view on which onViewCreated has already run.
 */
public final class AllPhotosFragment extends BaseLibraryFragment implements SelectionListener {
    /**
     * Created in onViewCreated with the restored spanCount; the zoom handlers and header logic
     * read it afterwards.
     */
    public GridLayoutManager gridLayoutManager;


    /**
     * Its enabled flag marks selection mode, and its cropToSquare flag is flipped by the ratio
     * event.
     */
    public AllPhotosAdapter allPhotosAdapter;

    /**
     * The filter flags start false, are toggled by the filter events and are passed to every
     * reload after that.
     */
    public boolean filterPhotos;
    public boolean filterVideos;


    public boolean scrolledToEnd = false;
    public boolean firstLoad = true;
    /**
     * Starts at 3 but is replaced by the saved "grid_span_count" before first use. Zooming moves
     * it by 2, so from 3 it stays within the odd values 1 to 9.
     */
    public int spanCount = 3;


    /**
     * The same list object is handed to the adapter constructor, searched by onPathSelected and
     * read by refreshDateHeaders.
     */
    public ArrayList<MediaData> mediaList = new ArrayList<>();
    public ArrayList<MediaData> selectedItems = new ArrayList<>();
    /**
     * The first visible position whose date the header last showed, so updateHeaderDate can skip
     * work when the position has not changed.
     */
    public int currentDayPos = INITIAL_VALUE;
    /**
     * The item that onInterstitialAdsClosed opens in the detail screen.
     */
    public MediaData pendingMedia = new MediaData();

    // one date label per media item; an empty label falls back to the next item's label
    public ArrayList<String> listPhotoDate = new ArrayList<>();

    /**
     * Scrolls the grid to the item carried by the event, matching by its id.
     */
    @Subscribe
    public final void onScrollListInAllPhotosFragment(@NotNull ScrollAllPhotosEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        onPathSelected(event.mediaData.id);
    }

    /**
     * Every DestinationActionHolder handler here receives every posted holder. Each acts only when
     * the event targets this very fragment instance and carries its own action type.
     */
    @Subscribe
    public final void onFilterNone(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // FILTER_NONE clears both flags, unlike the photo and video events, which toggle a single
        // flag.
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.FILTER_NONE)) {
            filterPhotos = false;
            filterVideos = false;
            postFilterChanged();

        }
    }

    @Subscribe
    public final void onFilterPhotos(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.FILTER_PHOTOS)) {
            boolean toggled = !filterPhotos;
            filterPhotos = toggled;
            postFilterChanged();
        }
    }


    @Subscribe
    public final void onFilterVideos(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.FILTER_VIDEOS)) {
            boolean toggled = !filterVideos;
            filterVideos = toggled;
            postFilterChanged();
        }
    }

    @Subscribe
    public final void onChangeRatioGrid(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.CHANGE_RATIO_GRID)) {
            // XOR with true flips the flag. The full notifyDataSetChanged then rebinds every cell
            // in the new shape.
            allPhotosAdapter.cropToSquare ^= true;
            allPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public final void onZoomIn(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The spanCount > 2 guard stops at one column. For example, 3 becomes 1, and a second
        // zoom-in does nothing.
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.ZOOM_IN) && spanCount > 2) {
            int newSpanCount = this.spanCount - 2;
            spanCount = newSpanCount;
            GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            gridLayoutManager.setSpanCount(newSpanCount);
            AllPhotosAdapter allPhotosAdapter = this.allPhotosAdapter;
            int columns = this.spanCount;
            // The column count has just changed, so each cell is the list width divided by it. A
            // 1080 px wide list at 3 columns gives 360.
            int itemSize = getView().findViewById(R.id.rv_library_all_photos).getWidth() / spanCount;
            allPhotosAdapter.setItemHeight(columns, itemSize);
            int spanCountNumber = this.spanCount;
            SharedPreferences preferences = AppPreferences.getSharedPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            editor.putInt("grid_span_count", spanCountNumber);
            // commit writes synchronously, so the next onViewCreated reads this count back.
            editor.commit();
            // Resetting to 0 makes the refresh redraw the header unless the first visible position
            // is also 0. In that case updateHeaderDate returns early and keeps the old text.
            currentDayPos = 0;
            refreshDateHeaders(false);
        }
    }

    @Subscribe
    public final void onZoomOut(@NotNull DestinationActionHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The spanCount < 9 guard caps the grid at nine columns: 3, then 5, 7 and 9, after which
        // zoom-out does nothing.
        if (Intrinsics.areEqual(event.destinationFragment, this) && (event.actionType == DestinationActionHolder.ActionType.ZOOM_OUT) && spanCount < 9) {
            int newSpanCount = this.spanCount + 2;
            spanCount = newSpanCount;
            GridLayoutManager layoutManager = this.gridLayoutManager;
            layoutManager.setSpanCount(newSpanCount);
            AllPhotosAdapter adapter = this.allPhotosAdapter;
            int columns = this.spanCount;
            int itemSize = getView().findViewById(R.id.rv_library_all_photos).getWidth() / spanCount;
            // Same sizing as zoom-in: each cell is the list width divided by the new column count.
            adapter.setItemHeight(columns, itemSize);
            int spanCountNumber = this.spanCount;
            SharedPreferences preferences = AppPreferences.getSharedPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            editor.putInt("grid_span_count", spanCountNumber);
            editor.commit();
            currentDayPos = 0;
            refreshDateHeaders(false);
        }
    }

    @Subscribe
    public final void onReceivedReloadLanguageEvent(@NotNull ReloadLanguageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        ((TextView) getView().findViewById(R.id.tv_select)).setText(getResources().getString(allPhotosAdapter.enabled ? R.string.library_all_photos_cancel : R.string.library_all_photos_select));
        // Forced, so the header text is rebuilt even when the first visible position has not
        // moved.
        refreshDateHeaders(true);
    }

    @Subscribe
    public final void onClosedActionBottomSheet(@NotNull ActionSheetClosedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only a close event with resetSelection set resets the selection UI. These are the same steps as
        // the cancel branch of toggleSelectMode.
        if (Intrinsics.areEqual(event.destinationFragment, this) && event.resetSelection) {
            View tvSelect = getView().findViewById(R.id.tv_select);
            TextView viewSelect = (TextView) tvSelect;
            viewSelect.setText(getResources().getString(R.string.library_all_photos_select));
            getMainActivity().showBottomBar();

            getLibraryTabFragment().showLibraryNavigation();
            View viewSelectItems = getView().findViewById(R.id.ll_select_items);
            Intrinsics.checkNotNullExpressionValue(viewSelectItems, "ll_select_items");
            ViewUtils.hide(viewSelectItems);
            allPhotosAdapter.enabled = false;
            allPhotosAdapter.clearSelection();
            updateSelectionUi();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The Intrinsics checks throw at once when a non-null parameter arrives as null.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Timber.e("qktest: Start setup view", new Object[0]);
        SharedPreferences preferences = AppPreferences.getSharedPreferences();
        // The column count is read before the layout manager and adapter are built, so both start
        // with the saved width.
        spanCount = preferences.getInt("grid_span_count", 3);
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        getMainViewModel().isDarkMode.observe(this.getViewLifecycleOwner(), new AllPhotosThemeObserver(this));

        // Both observers are registered before the load request at the end of this method.
        getMainViewModel().allPhotos.observe(this.getViewLifecycleOwner(), new AllPhotosListObserver(this));

        // The adapter is given mediaList, the column count, an initial item height of 0, the
        // current dark-mode value and this fragment as its selection listener.
        allPhotosAdapter = new AllPhotosAdapter(mediaList, spanCount, 0, (Boolean) ViewLookup.requireValue(getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!"), this);

        allPhotosAdapter.onItemClick = new MediaSelectedAction(this);
        // the long-click action is created but not attached to the adapter
        new MediaLongClickAction(this);

        RecyclerView recyclerView = getView().findViewById(R.id.rv_library_all_photos);

        recyclerView.setAdapter(allPhotosAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        (recyclerView).addOnScrollListener(new LibraryScrollListener(this));
        GridLayoutManager layoutManager = gridLayoutManager;
        // The lookup is set after the layout manager is attached. It gives each cell a span size
        // through SingleSpanLookup.
        layoutManager.setSpanSizeLookup(new SingleSpanLookup());
        // Starts with the action and delete icons disabled and the counter showing its prompt,
        // because nothing is selected yet.
        updateSelectionUi();
        View lnMore = getView().findViewById(R.id.ln_more_all_photos);

        // The more, select-action and delete buttons all get debounced clicks with the same 0L and
        // 1 arguments.
        ViewUtils.setDebouncedClick(lnMore,
                0L,
                new MoreEventAction(this), 1);
        ((LinearLayout) getView().findViewById(R.id.ln_select)).setOnClickListener(new AllPhotosHeaderClickListener(this));
        View ivAction = getView().findViewById(R.id.iv_action);
        ViewUtils.setDebouncedClick(ivAction, 0L, new SelectEventAction(this), 1);
        ViewUtils.setDebouncedClick(getView().findViewById(R.id.iv_delete), 0L, new DeleteDialogAction(this), 1);
        // The first load always passes false for both filters, whatever the filter fields hold.
        getMainViewModel().getMediaDataByAllPhotos(false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_all_photos;
    }

    @Override
    public void onPathSelected(@NotNull String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        ArrayList<MediaData> items = mediaList;
        MediaData match = null;

        // Takes the first item whose id equals mediaId. Later duplicates of that id are never
        // reached.
        for (MediaData item : items) {
            if (Intrinsics.areEqual(item.id, mediaId)) {
                match = item;
                break;
            }
        }

        // With no match, match stays null. indexOf(null) then returns -1 as long as the list holds
        // no null entry, and the scroll is skipped.
        int scrollPosition = items.indexOf(match);
        if (scrollPosition != -1) {
            GridLayoutManager layoutManager = gridLayoutManager;
            View recyclerView = getView().findViewById(R.id.rv_library_all_photos);
            // This centres the item vertically. A 1200 px tall list with 300 px items gives an
            // offset of 450.
            int offset = (((RecyclerView) recyclerView).getHeight() - allPhotosAdapter.itemHeight) / 2;
            layoutManager.scrollToPositionWithOffset(scrollPosition, offset);
        }
    }

    @NotNull
    @Override
    public View getContentView() {
        // Returns the grid's RecyclerView and fails at once if the layout lacks it.
        View contentView = getView().findViewById(R.id.rv_library_all_photos);
        Intrinsics.checkNotNullExpressionValue(contentView, "rv_library_all_photos");
        return contentView;
    }

    @Override
    public void reloadData() {
        // Unlike the first load in onViewCreated, this reload keeps the current filter flags.
        getMainViewModel().getMediaDataByAllPhotos(filterPhotos, filterVideos);
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed", new Object[0]);
        ((MainActivity) requireActivity()).openPhotoDetail(pendingMedia, "", AlbumsTabType.NONE);
    }

    /**
     * Restores the no-selection state: both icons are disabled, through setEnabled and through
     * ViewUtils.disableIcon, and the counter shows the select-items prompt.
     */
    public final void updateSelectionUi() {

        View actionView = getView().findViewById(R.id.iv_action);
        ImageView actionIcon = (ImageView) actionView;
        actionIcon.setEnabled(false);
        ((ImageView) getView().findViewById(R.id.iv_delete)).setEnabled(false);

        View ivAction = getView().findViewById(R.id.iv_action);
        Intrinsics.checkNotNullExpressionValue(ivAction, "iv_action");
        ViewUtils.disableIcon((ImageView) ivAction);

        View ivDelete = getView().findViewById(R.id.iv_delete);
        Intrinsics.checkNotNullExpressionValue(ivDelete, "iv_delete");
        ViewUtils.disableIcon((ImageView) ivDelete);
        TextView tvSelectNumber = getView().findViewById(R.id.tv_select_number);

        tvSelectNumber.setText(getResources().getString(R.string.library_all_photos_select_items));
    }

    public final void refreshDateHeaders(boolean forceUpdate) {
        // The list is rebuilt from scratch in mediaList order, one date string per item, so header
        // lookups by adapter position line up as long as the two lists match.
        listPhotoDate.clear();
        ArrayList<MediaData> allPhotos = mediaList;
        for (MediaData media : allPhotos) {
            String mediaTimestamp = media.dateModified;
            String mediaDate = ViewUtils.getDate(mediaTimestamp);
            listPhotoDate.add(mediaDate);
        }
        // With forceUpdate false, the header keeps its text when the first visible position still
        // equals currentDayPos.
        updateHeaderDate(forceUpdate);
    }

    public final void updateHeaderDate(boolean forceUpdate) {
        GridLayoutManager layoutManager = gridLayoutManager;
        // Both visible positions are -1 when no cell is laid out. Execution then falls through and
        // blanks the header.
        if (layoutManager.findFirstVisibleItemPosition() != -1) {
            layoutManager = gridLayoutManager;
            if (layoutManager.findLastVisibleItemPosition() != -1) {
                int firstVisibleDayPos = gridLayoutManager.findFirstVisibleItemPosition();
                // The header is only redrawn when the first visible cell moved or a refresh is
                // forced.
                if ((firstVisibleDayPos == currentDayPos) && (!forceUpdate)) {
                    return;
                }
                // An empty date list skips the lookup, but currentDayPos still moves, so the next
                // unforced call with the same position returns early.
                if (!listPhotoDate.isEmpty()) {
                    String datetime = listPhotoDate.get(firstVisibleDayPos);
                    Intrinsics.checkNotNullExpressionValue(datetime, "listPhotoDate[firstVisibleDayPos]");
                    if (Intrinsics.areEqual(datetime, "")) {
                        // Example: with labels ["", "Mon 3"] and position 0, the header shows "Mon
                        // 3". An empty label on the last item leaves the header text as it was.
                        if (firstVisibleDayPos + 1 < listPhotoDate.size()) {
                            ((TextView) (getView().findViewById(R.id.tv_all_photos_header))).setText(listPhotoDate.get(firstVisibleDayPos + 1));
                        }
                    } else {
                        ((TextView) (getView().findViewById(R.id.tv_all_photos_header))).setText(datetime);
                    }
                }
                // Recorded even when no text was set, because the position is what the early
                // return compares against.
                currentDayPos = firstVisibleDayPos;
                return;
            }
        }
        ((TextView) (getView().findViewById(R.id.tv_all_photos_header))).setText("");
    }

    @Override
    public void onSelectionChanged(@NotNull ArrayList<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty selection returns the bar to its disabled state.
        if (list.size() == 0) {
            updateSelectionUi();
        } else {
            ((ImageView) getView().findViewById(R.id.iv_action)).setEnabled(true);
            ((ImageView) getView().findViewById(R.id.iv_delete)).setEnabled(true);
            View iconView = getView().findViewById(R.id.iv_action);
            Intrinsics.checkNotNullExpressionValue(iconView, "iv_action");
            ImageView icon = (ImageView) iconView;
            ViewUtils.enableIcon(icon);
            iconView = getView().findViewById(R.id.iv_delete);
            Intrinsics.checkNotNullExpressionValue(iconView, "iv_delete");
            icon = (ImageView) iconView;
            ViewUtils.enableIcon(icon);
            // This branch only sees sizes of 1 or more, so the singular string is used for exactly
            // one item and the plural for two or more.
            if (list.size() <= 1) {
                ((TextView) (getView().findViewById(R.id.tv_select_number))).setText(list.size() + " " + getString(R.string.photo_selected));
            } else {
                ((TextView) (getView().findViewById(R.id.tv_select_number))).setText(list.size() + " " + getString(R.string.photos_selected));
            }
        }

    }

    /**
     * Enters or leaves selection mode. The bottom bar, the library navigation and the select-items
     * bar swap visibility, and adapter.enabled follows the chosen branch.
     */
    public final void toggleSelectMode() {
        // Select mode is read from the label text, not from the adapter. This branch runs only
        // when tv_select shows exactly library_all_photos_select, so whatever else sets that label
        // decides which branch the next tap takes.
        if (Intrinsics.areEqual(((TextView) getView().findViewById(R.id.tv_select)).getText(), getResources().getString(R.string.library_all_photos_select))) {

            TextView tvSelect = getView().findViewById(R.id.tv_select);
            tvSelect.setText(getResources().getString(R.string.library_all_photos_cancel));
            getMainActivity().hideBottomBar();

            View rlLibraryTab = getLibraryTabFragment().getView();
            View rlNavigationLibrary = rlLibraryTab.findViewById(R.id.rl_navigate_library);
            Intrinsics.checkNotNullExpressionValue(rlNavigationLibrary, "rl_navigate_library");

            ViewUtils.hide(rlNavigationLibrary);

            View llSelectItems = getView().findViewById(R.id.ll_select_items);
            Intrinsics.checkNotNullExpressionValue(llSelectItems, "ll_select_items");
            View selectItems = llSelectItems;
            ViewUtils.show(selectItems);
            allPhotosAdapter.enabled = true;


        } else {
            View tvSelect = getView().findViewById(R.id.tv_select);
            TextView selectText = (TextView) tvSelect;
            selectText.setText(getResources().getString(R.string.library_all_photos_select));
            getMainActivity().showBottomBar();
            getLibraryTabFragment().showLibraryNavigation();

            View llSelectItems = getView().findViewById(R.id.ll_select_items);
            Intrinsics.checkNotNullExpressionValue(llSelectItems, "ll_select_items");
            View selectItems = llSelectItems;
            ViewUtils.hide(selectItems);
            allPhotosAdapter.enabled = false;
        }

        // Both branches drop any existing selection and reset the icons and counter, so a mode
        // change never carries checked items over.
        allPhotosAdapter.clearSelection();
        updateSelectionUi();
    }

    /**
     * Posts the flags for other subscribers first, then reloads the list with the same pair.
     */
    public final void postFilterChanged() {
        EventBus.getDefault().post(new FilterState(filterPhotos, filterVideos));
        getMainViewModel().getMediaDataByAllPhotos(filterPhotos, filterVideos);
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded", new Object[0]);
    }

    /**
     * The starting value of currentDayPos.
     */
    public static final int INITIAL_VALUE = 0;

}
