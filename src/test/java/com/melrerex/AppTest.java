/*
 * Base for the app tests. Each test gets a new ApiServer whose address goes into
 * ApplicationConstant.INSTANCE.BASEURL before any screen is built, and RetrofitClientInstance
 * rebuilds its client when that URL changes. The helpers either drive the app's screens and wait
 * on the main looper for the answers, or post to the server directly with OkHttp to set up users
 * before a flow.
 */
package com.melrerex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrerex.activities.HomeActivity;
import com.melrerex.activities.LoginActivity;
import com.melrerex.stub.ApiServer;
import com.melrerex.utils.ApplicationConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API stand-in on 127.0.0.1, with the app's BASEURL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // Set before the @Test method runs, so the first Retrofit call of the test already uses
        // this server's address.
        ApplicationConstant.INSTANCE.BASEURL = server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's calls to the stand-in come back. */
    protected static void await(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked after each idle pass, so it returns at
        // once if it already holds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Retrofit posts its callbacks to the main looper, so the answers reach the screens
            // only when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives the network thread time to get the answer before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the alert dialog shown last, or null. */
    protected static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one without R.id.content_text, gives null.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.content_text);
        return text == null ? null : text.getText().toString();
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent awaitStarted(Activity activity) {
        // A one-element array serves as a holder, since the lambda can't assign a local.
        // getNextStartedActivity also removes the intent it returns.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Posts to the stand-in directly, as an earlier session of the app would have. */
    protected static JsonObject call(String endpoint, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(ApplicationConstant.INSTANCE.BASEURL + endpoint).post(body).build();
        // Runs synchronously on the test thread, off the main looper, and expects the body to be a
        // JSON object.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs a user up with the stand-in directly. */
    protected static void signUp(String user, String phone, String password) throws Exception {
        // The e-mail is always the user name plus "@mail.example", which the log-in tests rely on.
        JsonObject answer = call("register-course-user", new FormBody.Builder().add("email", user + "@mail.example")
                .add("phone", phone).add("username", user).add("password", password).build());
        assertEquals(200, answer.get("status_code").getAsInt());
    }

    /** Sends a registration form for the user with the stand-in directly. */
    protected static void enrol(String user, String password) throws Exception {
        // A log-in gives the hash that the registration form is sent with.
        String hash = call("login-course-user", new FormBody.Builder().add("username", user).add("password", password).build())
                .getAsJsonObject("data").get("login_hash").getAsString();
        // A multipart form with a three-byte image part. AccountTest expects the user's next
        // log-in after this to start home with flag "2".
        call("course-enrollment", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("login_hash", hash).addFormDataPart("fullname", "Asha Verma")
                .addFormDataPart("email", user + "@mail.example").addFormDataPart("mobile_one", "9876500000")
                .addFormDataPart("dob", "1990-05-15").addFormDataPart("district", "Pune").addFormDataPart("state", "Maharashtra")
                .addFormDataPart("image", "me.jpg", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg"))).build());
    }

    protected static LoginActivity fillLogin(String user, String password) {
        // Builds a fresh log-in screen on each call, so its started intents are read apart from
        // earlier screens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through the log-in screen and opens the home screen that it starts. */
    protected static HomeActivity logIn(String user, String password) {
        Intent home = awaitStarted(fillLogin(user, password));
        // The home screen is built from the started intent, so it keeps the "flag" extra that
        // chose its first fragment.
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }
}
