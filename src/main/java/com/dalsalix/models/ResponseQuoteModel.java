/*
 * Gson model for the quotes part of an API reply: motivation_status fills this list.
 * QuotesFragment reads it through getQuotesArrayList and copies the items into its own list.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseQuoteModel {

    @Expose
    @SerializedName("motivation_status")
    private List<QuotesListModel> quotesArrayList = new ArrayList<>();

    public List<QuotesListModel> getQuotesArrayList() {
        return quotesArrayList;
    }

    public void setQuotesArrayList(List<QuotesListModel> quotesArrayList) {
        this.quotesArrayList = quotesArrayList;
    }
}
