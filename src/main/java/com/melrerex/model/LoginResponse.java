package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login-course-user. The app saves it as JSON and reads it back, also as a
 * RegisterResponse.
 */
public class LoginResponse {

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
