/*
 * One quote as Gson reads it from the API's list: sts_id is a string id, status holds the quote's
 * text and author holds the quote's writer.
 */
package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotesListModel {

    /**
     * A numeric string; a higher id is a newer quote.
     */
    @Expose
    @SerializedName("sts_id")
    private String stsId;

    /**
     * Despite its name, this is the quote's text, not the envelope's status.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("author")
    private String author;

    public String getStsId() {
        return stsId;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }
}
