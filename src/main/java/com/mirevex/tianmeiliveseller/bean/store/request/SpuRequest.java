/*
 * Groups an integer listType with a SpuPageParm paging object. They start as 0 and null until
 * their setters are called.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

public class SpuRequest {
    private int listType;
    private SpuPageParm pageParm;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public SpuPageParm getPageParm() {
        return pageParm;
    }

    public void setPageParm(SpuPageParm pageParm) {
        this.pageParm = pageParm;
    }
}
