/*
 * Base for screens hosted by MainActivity. While started, it forwards loading, error, refresh and
 * dialog requests to the activity and reacts to EventBus events. onStart sets isStarted and
 * registers with the bus, and onStop clears the flag and unregisters, so events and activity calls
 * only take effect between the two. The activity-scoped view model is fetched in onViewCreated.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import java.util.Objects;

import gallery.aspectratio.ViewUtils;
import app.main.MainViewModel;
import app.selection.request.NativeAdsLoadedEvent;
import app.selection.request.CallerHolder;
import app.selection.request.ReloadDataEvent;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until onViewCreated runs; afterwards it is the same instance for every fragment of the
     * host activity.
     */
    public MainViewModel mainViewModel;

    /**
     * Guards each call into the activity below; calls made while the fragment is stopped are
     * silently dropped.
     */
    public boolean isStarted;

    public abstract void reloadData();

    public abstract void onInterstitialAdsClosed();

    public abstract void onNativeAdsLoaded();

    public final MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    public final void showLoading() {

        // The cast assumes the host is a MainActivity; any other host throws ClassCastException.
        if (isStarted) {

            ((MainActivity) requireActivity()).showLoading();
        }
    }

    public final void hideLoading() {

        if (isStarted) {

            ((MainActivity) requireActivity()).hideLoading();
        }
    }

    public final void showErrorLayout() {

        if (isStarted) {

            ConstraintLayout errorLayout = (ConstraintLayout) ((MainActivity) requireActivity())
                    .findViewById(R.id.dialog_error);

            ViewUtils.show(errorLayout);
        }
    }

    public final void refreshMain() {

        if (isStarted) {

            ((MainActivity) requireActivity()).refreshMain();
        }
    }

    public final void showDialog(
            String message,
            String positiveTitle,
            Function0<Unit> onPositiveClick
    ) {

        if (isStarted) {

            ((MainActivity) requireActivity()).showDialog(
                    message,
                    positiveTitle,
                    onPositiveClick
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than this fragment, so the model outlives this view and is
        // shared.
        mainViewModel = new ViewModelProvider(
                requireActivity()
        ).get(
                MainViewModel.class
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        isStarted = true;

        // Must stay paired with the unregister in onStop, because greenrobot EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        isStarted = false;

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onEventForceReloadData(
            ReloadDataEvent event
    ) {
        // Every started subclass reloads on this event, with no caller check.
        reloadData();
    }

    @Subscribe
    public final void onEventInterstitialAdsClosed(
            CallerHolder event
    ) {
        // Only the fragment named as caller reacts, so one interstitial close does not trigger
        // every started fragment.
        if (Objects.equals(event.caller, this)) {
            onInterstitialAdsClosed();
        }
    }

    /**
     * Sticky, so an NativeAdsLoadedEvent posted earlier can reach this fragment again on each start.
     */
    @Subscribe(sticky = true)
    public final void onEventNativeAdsLoaded(
            NativeAdsLoadedEvent event
    ) {
        onNativeAdsLoaded();
    }
}
