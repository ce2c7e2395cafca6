package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of generate-otp. Its status code is sent as a string.
 */
public class OtpResponse {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("data")
    @Expose
    private OtpData data;

    public String getStatusCode() {
        return statusCode;
    }

    public OtpData getData() {
        return data;
    }
}
