/*
 * Declares the Retrofit endpoints for login, registration, profile, news, tenders, spa list,
 * courses, enrollment, OTP, unit categories and password reset. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates this interface. Form-encoded methods
 * send their arguments as POST form fields and GET methods send them as query parameters. Every
 * method except course_enroll carries a secret_hash. Each method returns a Call that sends nothing
 * until it is executed or enqueued.
 */
package com.melrerex.utils;

import com.melrerex.model.CourseResponse;
import com.melrerex.model.CoursrRegistrationResponse;
import com.melrerex.model.LoginResponse;
import com.melrerex.model.NewsResponse;
import com.melrerex.model.OtpResponse;
import com.melrerex.model.ProfileResponse;
import com.melrerex.model.RegisterResponse;
import com.melrerex.model.ResetPasswordResponse;
import com.melrerex.model.SpaResponse;
import com.melrerex.model.TenderResponse;
import com.melrerex.model.UnitCategoryResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDataService
{

    /**
     * Sends the credentials as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login-course-user")
    Call<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("secret_hash") String secret_hash);

    /**
     * The parameter named username is sent under the login_hash field.
     */
    @FormUrlEncoded
    @POST("user-profile")
    Call<ProfileResponse> user_profile(@Field("login_hash") String username, @Field("secret_hash") String secret_hash);

    @GET("get-news")
    Call<NewsResponse> get_news(@Query("secret_hash") String secret_hash);

    @GET("get-tenders")
    Call<TenderResponse> get_tenders(@Query("secret_hash") String secret_hash);

    @GET("get-spa-list")
    Call<SpaResponse> get_spa_list(@Query("secret_hash") String secret_hash);

    @FormUrlEncoded
    @POST("register-course-user")
    Call<RegisterResponse> register(@Field("email") String email, @Field("phone") String phone, @Field("username") String username, @Field("password") String password, @Field("secret_hash") String secret_hash);


    /**
     * Sends the two hashes and the course type as query parameters; Retrofit leaves a null
     * argument out of the query.
     */
    @GET("get-courses")
    Call<CourseResponse> getCourses(@Query("secret_hash") String secret_hash, @Query("login_hash") String login_hash, @Query("course_type") String coursetype);

    /**
     * Not form-encoded: the caller builds the whole body, and that body's media type sets the
     * request's content type.
     */
    @POST("course-enrollment")
    Call<CoursrRegistrationResponse> course_enroll(@Body RequestBody body);

    /**
     * Passes the phone number as a query parameter on a GET request.
     */
    @GET("generate-otp")
    Call<OtpResponse> generate_otp(@Query("secret_hash") String secret_hash, @Query("phone") String phone);


    @GET("unit-categories")
    Call<UnitCategoryResponse> unit_category(@Query("secret_hash") String secret_hash);

    @FormUrlEncoded
    @POST("password-reset")
    Call<ResetPasswordResponse> password_reset(@Field("phone") String phone, @Field("password") String password, @Field("secret_hash") String secret_hash);

}
