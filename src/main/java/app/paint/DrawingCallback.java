/*
 * Notifications for when undo or redo becomes available or unavailable.
 */
package app.paint;

public interface DrawingCallback {
    void onRedoAvailable();

    void onUndoUnavailable();

    void onUndoAvailable();

    void onRedoUnavailable();
}
