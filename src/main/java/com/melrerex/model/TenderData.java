/*
 * Gson target for one tender: its name, link, start date and end date, each bound to its
 * snake_case JSON key and exposed through plain accessors.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-arg constructor exists, so every field starts null until it is set or
 * parsed.
 */
public class TenderData {

    @SerializedName("tender_name")
    @Expose
    private String tenderName;
    @SerializedName("tender_link")
    @Expose
    private String tenderLink;

    /**
     * Both dates are kept as raw strings with no parsing and no check that the start comes before
     * the end, so any format the server sends passes through.
     */
    @SerializedName("tender_start_date")
    @Expose
    private String tenderStartDate;

    @SerializedName("tender_end_date")
    @Expose
    private String tenderEndDate;

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getTenderLink() {
        return tenderLink;
    }

    public void setTenderLink(String tenderLink) {
        this.tenderLink = tenderLink;
    }

    public String getTenderStartDate() {
        return tenderStartDate;
    }

    public void setTenderStartDate(String tenderStartDate) {
        this.tenderStartDate = tenderStartDate;
    }

    public String getTenderEndDate() {
        return tenderEndDate;
    }

    public void setTenderEndDate(String tenderEndDate) {
        this.tenderEndDate = tenderEndDate;
    }
}
