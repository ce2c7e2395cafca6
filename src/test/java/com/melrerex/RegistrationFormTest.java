/*
 * Drives the registration form under Robolectric: fillForm logs in a newly signed-up user, whose
 * home shows the form, and fills every field except the photo, and pickPhoto then supplies a
 * temporary file through the gallery choice. Submitting sends the registration and photo to the
 * test server, after which the form opens either payment checkout or, when the fee is zero, a
 * dashboard HomeActivity; tests check what the server received and which activity started. The
 * last three tests build RegistrationFormActivity on its own to check validation, the
 * state-to-district lists and the date of birth range.
 */
package com.melrerex;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.melrerex.activities.HomeActivity;
import com.melrerex.activities.RegistrationFormActivity;
import com.melrerex.utils.ApplicationConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationFormTest extends AppTest {

    /**
     * Every id here gets the filler text "1234"; the fields that need a real format are filled
     * separately afterwards.
     */
    private static final int[] FIELDS = {R.id.et_adhar, R.id.et_name, R.id.et_fatherName, R.id.et_commAddress, R.id.et_taluk,
            R.id.et_Commdistrict, R.id.et_commPin, R.id.et_commMob2, R.id.et_commPan, R.id.et_propAddress, R.id.et_proptaluk,
            R.id.et_propdistrict, R.id.et_propPin, R.id.et_unitName, R.id.et_desc, R.id.et_noOfEmp, R.id.et_ifnIFSC,
            R.id.et_finBName, R.id.et_finAddress, R.id.et_finDist, R.id.et_psntIFSC, R.id.et_psntBName, R.id.et_psntAddress,
            R.id.et_psntDist, R.id.et_psntAcctNo};
    /**
     * Each spinner is set to position 1, the first entry after position 0.
     */
    private static final int[] SPINNERS = {R.id.sp_name, R.id.sp_gender, R.id.sp_socialCategory, R.id.sp_specialCategory,
            R.id.sp_qualif, R.id.sp_activity, R.id.sp_amount, R.id.sp_finBank, R.id.sp_psntBank};

    @Test
    public void formSendsThePhotoAndOpensThePaymentCheckout() throws Exception {
        HomeActivity home = fillForm();
        File photo = pickPhoto(home);
        assertEquals(photo.getName(), text(home, R.id.tv_photo));
        home.findViewById(R.id.btn_submit).performClick();

        // The checkout is the first activity started after submit, because pickPhoto has already
        // taken the gallery intent off the queue.
        Intent checkout = awaitStarted(home);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        String registration = server.registration("ravi").toString();
        assertTrue(registration.contains("\"fullname\":\"Ravi Kumar\""));
        assertTrue(registration.contains("\"state\":\"Maharashtra\",\"district\":\"Pune\""));
        // The date picked as month 4 on day 5 is stored as 1990-05-05, because DatePicker months
        // count from 0.
        assertTrue(registration.contains("\"dob\":\"1990-05-05\""));
        assertTrue(registration.contains("\"spa\":\"11\""));
        String image = server.registration("ravi").get("image").getAsString();
        // Downloads the image address the server recorded and compares it byte for byte with the
        // temporary photo, which proves that the file itself was uploaded.
        try (okhttp3.Response upload = new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.body().bytes());
        }
    }

    @Test
    public void paymentCheckoutCarriesTheServersOrder() throws Exception {
        HomeActivity home = fillForm();
        pickPhoto(home);
        home.findViewById(R.id.btn_submit).performClick();
        String options = String.valueOf(awaitStarted(home).getExtras());
        // The checkout extras must carry the order the server created, so their text is checked
        // for its order id prefix and receipt.
        assertTrue(options, options.contains("\"order_id\":\"order_") && options.contains("\"receipt\":\"receipt_1\""));
    }

    @Test
    public void withoutAFeeTheFormOpensTheDashboard() throws Exception {
        // With no fee the form skips payment and starts HomeActivity with flag "2", which the test
        // then builds to show that the new user's dashboard loads.
        server.setFee(0);
        HomeActivity home = fillForm();
        pickPhoto(home);
        home.findViewById(R.id.btn_submit).performClick();
        Intent next = awaitStarted(home);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("flag"));
        HomeActivity dashboard = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        await(() -> "Ravi Kumar".equals(text(dashboard, R.id.tv_username)));
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        HomeActivity home = fillForm();
        pickPhoto(home);
        // Stopping the server before submit makes the upload fail, which should end in the retry
        // alert.
        server.stop();
        home.findViewById(R.id.btn_submit).performClick();
        await(() -> "Please try again".equals(alert()));
    }

    @Test
    public void cameraOptionHandsTheCameraAFileOfTheApp() throws Exception {
        // Robolectric keeps its public folders outside its external storage; on a device they lie within.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        HomeActivity home = fillForm();
        // List position 0 in the photo dialog is the camera option; its intent has to give the
        // camera an output address under the app's file provider.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.btn_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The part after the last '/' is the generated file name, so only the folder prefix is
        // compared.
        assertEquals("content://com.melrerex.provider/external_files/Pictures/" + ApplicationConstant.GALLERY_DIRECTORY_NAME,
                output.toString().substring(0, output.toString().lastIndexOf('/')));
    }

    @Test
    public void validateReportsEmptyFieldsBadContactsAndUnansweredChoices() {
        // Only the mobile, the email and the certificate spinner are set, so the other fields
        // report empty while the two contact fields report their own format errors.
        Activity form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_commMob1)).setText("98765");
        ((EditText) form.findViewById(R.id.et_commEmail)).setText("ravi@mail");
        ((Spinner) form.findViewById(R.id.sp_certificate)).setSelection(1);
        await(() -> true);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.empty_field), error(form, R.id.et_name));
        assertEquals(form.getString(R.string.empty_field), error(form, R.id.sp_state));
        assertEquals("Invalid mobile number", error(form, R.id.et_commMob1));
        assertEquals("Invalid email address", error(form, R.id.et_commEmail));
        assertEquals("Please upload certificate.", error(form, R.id.tv_certificate));
        assertEquals("Please select a certificate", alert());
        // No activity may start when validation fails.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void districtsFollowTheChosenState() {
        Activity form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
        // With no state chosen, tapping the district field must not open a list dialog.
        form.findViewById(R.id.sp_district).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        choose(form, R.id.sp_state, "Bihar");
        choose(form, R.id.sp_district, "Gaya");
        choose(form, R.id.sp_state, "Gujarat");
        // Changing the state clears the district chosen before, and the new list holds only the
        // chosen state's four districts.
        assertEquals("", text(form, R.id.sp_district));
        form.findViewById(R.id.sp_district).performClick();
        AlertDialog districts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, districts.getListView().getAdapter().getCount());
        assertEquals("Ahmedabad", districts.getListView().getAdapter().getItem(0));
    }

    @Test
    public void datePickerRefusesAYearNinetyYearsAhead() {
        Activity form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
        // A year 90 years ahead is rejected with an error on tv_dob, while 89 years ahead, even in
        // December, is accepted.
        pickDate(form, Calendar.getInstance().get(Calendar.YEAR) + 90, 0, 1);
        assertEquals("Please enter valid year", text(form, R.id.tv_dob));
        assertEquals("Please enter valid year", error(form, R.id.tv_dob));
        pickDate(form, Calendar.getInstance().get(Calendar.YEAR) + 89, 11, 1);
        assertNull(error(form, R.id.tv_dob));
    }

    /** Logs a new user in, whose home opens the form, and fills it but for the photo. */
    private HomeActivity fillForm() throws Exception {
        signUp("ravi", "9876500002", "pass12");
        HomeActivity home = logIn("ravi", "pass12");
        // Waits until the SPA spinner has an adapter, because its entries come from the server,
        // before anything else is filled.
        await(() -> ((Spinner) home.findViewById(R.id.sp_spa)).getAdapter() != null);
        for (int field : FIELDS) {
            ((EditText) home.findViewById(field)).setText("1234");
        }
        ((EditText) home.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) home.findViewById(R.id.et_commMob1)).setText("9876500002");
        ((EditText) home.findViewById(R.id.et_commEmail)).setText("Ravi.K@Mail-2.co.in");
        for (int spinner : SPINNERS) {
            ((Spinner) home.findViewById(spinner)).setSelection(1);
        }
        ((Spinner) home.findViewById(R.id.sp_certificate)).setSelection(2);
        choose(home, R.id.sp_state, "Maharashtra");
        choose(home, R.id.sp_district, "Pune");
        pickDate(home, 1990, 4, 5);
        return home;
    }

    /** Picks a photo file from the gallery through the form's photo button. */
    private static File pickPhoto(Activity activity) throws Exception {
        // Writes a small temporary .jpg whose exact bytes are later compared with the server's
        // copy.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 42, 7, (byte) 0xFF, (byte) 0xD9});
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The same launch is also recorded in the plain started-activity queue, so it is discarded
        // here and the next read after submit sees a new activity.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Returns the temp file's address as the gallery result, and the form shows the file's
        // name in tv_photo.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    private static void choose(Activity activity, int field, String item) {
        activity.findViewById(field).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks every list entry equal to the item; if none matches, nothing is clicked and the
        // assertion below fails.
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            if (item.equals(list.getListView().getAdapter().getItem(i))) {
                list.getListView().performItemClick(null, i, i);
            }
        }
        assertEquals(item, text(activity, field));
    }

    private static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.tv_dob).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date in the picker and confirms it with the positive button, so the form's date
        // listener runs as if a user had chosen it.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }
}
