// Stands in for the image picker library's chosen image.
package com.app.image.picker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
