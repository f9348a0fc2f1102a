/*
 * Tells ItemTouchHelper which cells may be dragged and where they may drop, and passes each
 * accepted move to OnItemDragListener. This class does not reorder anything, so the listener has
 * to reorder the data and update the adapter itself.
 */
package com.mirevex.tianmeiliveseller.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.listener.OnItemDragListener;

/**
 * Long-press drag for the goods image grids. Picture cells (view type 0) move in all directions
 * and report each move to the listener; the add button (view type 1) neither moves nor takes a
 * picture's place. The caller's isEdit flag changes nothing here.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private final OnItemDragListener listener;

    public ItemDragHelperCallBack(OnItemDragListener listener, boolean isEdit) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == 1) {
            return makeMovementFlags(0, 0);
        }
        // The swipe flags are 0, so no cell can be swiped away and onSwiped is not reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target.getItemViewType() == 1) {
            // Refusing the add button as a target keeps it in its slot however the pictures are
            // dragged.
            return false;
        }
        // Reports adapter positions as they stand now, before the listener has moved anything.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
