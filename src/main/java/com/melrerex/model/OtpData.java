/*
 * Gson target for a reply carrying an otp number and a sent flag. Both fields are boxed, so a
 * missing key leaves null and unboxing that null throws.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpData {

    @SerializedName("otp")
    @Expose
    private Integer otp;
    @SerializedName("sent")
    @Expose
    private Boolean sent;

    public Integer getOtp() {
        return otp;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

}
