/*
 * Enumerates the outcomes the crop screen tells apart: none, done, cancel and revert.
 */
package app.crop.ui;

public enum CropAction {
    None,
    Done,
    Cancel,
    Revert
}
