/*
 * The three brush modes a BrushFragment records in its brushMode field.
 */
package app.drawing.fragment;

public enum BrushTool {
    Paint,
    Blur,
    Eraser
}
