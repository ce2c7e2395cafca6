package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of register-course-user. Its data has the same keys as the login answer.
 */
public class RegisterResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private LoginData data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public LoginData getData() {
        return data;
    }
}
