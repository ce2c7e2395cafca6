package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of course-enrollment: the stored registration and, while a fee is due, the payment order.
 */
public class CoursrRegistrationResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    @SerializedName("data")
    @Expose
    private CourseRegistrationData data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public CourseRegistrationData getData() {
        return data;
    }
}
