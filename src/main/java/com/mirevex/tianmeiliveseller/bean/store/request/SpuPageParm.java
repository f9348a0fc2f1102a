/*
 * Carries the list query's page, page size and keyword; it has only setters, so all three values
 * are put in before the request is made.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

/**
 * Paging part of SpuRequest: page number (from 1), page size and search keyword.
 */
public class SpuPageParm {
    private int page;
    private int limit;
    private String keyWord;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
