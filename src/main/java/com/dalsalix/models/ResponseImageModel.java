/*
 * Gson model for the images part of an API reply: the JSON field motivation_image fills this list,
 * which starts empty and so stays non-null when the field is absent.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseImageModel {

    @Expose
    @SerializedName("motivation_image")
    private List<ImagesListModel> imagesArrayList = new ArrayList<>();

    public List<ImagesListModel> getImagesArrayList() {
        return imagesArrayList;
    }

    public void setImagesArrayList(List<ImagesListModel> imagesArrayList) {
        this.imagesArrayList = imagesArrayList;
    }
}
