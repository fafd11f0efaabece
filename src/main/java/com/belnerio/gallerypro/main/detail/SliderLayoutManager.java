package com.belnerio.gallerypro.main.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.s.c.p;
import f.s.c.x;

import j.q.c.h_2;

public final class SliderLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;

    public interface OnItemCenteredListener {
        void onItemCentered(int position);
    }

    public OnItemCenteredListener onItemCenteredListener;

    @Override
    public void A0(int state) {
        // Any state other than 0 returns before a centered child is looked up.
        if (!Integer.valueOf(state).equals(0)) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            h_2.l("recyclerView");
            throw null;
        }
        // Midpoint of the view's bounds: left 100, right 500 gives 400 / 2 + 100 = 300.
        int horizontalCenter = (((recyclerView.getRight() - recyclerView.getLeft()) / 2) + recyclerView.getLeft());
        // A child is chosen only if its center is strictly closer than the view's width.
        int noneOffset = recyclerView.getWidth();
        int defaultPosition = -1;
        // Find the child whose center is closest to the horizontal center
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int i = 0;
            do {
                i++;
                View child = recyclerView.getChildAt(i - 1);
                int childHalfSize = ((F(child) - C(child)) / 2);
                int childCenterPos = (C(child) + childHalfSize);
                int offset = Math.abs(childCenterPos - horizontalCenter);
                if (offset < noneOffset) {
                    noneOffset = offset;
                    defaultPosition = recyclerView.getChildLayoutPosition(child);
                }
            } while (i < childCount);
        }
        // With no children, or none closer than the width, the listener receives -1.
        OnItemCenteredListener onItemCenteredListener = this.onItemCenteredListener;
        if (onItemCenteredListener != null) {
            onItemCenteredListener.onItemCentered(defaultPosition);
        }
    }

    public final void scaleChildrenByDistance() {
        float viewCenter = p_2 / 2f;
        int childCount = y();
        if (childCount > 0) {
            int index = 0;
            do {
                index++;
                View child = x(index - 1);
                // A null child ends the whole pass, so later children keep their previous scale.
                if (child == null) {
                    return;
                }
                float childCenterPos = (F(child) + C(child)) / 2f;
                float distanceFromCenter = (viewCenter - childCenterPos);
                // With p_2 1000 and a distance of 250, this is sqrt(0.25) = 0.5, giving a scale of
                // 1 - 0.33 = 0.67.
                float absoluteOffset = (float) Math.sqrt(Math.abs(distanceFromCenter) / p_2);
                // Children further from the center are drawn smaller
                float scale = ((1) - absoluteOffset * 0.66f);

                child.setScaleX(scale);
                child.setScaleY(scale);
            } while (index < childCount);
        }
    }

    public SliderLayoutManager(Context context) {
        super(1, false);
        C1(0);
    }

    @Override
    public int K0(int dx, RecyclerView.v recycler, RecyclerView.a0 state) {
        int orientation = r;
        // Any orientation other than 0 returns 0 without calling super.K0 or rescaling.
        if (orientation == 0) {
            int scrolled = super.K0(dx, recycler, state);
            scaleChildrenByDistance();
            return scrolled;
        }
        return 0;
    }

    @Override
    public void e0(RecyclerView view) {
        h_2.c(view);
        recyclerView = view;
        RecyclerView five = recyclerView;
        if (five == null) {
            h_2.l("recyclerView");
            throw null;
        }
        five.setOnFlingListener(null);
        x snapHelper = new p();
        RecyclerView attached = this.recyclerView;
        if (attached == null) {
            h_2.l("recyclerView");
            throw null;
        }
        snapHelper.a(attached);
    }

    @Override
    public void t0(RecyclerView.v recycler, RecyclerView.a0 state) {
        h_2.e(state, "state");
        super.t0(recycler, state);
        // Scaling comes after super.t0 because it reads the child positions that call leaves.
        scaleChildrenByDistance();
    }
}
