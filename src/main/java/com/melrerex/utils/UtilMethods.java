/*
 * A singleton enum that ties the app's screens to its HTTP API and keeps login, dashboard and
 * payment state in SharedPreferences. Each network method shows a CustomLoader, builds a
 * GetDataService from the shared Retrofit instance and enqueues one call. The callback dismisses
 * the loader and either passes the response, re-serialised to JSON with Gson, to a static method
 * on the screen that asked for it, or shows an error dialog. The login JSON that login() stores is
 * later read back by get_course and user_profile to get the login hash, so those two depend on a
 * prior successful login. The remaining helpers cover fragment swaps, date string conversion, an
 * input filter, keyboard hiding and dialog shortcuts.
 */
package com.melrerex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.R;
import com.melrerex.activities.ForgetPasswordActivity;
import com.melrerex.activities.HomeActivity;
import com.melrerex.activities.MobileVerificationActivity;
import com.melrerex.fragments.CourseDocFr;
import com.melrerex.fragments.DashBoardFr;
import com.melrerex.fragments.NewsFeedFr;
import com.melrerex.fragments.ProfileFr;
import com.melrerex.fragments.RegistrationFormFr;
import com.melrerex.fragments.SpaListFr;
import com.melrerex.fragments.TendersFr;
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

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * INSTANCE is the only value, so the fields below are shared by every caller of
 * UtilMethods.INSTANCE across the app.
 */
public enum UtilMethods {
    INSTANCE;
    /**
     * Set by course_enroll to the "MyPref" file, which is also the file setLoginPref and
     * setPaymentPref write to.
     */
    SharedPreferences sp;
    /**
     * Editor opened by course_enroll and used later in its callback, so a second course_enroll
     * call before the first response arrives replaces the editor both callbacks use.
     */
    SharedPreferences.Editor editor;
    /**
     * Holds the enrolment call built in either branch of course_enroll, so the single enqueue
     * after the branch works for both request shapes.
     */
    Call<CoursrRegistrationResponse> call;
    String fragment;

    /**
     * Swaps whatever is in the R.id.frame container for the given fragment with a fade in and fade
     * out; commit() schedules the transaction on the manager, it does not run it immediately.
     */
    public void ChangeFragmemt(Fragment fragment, FragmentManager manager, Boolean check) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // With check true the swap is pushed on the back stack under the name "a", so Back
        // restores the previous fragment; with false the previous fragment is dropped with no
        // history entry. Unboxing a null check throws a NullPointerException.
        if (check) {
            fragmentTransaction.replace(R.id.frame, fragment).addToBackStack("a").commit();
        } else {
            fragmentTransaction.replace(R.id.frame, fragment).commit();
        }
    }

    /**
     * Writes the dashboard flag to the preference file named by ApplicationConstant LOGINDETAIL,
     * not to "MyPref"; apply() saves asynchronously, and getDashboardPref in the same process sees
     * the new value at once.
     */
    public void setDashboardPref(Context context, Boolean dashboard) {
        context.getSharedPreferences(ApplicationConstant.INSTANCE.LOGINDETAIL, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(ApplicationConstant.INSTANCE.IS_DASHBOARD, dashboard)
                .apply();
    }

    /**
     * Reads the flag written by setDashboardPref, giving false if it was never set.
     */
    public Boolean getDashboardPref(Context context) {
        SharedPreferences loginDetail = context.getSharedPreferences(ApplicationConstant.INSTANCE.LOGINDETAIL, Context.MODE_PRIVATE);
        loginDetail.edit();

        return loginDetail.getBoolean(ApplicationConstant.INSTANCE.IS_DASHBOARD, false);
    }

    /**
     * Logs in, and on success stores the whole response as JSON through setLoginPref before
     * opening HomeActivity. The stored JSON is what get_course and user_profile later parse for
     * the login hash.
     */
    public void login(final Activity context, String email, final String password) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

        loading.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The third argument is the fixed secret-hash string that every request in this class
        // sends along with its own parameters.
        Call<LoginResponse> call = service.login(email, password, "YOUR_SECRET_HASH");
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Log.e("LoginResponse", "is : " + response.code());
                // A null body covers both an empty reply and, with Retrofit, any non-2xx HTTP
                // status; both end up with the same credentials message as a 200 reply whose own
                // status code is not 200.
                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        UtilMethods.INSTANCE.setLoginPref(context, response.body() != null ? new Gson().toJson(response.body()).toString() : "");
                        // The flag extra tells HomeActivity which start state to show: "2" when
                        // the server reports registration complete, "1" otherwise. register()
                        // reaches this same branch after a successful sign-up.
                        if (response.body().getData().getRegistrationComplete()) {
                            Intent in_otp = new Intent(context, HomeActivity.class);
                            in_otp.putExtra("flag", "2");
                            context.startActivity(in_otp);
                        } else {
                            Intent in_otp = new Intent(context, HomeActivity.class);
                            in_otp.putExtra("flag", "1");
                            context.startActivity(in_otp);
                        }
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Invalid user credentials.");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "Invalid user credentials.");
                }

            }

            // Network or conversion failure; the loader is dismissed inside try so an exception
            // from the dialog does not stop the error message and log below.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                try {
                    if (loading != null) {
                        if (loading.isShowing())
                            loading.dismiss();
                        UtilMethods.INSTANCE.Error(context, "Please try again");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("LoginResponse", "is : " + t.getMessage());
                UtilMethods.INSTANCE.Error(context, "Please try again");
            }
        });
    }

    /**
     * Asks the server to send an OTP to the given mobile number and, on success, hands the
     * response JSON to MobileVerificationActivity.confirmOtp. generate_otp_password uses the same
     * endpoint but sends the result to the forgot-password screen.
     */
    public void generate_otp(final Activity context, String mobileno) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<OtpResponse> call = service.generate_otp("YOUR_SECRET_HASH", mobileno);
        call.enqueue(new Callback<OtpResponse>() {

            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }

                Log.e("OtpResponse", "is : " + new Gson().toJson(response.body()).toString());
                if (response.body() != null) {
                    // Unlike the other responses, the OTP status code is compared as a string, so
                    // it has to be exactly "200" for the OTP to count as sent.
                    if (response.body().getStatusCode().equals("200")) {
                        MobileVerificationActivity.confirmOtp(context, response.body() != null ? new Gson().toJson(response.body()).toString() : "");
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Otp not sent.");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "Otp not sent.");
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                try {
                    if (loading != null) {
                        if (loading.isShowing())
                            loading.dismiss();
                        UtilMethods.INSTANCE.Error(context, "Please try again");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("OtpResponse", "is : " + t.getMessage());
                UtilMethods.INSTANCE.Error(context, "Please try again");
            }
        });
    }

    /**
     * Registers a user and, when the server returns status 200, logs in at once with the same
     * email and password. The login call then shows its own loader and decides the HomeActivity
     * flag.
     */
    public void register(final Activity context, String email, String phone, String username, String password) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<RegisterResponse> call = service.register(email, phone, username, password, "YOUR_SECRET_HASH");
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        // Chains into login(), which stores the login response; without this step,
                        // code that needs the login hash would have nothing to parse.
                        UtilMethods.INSTANCE.login(context, email, password);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "User already exists.");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "User already exists.");
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Register failed.");
            }
        });
    }

    /**
     * Fetches the news list and gives the JSON to NewsFeedFr.update_news together with the
     * FragmentManager the caller passed in. get_spa_list and get_tenders follow the same shape
     * with their own endpoints and screens.
     */
    public void news_feed(final Activity context, FragmentManager manager) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<NewsResponse> call = service.get_news("YOUR_SECRET_HASH");
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                // When the body is null only the loader is dismissed and no dialog is shown,
                // unlike login, where a null body shows an error.
                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        NewsFeedFr.update_news(context, new Gson().toJson(response.body()).toString(), manager);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * Loads the SPA list for SpaListFr; get_spa_spinner calls the same endpoint but sends the
     * result to the registration form instead.
     */
    public void get_spa_list(final Activity context, FragmentManager manager) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<SpaResponse> call = service.get_spa_list("YOUR_SECRET_HASH");
        call.enqueue(new Callback<SpaResponse>() {
            @Override
            public void onResponse(Call<SpaResponse> call, Response<SpaResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        SpaListFr.update_spa(context, new Gson().toJson(response.body()).toString(), manager);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<SpaResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * Loads tenders for TendersFr; a status other than 200 shows the generic load error, and a
     * null body shows nothing.
     */
    public void get_tenders(final Activity context, FragmentManager manager) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<TenderResponse> call = service.get_tenders("YOUR_SECRET_HASH");
        call.enqueue(new Callback<TenderResponse>() {
            @Override
            public void onResponse(Call<TenderResponse> call, Response<TenderResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        TendersFr.update_tender(context, new Gson().toJson(response.body()).toString(), manager);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<TenderResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * First step of filling the registration form: after the unit categories arrive, it starts
     * get_spa_spinner, so the SPA list is requested only once the categories have loaded.
     */
    public void get_unit_categories(final Activity context) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<UnitCategoryResponse> call = service.unit_category("YOUR_SECRET_HASH");
        call.enqueue(new Callback<UnitCategoryResponse>() {
            @Override
            public void onResponse(Call<UnitCategoryResponse> call, Response<UnitCategoryResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    // The categories are delivered before the SPA request starts, so the form gets
                    // its two lists in a fixed order, and the loader for the second call appears
                    // after the first one is dismissed.
                    if (response.body().getStatusCode() == 200) {
                        RegistrationFormFr.unitCategory(context, new Gson().toJson(response.body()).toString());
                        UtilMethods.INSTANCE.get_spa_spinner(context);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<UnitCategoryResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * Loads the SPA list for the registration form's spinner; it is normally reached from
     * get_unit_categories after the categories load.
     */
    public void get_spa_spinner(final Activity context) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<SpaResponse> call = service.get_spa_list("YOUR_SECRET_HASH");
        call.enqueue(new Callback<SpaResponse>() {
            @Override
            public void onResponse(Call<SpaResponse> call, Response<SpaResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        RegistrationFormFr.spa_list(context, new Gson().toJson(response.body()).toString());
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<SpaResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * Loads entries of type "Document" for CourseDocFr. It needs the login hash, which it reads
     * from the stored login JSON before the request is built.
     */
    public void get_course(final Activity context, FragmentManager manager) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Type listType = new TypeToken<LoginResponse>() {
        }.getType();
        // Needs login() to have stored a response. With the default empty string Gson returns
        // null, and the getData() call on the next line would then throw before any request is
        // sent.
        LoginResponse loginResponse = new Gson().fromJson(INSTANCE.getLoginPref(context), listType);
        String loginHash = loginResponse.getData().getLoginHash();
        Call<CourseResponse> call = service.getCourses("YOUR_SECRET_HASH", loginHash, "Document");
        call.enqueue(new Callback<CourseResponse>() {
            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {

                Log.e("RegisterResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        CourseDocFr.update_course(context, new Gson().toJson(response.body()).toString(), manager);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }

    /**
     * Parses a year-month-day string with dashes in the device time zone and returns epoch
     * milliseconds for local midnight of that day. It returns 0 when parsing fails, so callers
     * cannot tell a bad string from the epoch itself.
     */
    public long getDateMills(String deadlineDate) {
        long mills = 0;
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date mDate = sdf.parse(deadlineDate);
            mills = mDate.getTime();
        } catch (Exception e) {
            Log.e("messsd", e.getMessage());
        }
        return mills;
    }

    /**
     * Stores the serialised login response in "MyPref"; passing "" overwrites it with the same
     * value getLoginPref treats as absent.
     */
    public void setLoginPref(Context context, String loginResponse) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString(ApplicationConstant.INSTANCE.LOGIN_RESPONSE, loginResponse).apply();
    }

    /**
     * Returns the stored login JSON, or an empty string if none was saved.
     */
    public String getLoginPref(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.LOGIN_RESPONSE, "");
    }

    /**
     * Treats the device as online only when there is an active network and it reports a
     * connection; no reachability check of the server is made.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Shows an error dialog built with the given context; the dialog class does the display, this
     * only constructs it with true and passes the text.
     */
    public void Error(Context context, String text) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.Error(text);
    }

    /**
     * Same as Error, but passes the context and ringtone on to the dialog's ErrorWithFinsh
     * variant.
     */
    public void ErrorWithFinsh(Context context, String text, Ringtone ritton) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.ErrorWithFinsh(context, text, ritton);
    }

    /**
     * Success counterpart of Error, used here after a password reset succeeds.
     */
    public void Success(Context context, String text) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.Successful(text);
    }

    /**
     * Returns an InputFilter that strips every character outside a fixed allow-list (ASCII letters
     * and digits, whitespace, common ASCII punctuation, and £, ÷ and ×). Emoji and non-Latin
     * letters are therefore removed from typed or pasted text.
     */
    public static InputFilter getEditTextFilterEmoji() {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole source is cleaned, not just the start-to-end range, and the lengths
                // below come from the cleaned string.
                CharSequence test = replaceEmoji(source);

                int len = test.toString().length();
                // If nothing allowed is left, the empty result tells the view to insert nothing.
                // For example, a single typed emoji becomes "" and is rejected.
                if (len == 0) {
                    return "";
                }
                // Only when cleaning removed something does the filter return replacement text.
                // For example, source "ab" followed by an emoji, with start 0, cleans to "ab" with
                // len 2, and "ab" is inserted.
                if (!source.toString().equals(test.toString())) {
                    // Putting the test string into a character array
                    char[] testArray = new char[len - start];
                    // Copies the cleaned characters from start to the end of the cleaned string
                    // into a new array, which is why the array is len - start long.
                    TextUtils.getChars(test, start, len, testArray, 0);
                    String updatedString = new String(testArray);
                    // Preserve spans (bold, etc.)
                    if (test instanceof Spanned) {
                        SpannableString string = new SpannableString(updatedString);
                        TextUtils.copySpansFrom((Spanned) test,
                                start,
                                len,
                                null, string, 0);
                        // If the result of cleaning is a SpannableString we can return
                        // it directly.
                        return string;
                    } else {
                        return updatedString;
                    }
                } else {
                    // If we make it to here there was no emoji
                    return null;
                }
            }

            // Deletes every character that is not in the bracketed set; the set ends with
            // whitespace, quotes, angle brackets, caret, pipe, ÷ and ×.
            private String replaceEmoji(CharSequence content) {
                return content.toString()
                        .replaceAll("[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]", "");
            }
        };
    }

    /**
     * Hides the soft keyboard attached to the window of the given view; the view has to be
     * attached, or there is no window token to close against.
     */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Parses the input with the first pattern and re-formats it with the second, which moves the
     * year field from the end to the front; a string that does not fit the first pattern throws
     * ParseException to the caller.
     */
    public String dateToString(String date) throws ParseException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat =
                new SimpleDateFormat("dd-mm-yyyy");
        Date date2 = dateFormat.parse(date);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat1 =
                new SimpleDateFormat("yyyy-mm-dd");
        return dateFormat1.format(date2);
    }

    /**
     * Reverse of dateToString: parses with the year-first pattern and formats year-last, again
     * throwing ParseException for input that does not match.
     */
    public String getdateToString(String date) throws ParseException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-mm-dd");
        Date date2 = dateFormat.parse(date);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat1 =
                new SimpleDateFormat("dd-mm-yyyy");
        return dateFormat1.format(date2);
    }


    /**
     * Sends the full enrolment form as a multipart request. On success it saves the response,
     * marks payment state "1", and then either opens HomeActivity or starts payment, depending on
     * whether the response carries an order id.
     */
    public void course_enroll(final Activity context,
                              String aadharno,
                              String title,
                              String fullname,
                              String fhname,
                              String userimage,
                              String state,
                              String district,
                              String gender,
                              String dob,
                              String socialCategory,
                              String specialCategory,
                              String qualification,
                              String address,
                              String talukBlock,
                              String districtDiv,
                              String pin,
                              String mobileOne,
                              String mobileTwo,
                              String email,
                              String panno,
                              String cunit_loc,
                              String cunit_addr,
                              String cunit_taluka,
                              String cunit_division,
                              String cunit_pin,
                              String cunit_activity,
                              String cunit_name,
                              String cunit_cate,
                              String cunit_desc,
                              String camt_select,
                              String cnoworkers,
                              String cbankno,
                              String cifsc,
                              String cbranch,
                              String cbankaddr,
                              String cbankdistrict,
                              String cbankname,
                              String cbranchapp,
                              String cbankaddrapp,
                              String cbankdistrictapp,
                              String cspa,
                              String cdeclaration,
                              String loginhash,
                              String cacc_num,
                              String calready_eedp_registration,
                              String ccertificate_type,
                              String cusercertificate) {
        MultipartBody.Builder requestBody;
        // Stores the prefs file and its editor on the singleton so the callback can write the
        // enrolment response after the request finishes.
        sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp.edit();
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();
        // The string has to equal "yes" exactly, case included; only then are the certificate
        // image and certificate_type added. Any other value sends the form without them, and a
        // null value throws here.
        if (calready_eedp_registration.equals("yes")) {
            requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            File userImgFile = new File(userimage);
            File essentialFile = new File(cusercertificate);
            // The file paths become upload parts carrying the file's own name; the bytes are read
            // from disk when the request is sent, not here.
            requestBody.addFormDataPart("image", userImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), userImgFile));
            requestBody.addFormDataPart("certificate_image", essentialFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), essentialFile));
            requestBody.addFormDataPart("aadharno", aadharno);
            requestBody.addFormDataPart("title", title);
            requestBody.addFormDataPart("fullname", fullname);
            requestBody.addFormDataPart("fhname", fhname);
            requestBody.addFormDataPart("state", state);
            requestBody.addFormDataPart("district", district);
            requestBody.addFormDataPart("gender", gender);
            requestBody.addFormDataPart("dob", dob);
            requestBody.addFormDataPart("social_category", socialCategory);
            requestBody.addFormDataPart("special_category", specialCategory);
            requestBody.addFormDataPart("qualification", qualification);
            requestBody.addFormDataPart("address", address);
            requestBody.addFormDataPart("taluk_block", talukBlock);
            requestBody.addFormDataPart("district_div", districtDiv);
            requestBody.addFormDataPart("pin", pin);
            requestBody.addFormDataPart("mobile_one", mobileOne);
            requestBody.addFormDataPart("mobile_two", mobileTwo);
            requestBody.addFormDataPart("email", email);
            requestBody.addFormDataPart("pan", panno);
            requestBody.addFormDataPart("unit_location", cunit_loc);
            requestBody.addFormDataPart("unit_address", cunit_addr);
            requestBody.addFormDataPart("unit_taluk_block", cunit_taluka);
            requestBody.addFormDataPart("unit_district_div", cunit_division);
            requestBody.addFormDataPart("unit_pin", cunit_pin);
            requestBody.addFormDataPart("type_of_activity", cunit_activity);
            requestBody.addFormDataPart("unit_name", cunit_name);
            requestBody.addFormDataPart("unit_category", cunit_cate);
            requestBody.addFormDataPart("unit_description", cunit_desc);
            requestBody.addFormDataPart("amount_select", camt_select);
            requestBody.addFormDataPart("no_employment", cnoworkers);
            requestBody.addFormDataPart("financial_bank", cbankno);
            requestBody.addFormDataPart("ifsc", cifsc);
            requestBody.addFormDataPart("branch_name", cbranch);
            requestBody.addFormDataPart("bank_address", cbankaddr);
            requestBody.addFormDataPart("bank_district", cbankdistrict);
            requestBody.addFormDataPart("bank_applicant", cbankname);
            requestBody.addFormDataPart("branch_name_applicant", cbranchapp);
            requestBody.addFormDataPart("bank_address_applicant", cbankaddrapp);
            requestBody.addFormDataPart("bank_district_applicant", cbankdistrictapp);
            requestBody.addFormDataPart("spa", cspa);
            requestBody.addFormDataPart("declaration", cdeclaration);
            requestBody.addFormDataPart("login_hash", loginhash);
            requestBody.addFormDataPart("account_number_applicant", cacc_num);
            requestBody.addFormDataPart("secret_hash", "YOUR_SECRET_HASH");
            requestBody.addFormDataPart("already_eedp_registration", calready_eedp_registration);
            requestBody.addFormDataPart("certificate_type", ccertificate_type);


            MultipartBody requestBodyfinal = requestBody.build();
            GetDataService courseService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            call = courseService.course_enroll(requestBodyfinal);
        } else {
            requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            File userImgFile = new File(userimage);
            requestBody.addFormDataPart("image", userImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), userImgFile));
            requestBody.addFormDataPart("aadharno", aadharno);
            requestBody.addFormDataPart("title", title);
            requestBody.addFormDataPart("fullname", fullname);
            requestBody.addFormDataPart("fhname", fhname);
            requestBody.addFormDataPart("state", state);
            requestBody.addFormDataPart("district", district);
            requestBody.addFormDataPart("gender", gender);
            requestBody.addFormDataPart("dob", dob);
            requestBody.addFormDataPart("social_category", socialCategory);
            requestBody.addFormDataPart("special_category", specialCategory);
            requestBody.addFormDataPart("qualification", qualification);
            requestBody.addFormDataPart("address", address);
            requestBody.addFormDataPart("taluk_block", talukBlock);
            requestBody.addFormDataPart("district_div", districtDiv);
            requestBody.addFormDataPart("pin", pin);
            requestBody.addFormDataPart("mobile_one", mobileOne);
            requestBody.addFormDataPart("mobile_two", mobileTwo);
            requestBody.addFormDataPart("email", email);
            requestBody.addFormDataPart("pan", panno);
            requestBody.addFormDataPart("unit_location", cunit_loc);
            requestBody.addFormDataPart("unit_address", cunit_addr);
            requestBody.addFormDataPart("unit_taluk_block", cunit_taluka);
            requestBody.addFormDataPart("unit_district_div", cunit_division);
            requestBody.addFormDataPart("unit_pin", cunit_pin);
            requestBody.addFormDataPart("type_of_activity", cunit_activity);
            requestBody.addFormDataPart("unit_name", cunit_name);
            requestBody.addFormDataPart("unit_category", cunit_cate);
            requestBody.addFormDataPart("unit_description", cunit_desc);
            requestBody.addFormDataPart("amount_select", camt_select);
            requestBody.addFormDataPart("no_employment", cnoworkers);
            requestBody.addFormDataPart("financial_bank", cbankno);
            requestBody.addFormDataPart("ifsc", cifsc);
            requestBody.addFormDataPart("branch_name", cbranch);
            requestBody.addFormDataPart("bank_address", cbankaddr);
            requestBody.addFormDataPart("bank_district", cbankdistrict);
            requestBody.addFormDataPart("bank_applicant", cbankname);
            requestBody.addFormDataPart("branch_name_applicant", cbranchapp);
            requestBody.addFormDataPart("bank_address_applicant", cbankaddrapp);
            requestBody.addFormDataPart("bank_district_applicant", cbankdistrictapp);
            requestBody.addFormDataPart("spa", cspa);
            requestBody.addFormDataPart("declaration", cdeclaration);
            requestBody.addFormDataPart("login_hash", loginhash);
            requestBody.addFormDataPart("account_number_applicant", cacc_num);
            requestBody.addFormDataPart("secret_hash", "YOUR_SECRET_HASH");
            requestBody.addFormDataPart("already_eedp_registration", calready_eedp_registration);
            MultipartBody requestBodyfinal = requestBody.build();
            GetDataService courseService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            call = courseService.course_enroll(requestBodyfinal);
        }

        // Retrofit's Android callbacks run on the main thread, which lets them dismiss the loader,
        // show dialogs and start activities directly.
        call.enqueue(new Callback<CoursrRegistrationResponse>() {
            @Override
            public void onResponse(Call<CoursrRegistrationResponse> call, Response<CoursrRegistrationResponse> response) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }

                Log.e("candidate_enroll", "is : " + new Gson().toJson(response.body()).toString());

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        // Saves the full enrolment response JSON under "candidate_enroll" in
                        // "MyPref" using the editor that course_enroll opened.
                        editor.putString("candidate_enroll", new Gson().toJson(response.body()).toString()).apply();
                        UtilMethods.INSTANCE.setPaymentPref(context, "1");
                        // If the response has no data or payment object, the exception goes to the
                        // catch, which follows the same path as a null order id: payment state "1"
                        // and HomeActivity with flag "2".
                        try {
                            if (response.body().getData().getPayment().getOrderId() == null) {
                                UtilMethods.INSTANCE.setPaymentPref(context, "1");

                                Intent in_otp = new Intent(context, HomeActivity.class);
                                in_otp.putExtra("flag", "2");
                                context.startActivity(in_otp);
                            } else {
                                RegistrationFormFr.startPayment(context, new Gson().toJson(response.body()).toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UtilMethods.INSTANCE.setPaymentPref(context, "1");

                            UtilMethods.INSTANCE.setPaymentPref(context, "1");

                            Intent in_otp = new Intent(context, HomeActivity.class);
                            in_otp.putExtra("flag", "2");
                            context.startActivity(in_otp);
                        }
                    } else {
                        // A non-200 status shows the server's own status message, not a fixed text
                        // as in the other methods.
                        UtilMethods.INSTANCE.Error(context, response.body().getStatusMessage());
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "Please try again");
                }
            }

            @Override
            public void onFailure(Call<CoursrRegistrationResponse> call, Throwable t) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Log.e("myerror", "is : " + t.getMessage());
                UtilMethods.INSTANCE.Error(context, "Please try again");
            }
        });

    }


    /**
     * Payment state lives in "MyPref" under ApplicationConstant PAYMENT; course_enroll writes "1"
     * after a successful enrolment.
     */
    public void setPaymentPref(Context context, String payment) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString(ApplicationConstant.INSTANCE.PAYMENT, payment).apply();
    }

    /**
     * Returns the stored payment state, or "" if course_enroll has never succeeded on this
     * install.
     */
    public String getPaymentPref(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.PAYMENT, "");
    }


    /**
     * Same OTP request as generate_otp, but a string status "200" sends the JSON to
     * ForgetPasswordActivity.confirmOtp instead of the mobile verification screen.
     */
    public void generate_otp_password(final Activity context, String mobileno) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<OtpResponse> call = service.generate_otp("YOUR_SECRET_HASH", mobileno);
        call.enqueue(new Callback<OtpResponse>() {

            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }

                Log.e("OtpResponse", "is : " + new Gson().toJson(response.body()).toString());
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("200")) {
                        ForgetPasswordActivity.confirmOtp(context, response.body() != null ? new Gson().toJson(response.body()).toString() : "");
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Otp not sent.");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "Otp not sent.");
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                try {
                    if (loading != null) {
                        if (loading.isShowing())
                            loading.dismiss();
                        UtilMethods.INSTANCE.Error(context, "Please try again");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("OtpResponse", "is : " + t.getMessage());
                UtilMethods.INSTANCE.Error(context, "Please try again");
            }
        });
    }

    /**
     * Sets a new password for the phone number; the server's status code 201 counts as success,
     * and any other code or a null body shows the failure dialog.
     */
    public void reset_password(final Activity context, String phone, String password) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ResetPasswordResponse> call = service.password_reset(phone, password, "YOUR_SECRET_HASH");
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Log.e("Resetpass", "is : " + new Gson().toJson(response.body()).toString());
                if (response.body() != null) {
                    // This endpoint is checked for 201, not the 200 the other calls expect, so a
                    // 200 here is reported as a failure.
                    if (response.body().getStatusCode() == 201) {
                        UtilMethods.INSTANCE.Success(context, "Password updated successfully.");
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Failed to update password.");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(context, "Failed to update password.");
                }

            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                try {
                    if (loading != null) {
                        if (loading.isShowing())
                            loading.dismiss();
                        UtilMethods.INSTANCE.Error(context, "Please try again");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("LoginResponse", "is : " + t.getMessage());
                UtilMethods.INSTANCE.Error(context, "Please try again");
            }
        });
    }

    /**
     * Loads the profile with the stored login hash. The flag picks which screen gets the JSON: "1"
     * for DashBoardFr, "2" for ProfileFr, and any other value only dismisses the loader.
     */
    public void user_profile(final Context context, String flag) {
        CustomLoader loading = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loading.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Type listType = new TypeToken<LoginResponse>() {
        }.getType();
        // Same precondition as get_course: login() has to have stored a response, or parsing the
        // empty default gives null and the next line throws.
        LoginResponse loginResponse = new Gson().fromJson(INSTANCE.getLoginPref(context), listType);
        String loginHash = loginResponse.getData().getLoginHash();
        Call<ProfileResponse> call = service.user_profile(loginHash, "YOUR_SECRET_HASH");
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                Log.e("ProfileResponse", "is : " + new Gson().toJson(response.body()).toString());

                if (loading.isShowing())
                    loading.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        // The two checks are independent, and a null flag would throw here, since
                        // equals is called on the flag itself.
                        if (flag.equals("1")) {
                            DashBoardFr.update_profile(context, new Gson().toJson(response.body()).toString());
                        }
                        if (flag.equals("2")) {
                            ProfileFr.update_profile(context, new Gson().toJson(response.body()).toString());
                        }
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Can't load data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (loading.isShowing())
                    loading.dismiss();

                UtilMethods.INSTANCE.Error(context, "Can't load data.");
            }
        });
    }
}
