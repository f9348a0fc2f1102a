/*
 * Describes one entry in an image list: a thumbnail URL together with an add flag.
 */
package com.mirevex.tianmeiliveseller.bean;

public class AddImagesBean {
    private String thumbUrl;
    private boolean add;

    public AddImagesBean(){

    }

    /**
     * Sets only the flag, so thumbUrl stays null until setThumbUrl is called.
     */
    public AddImagesBean(boolean add){
        this.add=add;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
