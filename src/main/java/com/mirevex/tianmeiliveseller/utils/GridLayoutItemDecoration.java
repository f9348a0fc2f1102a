/*
 * Draws grid lines around RecyclerView cells. getItemOffsets reserves a strip of size pixels to
 * the right of and below every cell. onDraw then paints the divider into exactly those strips for
 * each child on screen.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: the given drawable is drawn on the right and bottom edge of every cell, as thick
 * as the drawable's intrinsic height.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int size;

    public GridLayoutItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // Sets the line width in both directions; the drawable needs an intrinsic height, because
        // one without reports -1.
        size = divider.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell, including the last column and the last row, gets both strips.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom+size, so it also fills the corner where the two
            // strips meet.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size);
            divider.draw(c);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            divider.draw(c);
        }
    }
}
