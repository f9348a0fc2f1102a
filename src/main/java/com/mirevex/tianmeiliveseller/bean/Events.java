/*
 * Wraps an EventBus post: subscribers match on id and cast getEvent to the T they expect.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * EventBus message: an id naming what happened and an optional payload.
 */
public class Events<T> {

    private String id;
    private T event;

    /**
     * Leaves event null, for notices that carry only an id.
     */
    public Events(String id) {
        this.id = id;
    }

    public Events(String id, T event) {
        this.id = id;
        this.event = event;
    }

    public String getId() {
        return id;
    }

    public T getEvent() {
        return event;
    }
}
