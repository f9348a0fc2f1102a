/*
 * Unchecked, so it travels up through callers without throws clauses, and getMessage returns the
 * server's text.
 */
package com.mirevex.tianmeiliveseller.http.exception;

/**
 * A response the server answered with a failure code; the message is the server's.
 */
public class ApiException extends RuntimeException {

    public ApiException(int code, String message) {
        super(message);
    }
}
