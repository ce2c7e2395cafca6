/*
 * Gson fills it from the data object of the user-profile answer. The dates and the enrolment
 * number stay strings, unparsed, as the answer sends them.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's registration with its photo URL, dates and enrolment number.
 */
public class ProfileData {

    @SerializedName("registration")
    @Expose
    private Registration registration;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Kept as text with no date format applied here, so any formatting is left to whoever reads
     * the field.
     */
    @SerializedName("registration_date")
    @Expose
    private String registrationDate;

    @SerializedName("completion_date")
    @Expose
    private String completionDate;

    @SerializedName("enrollment")
    @Expose
    private String enrollment;

    public Registration getRegistration() {
        return registration;
    }

    public String getImage() {
        return image;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public String getEnrollment() {
        return enrollment;
    }
}
