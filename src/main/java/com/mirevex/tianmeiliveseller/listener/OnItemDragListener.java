/*
 * A callback that reports an item dragged from one position to another.
 */
package com.mirevex.tianmeiliveseller.listener;

public interface OnItemDragListener {
    void onItemMove(int start,int end);
}
