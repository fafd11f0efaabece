/*
 * Supplies the default color choices as lowercase hex strings in #rrggbb form.
 */
package app.paint;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class Palette {
    @NotNull
    public static final ArrayList<String> defaultColors() {
        // Builds a new 22-entry ArrayList on every call, so each caller may change its own list.
        return CollectionsKt.arrayListOf("#ff6961", "#ff964f", "#fdfd96", "#befd73", "#b2fba5", "#bee7a5", "#c8ffb0",
                "#89cff0", "#9adedb", "#99c5c4", "#aaf0d1", "#d6fffe", "#dea5a4", "#f49ac2", "#f4bfff", "#ff9899",
                "#ffb7ce", "#ca9bf7", "#e9d1bf", "#cfcfc4", "#aa9499", "#836953");
    }
}
