/*
 * Groups app-wide values: static media type codes, file extensions and directory names, plus
 * string keys and server address strings held as instance fields of the single INSTANCE.
 */
package com.melrerex.utils;

public enum ApplicationConstant {
    INSTANCE;

    public static final int    MEDIA_TYPE_IMAGE = 1;
    public static final int    MEDIA_TYPE_VIDEO = 2;
    public static final String IMAGE_EXTENSION = "jpg";
    public static final String VIDEO_EXTENSION = "mp4";

    public static final String GALLERY_DIRECTORY_NAME = "2RememberMe";
    public static final String downloadDirectory      = "Androhub Downloads";

    /**
     * These fields are neither static nor final, so they are read through
     * ApplicationConstant.INSTANCE and can be reassigned at run time.
     */
    public String LOGINDETAIL = "LOGINDETAIL";
    public String IS_DASHBOARD = "IS_DASHBOARD";
    public String LOGIN_RESPONSE = "LOGIN_RESPONSE";
    public String PAYMENT = "PAYMENT";
    public String BASEURL = "https://www.jobportal.example/wp-json/rgbt/v1/";
    public String DOWNLOAD = "https://jobportal.example/rgbtmain/wp-admin/admin-ajax.php?login_hash=&download_course_registration=true&action=api_download_certificate";
    public String CERTIFICATE = "https://jobportal.example/rgbtmain/wp-admin/admin-ajax.php?";

}
