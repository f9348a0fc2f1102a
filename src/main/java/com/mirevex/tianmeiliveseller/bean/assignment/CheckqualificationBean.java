/*
 * Wraps one integer qualification flag; the setter stores any value, not only the documented 0 or
 * 1.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

public class CheckqualificationBean {

    /**
     * qualifications : 0
     */

    private int qualifications;//是否有资格 0-无资格  1-有资格

    public int getQualifications() {
        return qualifications;
    }

    public void setQualifications(int qualifications) {
        this.qualifications = qualifications;
    }
}
