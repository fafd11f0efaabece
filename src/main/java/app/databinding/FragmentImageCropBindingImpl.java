/*
 * Wires the crop screen's fifteen layout views into the binding. A static table gives each view
 * with an id its slot in the array that mapBindings fills. The private constructor casts each slot
 * to its view type, passes the views to the superclass and tags the root with this binding. The
 * dirty flags only record whether a pass is pending: executeBindings clears them without touching
 * any view, and invalidateAll sets them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.crop.state.CropFragmentViewState;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.aspectratio.AspectRatioRecyclerView;
import com.belnerio.gallerypro.crop.cropview.CropView;

public class FragmentImageCropBindingImpl extends FragmentImageCropBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are layout view ids and values are the slot mapBindings fills for that view. Slot 0
        // has no entry because it holds the root CoordinatorLayout, and fifteen slots are
        // requested in all.
        sViewsWithIds.put(R.id.ll_top_bar, 2);
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.bt_flip_x, 3);
        sViewsWithIds.put(R.id.bt_rotate, 4);
        sViewsWithIds.put(R.id.bt_revert, 5);
        sViewsWithIds.put(R.id.cropView, 6);
        sViewsWithIds.put(R.id.rl_ratio, 7);
        sViewsWithIds.put(R.id.rv_AspectRatios, 8);
        sViewsWithIds.put(R.id.rl_bottom_view, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.bt_rotation, 11);
        sViewsWithIds.put(R.id.bt_doodle, 12);
        sViewsWithIds.put(R.id.tv_done, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
    }

    public long mDirtyFlags = -1L;

    public FragmentImageCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass
    private FragmentImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its layout view and passed in the order of the
        // superclass parameters. A wrong slot number would either throw ClassCastException here or
        // bind the wrong view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[11]
                , (CoordinatorLayout) bindings[0]
                , (CropView) bindings[6]
                , (FrameLayout) bindings[14]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[7]
                , (AspectRatioRecyclerView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[13]);
        this.cropRootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be found again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts nonzero, so hasPendingBindings is true until executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(CropFragmentViewState state) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be set through the generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
