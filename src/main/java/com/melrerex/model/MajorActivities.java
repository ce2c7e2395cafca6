/*
 * Pairs header and content text with four boolean display flags. The constructor starts every flag
 * at false, and each setter changes only its own flag. No JSON annotations appear here.
 */
package com.melrerex.model;

public class MajorActivities {

    private String header;
    private String content;
    /**
     * Nothing keeps expanded and expandedIcon in step, so a caller that wants them to agree must
     * set both.
     */
    private boolean expanded;
    private boolean expandedIcon;

    private boolean expandMore;
    private boolean expandLess;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    /**
     * This is the only constructor, so both texts are required at creation, though either may be
     * null because nothing here checks them.
     */
    public MajorActivities(String header, String content) {
        this.header = header;
        this.content = content;
        this.expanded = false;
        this.expandedIcon = false;

        this.expandMore = false;
        this.expandLess = false;
    }
}
