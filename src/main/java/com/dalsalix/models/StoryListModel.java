/*
 * One story entry as Gson reads it, carrying only story_title.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoryListModel {

    @Expose
    @SerializedName("story_title")
    private String storyTitle;

    public String getStoryTitle() {
        return storyTitle;
    }
}
