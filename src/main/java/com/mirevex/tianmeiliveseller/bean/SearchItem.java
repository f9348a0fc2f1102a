/*
 * Declares an empty class with no state or behaviour of its own.
 */
package com.mirevex.tianmeiliveseller.bean;

public class SearchItem {
}
