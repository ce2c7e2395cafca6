package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user: the login hash that the other calls send, and whether the registration form is done.
 */
public class LoginData {

    @SerializedName("login_hash")
    @Expose
    private String loginHash;

    @SerializedName("registration_complete")
    @Expose
    private Boolean registrationComplete;

    public String getLoginHash() {
        return loginHash;
    }

    public Boolean getRegistrationComplete() {
        return registrationComplete;
    }
}
