/*
 * Zero-argument callback that moves the current selection. It shows loading, hides the selection
 * sheet, then launches MoveToHiddenCoroutine on the view model's scope with the IO dispatcher. The
 * coroutine receives the selected media and a CallerFragmentRefreshAction bound to the activity.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import app.media.model.MediaData;

import gallery.aspectratio.ViewUtils;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MoveToHiddenAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity this$0;

    public MoveToHiddenAction(MainActivity mainActivity) {
        super(0);
        this.this$0 = mainActivity;
    }

    @Override
    public final Unit invoke() {
        // This is a reference to the activity's list, taken before the sheet is hidden, and that
        // same list object is what the coroutine receives.
        ArrayList<MediaData> selectedMediaList = this.this$0.selectedMedia;
        this.this$0.showLoading();
        this.this$0.hideSelectBottomSheet(true);
        MainViewModel mainViewModel = this.this$0.mainViewModel;
        CallerFragmentRefreshAction onDone = new CallerFragmentRefreshAction(this.this$0);
        // Moves the selected media off the main thread and reports back when done
        ViewUtils.launch(mainViewModel.scope, Dispatchers.getIO(), null, new MoveToHiddenCoroutine(selectedMediaList, onDone, null), 2, null);
        return Unit.INSTANCE;
    }
}
