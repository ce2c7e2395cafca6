/*
 * Gson maps status_code and data, which is a plain array of strings with no wrapper objects; a
 * missing key leaves its getter null.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of unit-categories: the category names.
 */
public class UnitCategoryResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private List<String> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<String> getData() {
        return data;
    }
}
