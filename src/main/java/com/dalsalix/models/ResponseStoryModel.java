/*
 * Gson model for the stories part of an API reply: motivation_story fills this list. It starts
 * empty, so a reply without that field yields an empty list, not null.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseStoryModel {

    @Expose
    @SerializedName("motivation_story")
    private List<StoryListModel> storyArrayList = new ArrayList<>();

    public List<StoryListModel> getStoryArrayList() {
        return storyArrayList;
    }

    public void setStoryArrayList(List<StoryListModel> storyArrayList) {
        this.storyArrayList = storyArrayList;
    }
}
