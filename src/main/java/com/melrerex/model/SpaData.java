/*
 * Holds an id and name pair, read by Gson from spa_id and spa_name or built through the
 * constructor. Both stay plain strings.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpaData {

    @SerializedName("spa_id")
    @Expose
    private String spaId;
    @SerializedName("spa_name")
    @Expose
    private String spaName;

    /**
     * With no no-arg constructor, Gson creates instances without running this one.
     */
    public SpaData(String spaId, String spaName) {
        this.spaId = spaId;
        this.spaName = spaName;
    }

    public String getSpaId() {
        return spaId;
    }

    public void setSpaId(String spaId) {
        this.spaId = spaId;
    }

    public String getSpaName() {
        return spaName;
    }

    public void setSpaName(String spaName) {
        this.spaName = spaName;
    }

}
