/*
 * One image entry as Gson reads it, with img_url giving the image's address.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesListModel {

    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
