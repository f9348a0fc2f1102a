/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.mirevex.tianmeiliveseller.bean.search;

public class SearchLiveItem {
}
