/*
 * Tools that DrawingView.setCurrentDrawingMode sets up its live stroke paint for.
 */
package app.paint;

public enum DrawingMode {
    PAINT,
    BLUR,
    ERASER,
    HAIR,
    SKIN;
}
