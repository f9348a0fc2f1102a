/*
 * Built with one of two constructors: the count form leaves keyWord null and the keyword form
 * leaves count at 0, so a receiver reads only the field that matches the event it got.
 */
package com.mirevex.tianmeiliveseller.bean.store.event;

/**
 * Event payload of the goods manage tabs: a 1-based tab position with either its goods count
 * ("manage_tab_goods_num") or a search keyword ("manage_search_goods").
 */
public class ManageTab {
    /**
     * 1-based, so the first tab is 1; subtract one before using it as a list index.
     */
    private int position;
    private int count;
    private String keyWord;

    public ManageTab(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public ManageTab(int position, String keyWord) {
        this.position = position;
        this.keyWord = keyWord;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
