/*
 * Builds one AspectRatioItemViewState for each AspectRatio constant and shows them in a horizontal
 * list. aspectRatioItemViewStateList is the source of truth for these states. The adapter keeps
 * its own copy, so every change to the list (colour, exclusion, selection) ends with updateItems,
 * which copies the list and rebinds all cells. Selection is kept as one isSelected flag per state
 * plus selectedIndex, a position in the current, possibly filtered, list. A tap on a cell hands
 * that cell's state to an AspectRatioSelectionHandler built for this view.
 */
package com.belnerio.gallerypro.aspectratio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.AspectRatioItemBinding;
import gallery.aspectratio.AspectRatioItemViewState;
import gallery.aspectratio.AspectRatioSelectionHandler;
import gallery.aspectratio.item.AspectRatio;
import gallery.aspectratio.item.AspectRatioItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The crop screen's ratio picker: one cell per AspectRatio (less the excluded ones), one of them
 * selected; a tap selects it and tells onItemSelectedListener.
 */
public class AspectRatioRecyclerView extends RecyclerView {
    /**
     * The list is replaced, not mutated, when ratios are excluded, so a reference taken earlier
     * goes stale.
     */
    public List<AspectRatioItemViewState> aspectRatioItemViewStateList = new ArrayList<>();
    /**
     * A position in the current list, not an AspectRatio ordinal; it is reset to 0 after an
     * exclusion.
     */
    public int selectedIndex;
    public final AspectRatioAdapter aspectRatioAdapter;
    public Function1<AspectRatioItemViewState, Unit> onItemSelectedListener;

    public AspectRatioRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The labels are paired with the constants by index, so their order must follow the
        // declaration order of AspectRatio.values().
        int[] names = {R.string.aspect_free, R.string.aspect_1_1, R.string.aspect_4_3, R.string.aspect_3_4,
                R.string.aspect_16_9, R.string.aspect_9_16, R.string.aspect_3_2, R.string.aspect_2_3};
        AspectRatio[] ratios = AspectRatio.values();
        for (int i = 0; i < ratios.length; i++) {
            AspectRatioItem item = new AspectRatioItem(R.dimen.aspect_item_width, R.dimen.aspect_item_height, 0,
                    names[i], ContextCompat.getColor(context, R.color.blue), Color.DKGRAY, Color.WHITE,
                    Color.LTGRAY, ratios[i]);
            // Only the first constant starts selected, while selectedIndex keeps its default of 0,
            // which matches.
            aspectRatioItemViewStateList.add(new AspectRatioItemViewState(item, i == 0));
        }
        aspectRatioAdapter = new AspectRatioAdapter();
        aspectRatioAdapter.updateItems(aspectRatioItemViewStateList);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(aspectRatioAdapter);
    }

    /** The selected cell's colour, a colour resource. */
    public void setActiveColor(int colorRes) {
        // The colour resource is resolved once and written into every item, so cells bound later
        // also pick it up.
        int color = ContextCompat.getColor(getContext(), colorRes);
        for (AspectRatioItemViewState state : aspectRatioItemViewStateList) {
            state.aspectRatioItem.activeColor = color;
        }
        aspectRatioAdapter.updateItems(aspectRatioItemViewStateList);
    }

    public void excludeAspectRatios(AspectRatio... excluded) {
        // With no arguments nothing is removed, but the selection still moves to the first cell.
        List<AspectRatio> list = Arrays.asList(excluded);
        List<AspectRatioItemViewState> kept = new ArrayList<>();
        for (AspectRatioItemViewState state : aspectRatioItemViewStateList) {
            if (!list.contains(state.aspectRatioItem.aspectRatio)) {
                kept.add(state);
            }
        }
        aspectRatioItemViewStateList = kept;
        // The first remaining cell becomes selected because the old position may now point at
        // another ratio or past the end.
        selectPosition(0);
    }

    public void setItemSelectedListener(Function1<AspectRatioItemViewState, Unit> listener) {
        onItemSelectedListener = listener;
    }

    /** Marks the cell at position as the only selected one. */
    public void selectPosition(int position) {
        // Every flag is rewritten, so only one cell ends up selected; a position outside the list
        // clears all of them but is still stored in selectedIndex.
        for (int i = 0; i < aspectRatioItemViewStateList.size(); i++) {
            aspectRatioItemViewStateList.get(i).isSelected = i == position;
        }
        selectedIndex = position;
        aspectRatioAdapter.updateItems(aspectRatioItemViewStateList);
    }

    public void selectItem(int position) {
        selectPosition(position);
    }

    public final class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioViewHolder> {
        private final List<AspectRatioItemViewState> items = new ArrayList<>();

        public void updateItems(List<AspectRatioItemViewState> newItems) {
            // The items are copied instead of kept by reference, which is why the view must call
            // this after each change to its own list.
            items.clear();
            items.addAll(newItems);
            // The whole list is rebound, since a selection change touches two cells and a colour
            // change touches all of them.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AspectRatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AspectRatioItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_aspect_ratio, parent, false);
            return new AspectRatioViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull AspectRatioViewHolder holder, int position) {
            AspectRatioItemViewState state = items.get(position);
            holder.binding.setItem(state);
            // Binding at once keeps a recycled cell from showing its previous state for a frame.
            holder.binding.executePendingBindings();
            // The listener captures this position's state object, so a tap reports the state as it
            // was bound, even after the list is later replaced.
            holder.itemView.setOnClickListener(v -> new AspectRatioSelectionHandler(AspectRatioRecyclerView.this).invoke(state));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class AspectRatioViewHolder extends RecyclerView.ViewHolder {
        public final AspectRatioItemBinding binding;

        public AspectRatioViewHolder(AspectRatioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
