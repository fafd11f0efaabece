/*
 * Screen kinds that decide how DrawingView composites its stroke layer over the photo.
 */
package app.paint;

public enum ScreenType {
    BRUSH,
    HAIR,
    SKIN;
}
