/*
 * Wraps a product's picture list so it can travel between screens as a single Serializable extra.
 * Every object in that graph, the nested ImageBean included, must be Serializable.
 */
package com.mirevex.tianmeiliveseller.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures of one product, handed to PhotosListActivity as a Serializable extra.
 */
public class ProductListBean implements Serializable {
    /**
     * The list instance must itself be serializable (an ArrayList is), or passing the bean as an
     * extra fails at runtime.
     */
    private List<ImageBean> images;

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public static class ImageBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
