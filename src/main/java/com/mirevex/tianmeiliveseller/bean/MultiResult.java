/*
 * Wraps one page of a paged response; getPageCount lets a caller tell whether more pages follow.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * 分页结果：data 为本页数据，pageCount 为总页数。
 */
public class MultiResult<T> {

    private int pageCount;
    private T data;

    public int getPageCount() {
        return pageCount;
    }

    public T getData() {
        return data;
    }
}
