/*
 * Handles a tapped aspect ratio state. It finds the state's position in the recycler view's list,
 * marks that position selected, pushes the list to the adapter, then notifies the view's listener.
 */
package gallery.aspectratio;

import com.belnerio.gallerypro.aspectratio.AspectRatioRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AspectRatioSelectionHandler extends Lambda<Unit>
        implements Function1<AspectRatioItemViewState, Unit> {

    public final AspectRatioRecyclerView recyclerView;

    public AspectRatioSelectionHandler(AspectRatioRecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public Unit invoke(AspectRatioItemViewState aspectRatioItemViewState) {
        AspectRatioRecyclerView recyclerView = this.recyclerView;
        List<AspectRatioItemViewState> copiedList = recyclerView.aspectRatioItemViewStateList;
        // Matches by equals, which includes isSelected; a state not in the list gives -1, which is
        // passed on unchanged.
        int selectedIndex = copiedList.indexOf(aspectRatioItemViewState);
        recyclerView.selectPosition(selectedIndex);
        recyclerView.selectedIndex = selectedIndex;
        recyclerView.aspectRatioItemViewStateList = copiedList;
        recyclerView.aspectRatioAdapter.updateItems(copiedList);
        Function1 listener = this.recyclerView.onItemSelectedListener;
        // The listener is optional; with none set, only the view and adapter are updated.
        if (listener != null) {
            listener.invoke(aspectRatioItemViewState);
        }
        return Unit.INSTANCE;
    }
}
