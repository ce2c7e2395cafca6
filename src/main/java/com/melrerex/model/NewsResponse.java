/*
 * Gson maps status_code and the data array, one NewsData per item, and both getters give null for
 * a missing key.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of get-news.
 */
public class NewsResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private List<NewsData> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<NewsData> getData() {
        return data;
    }
}
