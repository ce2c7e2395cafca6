/*
 * Gson maps status_code and the data array, one TenderData per entry; a missing key leaves its
 * getter null.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of get-tenders.
 */
public class TenderResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private List<TenderData> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<TenderData> getData() {
        return data;
    }
}
