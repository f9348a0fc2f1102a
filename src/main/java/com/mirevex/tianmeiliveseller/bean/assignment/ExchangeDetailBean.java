/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

class ExchangeDetailBean {
}
