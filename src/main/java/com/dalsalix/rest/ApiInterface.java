/*
 * Retrofit GET calls whose relative paths come from RestConstant, each returning the raw body as a
 * String for the caller to parse.
 */
package com.dalsalix.rest;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET(RestConstant.MOTIVATIONAL_IMAGES)
    Call<String> callGetMotivationalImages();

    @GET(RestConstant.MOTIVATIONAL_QUOTES)
    Call<String> callGetMotivationalQuotes();

    @GET(RestConstant.MOTIVATIONAL_STORIES)
    Call<String> callGetMotivationalStories();
}
