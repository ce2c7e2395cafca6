package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item; its content is HTML.
 */
public class NewsData {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
