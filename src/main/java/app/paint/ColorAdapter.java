/*
 * Shows a row of color swatches built from a list of color strings, marks one of them as selected,
 * and reports the tapped color and its index. The selection lives in selectedPosition, and each
 * bind compares its own position with it to show or hide the mark. A tap first calls the callback,
 * then moves the selection and rebinds every row so the old mark disappears and the new one
 * appears.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ArrayList<String> colors;
    @NotNull
    public final Function2<String, Integer, Unit> onItemClick;
    /**
     * Index of the marked swatch. It starts at 0, so the first color shows as selected before any
     * tap, and no swatch is marked if it is set outside the list's range.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorHolder, "holder");
        String color = this.colors.get(position);
        Intrinsics.checkNotNullExpressionValue(color, "colors[position]");
        colorHolder.bind(color, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ColorViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public ColorAdapter(@NotNull ArrayList<String> colors, @NotNull Function2<? super String, ? super Integer, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.colors = colors;
        // The unchecked cast narrows the wildcard type. A function that accepts supertypes of
        // String and Integer can take these arguments, so every call through the field stays
        // sound.
        this.onItemClick = (Function2<String, Integer, Unit>) onItemClick;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bind(@NotNull String color, int position) {
            Intrinsics.checkNotNullParameter(color, "color");
            // Color.parseColor accepts forms such as "#FF0000", "#80FF0000" or named colors like
            // "red", and throws IllegalArgumentException for any other string, which would fail
            // the bind. SRC_ATOP keeps the drawable's own alpha, so the swatch keeps its shape and
            // only its color changes.
            this.itemView.findViewById(R.id.item_color).getBackground()
                    .setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            if (ColorAdapter.this.selectedPosition == position) {
                View selectedMark = this.itemView.findViewById(R.id.item_color_selected);
                Intrinsics.checkNotNullExpressionValue(selectedMark, "itemView.item_color_selected");
                ViewUtils.show(selectedMark);
            } else {
                View selectedMark = this.itemView.findViewById(R.id.item_color_selected);
                Intrinsics.checkNotNullExpressionValue(selectedMark, "itemView.item_color_selected");
                ViewUtils.hide(selectedMark);
            }

            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ViewUtils.setOnSafeClickListener(view, 0L, () -> {
                // The callback runs before selectedPosition changes, so inside it the adapter
                // still reports the previous selection.
                ColorAdapter.this.onItemClick.invoke(color, position);
                ColorAdapter.this.selectedPosition = position;
                // A full refresh is used because both the previously selected row and the newly
                // selected row need to be bound again.
                ColorAdapter.this.notifyDataSetChanged();
                return Unit.INSTANCE;
            }, 1);
        }
    }
}
