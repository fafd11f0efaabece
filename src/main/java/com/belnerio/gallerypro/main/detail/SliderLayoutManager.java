/*
 * A horizontal carousel layout that shrinks each child by its distance from the center and snaps
 * the nearest child into the middle. onAttachedToWindow stores the RecyclerView and attaches a
 * LinearSnapHelper. Scrolling and layout both rescale the children. When scrolling settles, the
 * stored view is searched for the child nearest the center and its position goes to the listener.
 * recyclerView is the shared state, so the manager must be attached before scrolling stops.
 */
package com.belnerio.gallerypro.main.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutManager extends LinearLayoutManager {
    /**
     * Set in onAttachedToWindow; onScrollStateChanged throws if it is still null.
     */
    public RecyclerView recyclerView;

    public interface OnItemCenteredListener {
        void onItemCentered(int position);
    }

    /**
     * Optional; when null, the centered position is still computed but not reported.
     */
    public OnItemCenteredListener onItemCenteredListener;

    @Override
    public void onScrollStateChanged(int state) {
        // Any state other than idle returns before a centered child is looked up.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // With left 0 and right 1080 this gives 540.
        int horizontalCenter = (((recyclerView.getRight() - recyclerView.getLeft()) / 2) + recyclerView.getLeft());
        // Starting at the full width means a child wins only when its center is less than one
        // width away. With no children, -1 reaches the listener.
        int minOffset = recyclerView.getWidth();
        int defaultPosition = -1;
        // Find the child whose center is closest to the horizontal center
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int i = 0;
            do {
                // The index is incremented before use, so getChildAt sees 0 to childCount - 1.
                i++;
                View child = recyclerView.getChildAt(i - 1);
                int childHalfSize = ((getDecoratedRight(child) - getDecoratedLeft(child)) / 2);
                int childCenterPos = (getDecoratedLeft(child) + childHalfSize);
                int offset = Math.abs(childCenterPos - horizontalCenter);
                // Strict less-than keeps the earlier child on a tie.
                if (offset < minOffset) {
                    minOffset = offset;
                    defaultPosition = recyclerView.getChildLayoutPosition(child);
                }
            } while (i < childCount);
        }
        OnItemCenteredListener onItemCenteredListener = this.onItemCenteredListener;
        if (onItemCenteredListener != null) {
            onItemCenteredListener.onItemCentered(defaultPosition);
        }
    }

    public final void scaleChildrenByDistance() {
        float viewCenter = getWidth() / 2f;
        int childCount = getChildCount();
        if (childCount > 0) {
            int index = 0;
            do {
                index++;
                View child = getChildAt(index - 1);
                // A null child ends the loop, so later children keep their old scale.
                if (child == null) {
                    return;
                }
                float childCenterPos = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
                float distanceFromCenter = (viewCenter - childCenterPos);
                // With a width of 1000 and a distance of 250, this is sqrt(0.25) = 0.5, giving a scale of
                // 1 - 0.33 = 0.67.
                float absoluteOffset = (float) Math.sqrt(Math.abs(distanceFromCenter) / getWidth());
                // Children further from the center are drawn smaller
                float scale = ((1) - absoluteOffset * 0.66f);

                child.setScaleX(scale);
                child.setScaleY(scale);
            } while (index < childCount);
        }
    }

    public SliderLayoutManager(Context context) {
        // VERTICAL goes to the superclass, then setOrientation switches to HORIZONTAL, which is
        // the orientation that takes effect.
        super(context, VERTICAL, false);
        setOrientation(HORIZONTAL);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        // Any orientation other than HORIZONTAL returns 0 without scrolling or rescaling.
        if (orientation == HORIZONTAL) {
            // The superclass returns the distance actually scrolled. Children are rescaled after
            // it moves them.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildrenByDistance();
            return scrolled;
        }
        return 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        Intrinsics.checkNotNull(view);
        recyclerView = view;
        RecyclerView attachedView = recyclerView;
        if (attachedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set, so any existing one is cleared first.
        attachedView.setOnFlingListener(null);
        SnapHelper snapHelper = new LinearSnapHelper();
        RecyclerView attached = this.recyclerView;
        if (attached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // After a fling, LinearSnapHelper settles the child nearest the center into the middle, so
        // the idle-state search usually finds an item in the middle.
        snapHelper.attachToRecyclerView(attached);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Throws at once if the layout state is null.
        Intrinsics.checkNotNullParameter(state, "state");
        super.onLayoutChildren(recycler, state);
        // Scaling comes after super.onLayoutChildren because it reads the child positions that call leaves.
        scaleChildrenByDistance();
    }
}
