/*
 * Gson maps status_code and the single profile object under data; a missing key leaves its getter
 * null.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of user-profile.
 */
public class ProfileResponse {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    @SerializedName("data")
    @Expose
    private ProfileData data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public ProfileData getData() {
        return data;
    }
}
