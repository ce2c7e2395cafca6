/*
 * Holds one course file entry: three string fields that Gson fills from JSON keys, plus four
 * display flags that the JSON mapping never fills. Callers change the flags through setters.
 * Nothing in the class ties the flags to each other or to the file fields.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseData {

    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("file_link")
    @Expose
    private String fileLink;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    private boolean expanded;
    private boolean expandedIcon;

    private boolean expandMore;
    private boolean expandLess;

    /**
     * fileType is left null here and gets a value only through setFileType or Gson.
     */
    public CourseData(String fileName, String fileLink) {
        this.fileName = fileName;
        this.fileLink = fileLink;
        // An explicit false matches the Java default for boolean fields, so an instance Gson
        // creates without running this constructor starts with the same flags.
        this.expanded = false;
        this.expandedIcon = false;

        this.expandMore = false;
        this.expandLess = false;
    }

    public boolean isExpandMore() {
        return expandMore;
    }

    public void setExpandMore(boolean expandMore) {
        this.expandMore = expandMore;
    }

    public boolean isExpandLess() {
        return expandLess;
    }

    public void setExpandLess(boolean expandLess) {
        this.expandLess = expandLess;
    }

    public boolean isExpandedIcon() {
        return expandedIcon;
    }

    public void setExpandedIcon(boolean expandedIcon) {
        this.expandedIcon = expandedIcon;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }



    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

}
