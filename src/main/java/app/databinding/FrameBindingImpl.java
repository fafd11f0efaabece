/*
 * Binds a layout made of one FrameLayout and no variables. The constructor maps that view, clears
 * its tag, tags the root with this binding and requests a first pass. The dirty flag only records
 * a pending pass: executeBindings clears it without touching the frame, and invalidateAll sets it
 * again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl extends FrameBinding  {

    public long mDirtyFlags = -1L;

    public FrameBindingImpl(DataBindingComponent component, View view) {
        // A count of 1 with no id table yields a one-slot array, and slot 0 is cast to the
        // FrameLayout.
        super(component, view, 0, (FrameLayout)mapBindings(component, view, 1, null)[0]);
        frame.setTag(null);
        view.setTag(com.belnerio.gallerypro.R.id.dataBinding, this);
        synchronized (this) {
            // Starts nonzero, so hasPendingBindings is true until executeBindings clears it.
            mDirtyFlags  = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
