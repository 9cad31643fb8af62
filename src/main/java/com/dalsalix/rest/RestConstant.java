/*
 * Holds the API base address and endpoint paths; they are package-private, so only the rest
 * package can read them.
 */
package com.dalsalix.rest;

public final class RestConstant {

    /**
     * The trailing slash is required for Retrofit to resolve the relative endpoint paths against
     * this base.
     */
    static final String BASE_URL = "http://motivation-api.example/motivationapp/api/";

    static final String MOTIVATIONAL_IMAGES = "getMotivationImage";
    static final String MOTIVATIONAL_QUOTES = "getMotivationStatus";
    static final String MOTIVATIONAL_STORIES ="getMotivationStory";
}
