package com.mirevex.tianmeiliveseller.bean.order;

/**
 * Pairs an image URL with a flag saying whether to add a credential.
 */
public class CredenialBean {
    private boolean addCredenial;
    private String url;

    /**
     * The arguments come URL first and flag second, the reverse of the field order. This
     * constructor is the only way to create the object.
     */
    public CredenialBean(String url, boolean addCredenial) {
        this.url = url;
        this.addCredenial = addCredenial;
    }

    public boolean isAddCredenial() {
        return addCredenial;
    }

    public void setAddCredenial(boolean addCredenial) {
        this.addCredenial = addCredenial;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
