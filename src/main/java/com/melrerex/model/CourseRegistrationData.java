/*
 * Gson fills the two parts from the "registration" and "payment" keys of the answer's data, and
 * either getter returns null when its key is absent.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registration that course-enrollment stored, with its payment order.
 */
public class CourseRegistrationData {

    @SerializedName("registration")
    @Expose
    private Registration registration;

    @SerializedName("payment")
    @Expose
    private PaymentData payment;

    public Registration getRegistration() {
        return registration;
    }

    public PaymentData getPayment() {
        return payment;
    }
}
