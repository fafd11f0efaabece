package app.view.clickdelay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer<Object> {
    public final Observer<Object> delegate;
    public final LiveData<?> source;

    public OneShotObserver(Observer<Object> delegate, LiveData<?> source) {
        this.delegate = delegate;
        this.source = source;
    }

    /**
     * This will be called when the LiveData object notifies its observers.
     *
     * @param value The new data.
     */
    @Override
    public void onChanged(Object value) {
        delegate.onChanged(value);
        // Unregistering right after forwarding means the delegate receives only the first value
        // delivered to this observer.
        source.removeObserver(this);
    }
}
