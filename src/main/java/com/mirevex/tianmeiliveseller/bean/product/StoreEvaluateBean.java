/*
 * Exposes a title, a score and level text as Strings through getters only, and nothing in this
 * class assigns them.
 */
package com.mirevex.tianmeiliveseller.bean.product;

public class StoreEvaluateBean {

    private String title;
    private String score;
    private String levelText;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getLevelText() {
        return levelText;
    }

}
