/*
 * Gson maps status_code and the data array of courses; getData returns null when the answer has no
 * data key.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of get-courses.
 */
public class CourseResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private List<CourseData> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<CourseData> getData() {
        return data;
    }
}
