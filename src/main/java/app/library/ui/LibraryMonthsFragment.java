/*
 * Shows media grouped by month in a vertical list. In onViewCreated it registers dark-mode and
 * month-list observers on the view lifecycle and requests the month data both before and after the
 * adapter and layout manager are attached. Clicking a month switches the library to the Days tab
 * and passes the clicked id to showFragment, with this fragment as the one being left.
 * onPathSelected scrolls a chosen item to just above the list's vertical centre.
 */
package app.library.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import app.gallery.library.adapter.MonthAdapter;
import app.media.model.MediaData;
import app.ui.base.BaseLibraryFragment;
import app.selection.request.ReloadLanguageEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

import java.util.ArrayList;

public final class LibraryMonthsFragment extends BaseLibraryFragment {

    /**
     * The adapter gets this same list object, and id lookups in onPathSelected search it.
     */
    public ArrayList<MediaData> mediaByMonths= new ArrayList<>();
    /**
     * Replaced each time a view is created; onPathSelected scrolls through it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Created in onViewCreated; the language-reload handler redraws through it.
     */
    public MonthAdapter monthAdapter;


    @Override
    public void reloadData() {
        // Reloaded results arrive through the month-list observer.
        getMainViewModel().getMediaDataByMonths();
    }

    @Override
    public void onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed");
    }

    @Override
    public void onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded");
    }

    @Override
    public void onPathSelected(String mediaId){
        // Takes the first item with a matching id; if there is none, the method returns without
        // scrolling.
        MediaData selectedMediaData = mediaByMonths.stream()
                .filter(mediaData -> mediaId.equals(mediaData.id))
                .findFirst()
                .orElse(null);

        if (selectedMediaData == null) return;

        final int index = mediaByMonths.indexOf(selectedMediaData);

        if (index == -1) return;

        // Only the first subtraction is halved: a 1200px list, 300px for _300sdp and 14px for
        // _14sdp give (1200 − 300) / 2 − 14 = 436.
        layoutManager.scrollToPositionWithOffset(index, (rvLibraryMonth().getHeight()
                - requireContext().getResources().getDimensionPixelSize(R.dimen._300sdp)) / 2
                - requireContext().getResources().getDimensionPixelSize(R.dimen._14sdp)
        );
    }


    /**
     * Subscribe to receive messages.
     */
    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent event) {
        // Rebinds every row so that text depending on the language is redrawn.
        monthAdapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView() {
        return rvLibraryMonth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_months;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A layout manager serves one list, so each new view gets its own.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new MonthsThemeObserver(this));
        getMainViewModel().mediaByMonths.observe(getViewLifecycleOwner(), new MonthListObserver(this));
        getMainViewModel().getMediaDataByMonths();

        ArrayList<MediaData> imageList = mediaByMonths;
        boolean isDarkMode = getMainViewModel().isDarkMode.getValue();

        // Hands the clicked id to showFragment for the Days fragment, which may use it to scroll
        // to that item.
        Function1<String, Unit> onItemClickListener = mediaId -> {
            getLibraryTabFragment().selectTab("library_days_id");
            getLibraryTabFragment().showFragment(getLibraryTabFragment().getDaysFragment(), getLibraryTabFragment().getMonthsFragment(), mediaId);
            return Unit.INSTANCE;
        };

        monthAdapter = new MonthAdapter(imageList, isDarkMode, onItemClickListener);

        rvLibraryMonth().setAdapter(monthAdapter);
        rvLibraryMonth().setLayoutManager(layoutManager);
        // Requested a second time, after the adapter and layout manager are attached.
        getMainViewModel().getMediaDataByMonths();
    }

    // Looked up on each call; null while the fragment has no view.
    private RecyclerView rvLibraryMonth() {
        View root = getView();
        return (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_library_month));
    }
}
