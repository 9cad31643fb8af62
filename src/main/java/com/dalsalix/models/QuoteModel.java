package com.dalsalix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every API answer: status "True" with the list in response, or another status
 * with a message.
 */
public class QuoteModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("response")
    private ResponseQuoteModel response;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseQuoteModel getResponse() {
        return response;
    }
}
