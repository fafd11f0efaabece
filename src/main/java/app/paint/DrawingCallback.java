package app.paint;

/**
 * Listener for drawing events, registered with DrawingView.setViewToReceiveCallback.
 */
public interface DrawingCallback {
    void onDrawStart();

    void onDrawEnd();

    void onUndo();

    void onRedo();
}
