/*
 * Holds one street name in a public field, with no accessors or checks.
 */
package com.mirevex.tianmeiliveseller.bean.cityselector;

public class StreetItem  {

    public String streetName;
}
