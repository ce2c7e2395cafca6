/*
 * Runs a single-screen registration form. onCreateView inflates the layout, init binds every
 * field, populate_static_spinner fills the fixed dropdowns from string-array resources, and a
 * network call asks for unit categories. Spinner and picker selections land in static fields,
 * while photo and certificate images come from camera or gallery intents whose results
 * onActivityResult turns into file paths. Tapping submit runs validate, then passes every field
 * value, both paths and the stored login hash to UtilMethods.course_enroll. The static methods
 * unitCategory, spa_list and startPayment take a raw JSON response and either fill the category
 * and SPA spinners or open a Razorpay checkout, reaching the form only through its static fields.
 */
package com.melrerex.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.Checkout;
import com.melrerex.R;
import com.melrerex.adapter.SpaSpinnerAdapter;
import com.melrerex.model.CoursrRegistrationResponse;
import com.melrerex.model.RegisterResponse;
import com.melrerex.model.SpaData;
import com.melrerex.model.SpaResponse;
import com.melrerex.model.UnitCategoryResponse;
import com.melrerex.utils.CameraUtils;
import com.melrerex.utils.DatePickerFragment;
import com.melrerex.utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OnClickListener implementation serves the photo button, the submit button, the certificate
 * button and the date-of-birth label, which onClick tells apart by comparing view references.
 */
public class RegistrationFormFr extends Fragment implements View.OnClickListener {

    /**
     * Free-text inputs bound in init; onClick reads their current text straight into the
     * enrollment call, and validate checks most of them for emptiness.
     */
    EditText et_adhar,et_name,et_fatherName,et_commAddress,et_taluk,et_Commdistrict,et_commMob1,et_commMob2,et_commEmail,et_commPan,et_propAddress,
            et_proptaluk,et_propdistrict,et_propPin,et_unitName,et_desc,et_noOfEmp,et_ifnIFSC,et_finBName,et_finAddress,et_finDist,
            et_psntIFSC,et_psntBName,et_psntAddress,et_psntDist,et_psntAcctNo,et_commPin;
    /**
     * sp_state and sp_district are plain TextViews that open selection dialogs when tapped.
     * tv_photo and tv_certificate show the chosen file name, and validate treats the text "No file
     * chosen" as no file picked.
     */
    TextView sp_state,sp_district,tv_photo,tv_dob,tv_certificate;
    /**
     * Static so that the static spinner listener set up in populate_static_spinner and the static
     * helpers can show or hide it without a fragment instance.
     */
    public static TextView tv_certificateName_header;
    View view;
    /**
     * Static so unitCategory and spa_list, which receive only a Context and a response string, can
     * set adapters on sp_unitcategory and sp_spa. These references are assigned in init, so those
     * helpers need init to have run first.
     */
    public static Spinner sp_name,sp_gender,sp_socialCategory,sp_specialCategory,sp_qualif,sp_unitLocation,sp_activity,sp_unitcategory,sp_amount,
            sp_finBank,sp_psntBank,sp_spa,sp_certificate,sp_certificateName;
    /**
     * PICK_IMAGE_GALLERY is the request code for the photo gallery picker. The photo camera
     * request uses MEDIA_TYPE_IMAGE, which has the same value 1 as PICK_IMAGE_CAMERA.
     */
    private final int PICK_IMAGE_CAMERA=1,PICK_IMAGE_GALLERY=2;
    Button btn_photo,btn_submit,btn_certificate;
    CheckBox cb_declaration;
    /**
     * Holds the latest choice from each spinner or picker, written by its selection listener and
     * read by onClick at submit time. Being static, these values are shared by every instance of
     * the fragment and outlive any one of them.
     */
    public static String districtText, stateText, activity, path, presentBank, financeBank, gender,socialCategory,specialCategory,qualification,unitLocation,unitCategory,spa,amount,strname,declaration,yes_no,certificate;
    /**
     * Rebuilt on each spa_list call, with a prompt entry at index 0 followed by one SpaData per
     * response item.
     */
    public static ArrayList<SpaData> spaDataArrayList;
    /**
     * A single picker instance is created in init and reused, so onClick can ask isAdded to avoid
     * showing it twice.
     */
    DatePickerFragment newFragment;
    public static ArrayList<String> unitCategoryArray;
    public static ArrayAdapter<String> unitCategoryAdapter;
    public static SpaSpinnerAdapter spaDataArrayAdapter;
    /**
     * Must run after onCreateView has assigned view, because every lookup goes through
     * view.findViewById. It must also run before populate_static_spinner, which sets adapters on
     * these references.
     */
    public void init() {

        et_adhar=view.findViewById(R.id.et_adhar);
        et_name=view.findViewById(R.id.et_name);
        et_fatherName=view.findViewById(R.id.et_fatherName);
        et_commAddress=view.findViewById(R.id.et_commAddress);
        et_taluk=view.findViewById(R.id.et_taluk);
        et_Commdistrict=view.findViewById(R.id.et_Commdistrict);
        et_commPin=view.findViewById(R.id.et_commPin);
        et_commMob1=view.findViewById(R.id.et_commMob1);
        et_commMob2=view.findViewById(R.id.et_commMob2);
        et_commEmail=view.findViewById(R.id.et_commEmail);
        et_commPan=view.findViewById(R.id.et_commPan);
        et_propAddress=view.findViewById(R.id.et_propAddress);
        et_proptaluk=view.findViewById(R.id.et_proptaluk);
        et_propdistrict=view.findViewById(R.id.et_propdistrict);
        et_propPin=view.findViewById(R.id.et_propPin);
        et_unitName=view.findViewById(R.id.et_unitName);
        et_desc=view.findViewById(R.id.et_desc);
        et_noOfEmp=view.findViewById(R.id.et_noOfEmp);
        et_ifnIFSC=view.findViewById(R.id.et_ifnIFSC);
        et_finBName=view.findViewById(R.id.et_finBName);
        et_finAddress=view.findViewById(R.id.et_finAddress);
        et_finDist=view.findViewById(R.id.et_finDist);
        et_psntIFSC=view.findViewById(R.id.et_psntIFSC);
        et_psntBName=view.findViewById(R.id.et_psntBName);
        et_psntAddress=view.findViewById(R.id.et_psntAddress);
        et_psntDist=view.findViewById(R.id.et_psntDist);
        et_psntAcctNo=view.findViewById(R.id.et_psntAcctNo);
        sp_name=view.findViewById(R.id.sp_name);
        sp_state=view.findViewById(R.id.sp_state);
        sp_district=view.findViewById(R.id.sp_district);
        sp_gender=view.findViewById(R.id.sp_gender);
        sp_socialCategory=view.findViewById(R.id.sp_socialCategory);
        sp_specialCategory=view.findViewById(R.id.sp_specialCategory);
        sp_qualif=view.findViewById(R.id.sp_qualif);
        sp_unitLocation=view.findViewById(R.id.sp_unitLocation);
        sp_activity=view.findViewById(R.id.sp_activity);
        sp_unitcategory=view.findViewById(R.id.sp_unitcategory);
        sp_amount=view.findViewById(R.id.sp_amount);
        sp_finBank=view.findViewById(R.id.sp_finBank);
        sp_psntBank=view.findViewById(R.id.sp_psntBank);
        sp_spa=view.findViewById(R.id.sp_spa);
        btn_photo=view.findViewById(R.id.btn_photo);
        btn_submit=view.findViewById(R.id.btn_submit);
        tv_photo=view.findViewById(R.id.tv_photo);
        cb_declaration=view.findViewById(R.id.cb_declaration);
        tv_dob=view.findViewById(R.id.tv_dob);
        tv_certificate=view.findViewById(R.id.tv_certificate);
        sp_certificate=view.findViewById(R.id.sp_certificate);
        sp_certificateName=view.findViewById(R.id.sp_certificateName);
        btn_certificate=view.findViewById(R.id.btn_certificate);
        ll_certificate=view.findViewById(R.id.ll_certificate);
        tv_certificateName_header=view.findViewById(R.id.tv_certificateName_header);

        btn_submit.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        tv_dob.setOnClickListener(this);
        btn_certificate.setOnClickListener(this);

        // The picker is handed tv_dob, the same label that validate checks for emptiness and
        // onClick sends as the date of birth.
        newFragment = new DatePickerFragment();
        newFragment.setDateView(tv_dob);

    }
    /**
     * Absolute path of the file the camera is asked to write. The capture result comes back with
     * that file on disk, so onActivityResult decodes from this path; both the photo flow and the
     * certificate flow share it.
     */
    String imageStoragePath;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation has to come first because init and the listeners below look up children of
        // this view.
        view= inflater.inflate(R.layout.fragment_registration_form, container, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);
        // Preloading the checkout early lets startPayment open it later with less delay.
        Checkout.preload(getActivity().getApplicationContext());
        init();
        // Spinner listeners attached here fire for each spinner's initial selection once it is
        // laid out, so the static fields start out holding the position-0 text.
        populate_static_spinner();

        // The state list is re-read from the asset each time the label is tapped. The chosen name
        // fills both the label and stateText.
        sp_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> state = getStateName();
                ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, state);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
                builderSingle.setTitle("Select States");
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sp_state.setText(state.get(which).toString());
                        stateText = state.get(which).toString();
                        // Changing the state clears the district text, so a district from the
                        // previous state can't be submitted with the new one; validate then flags
                        // the empty district.
                        sp_district.setText(null);
                        sp_district.setEnabled(true);
                        dialog.dismiss();

                    }
                });
                final AlertDialog ad = builderSingle.create();

                ad.show();
            }
        });

        sp_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the district label with no state chosen does nothing, because the
                // district list is looked up by the state label's text.
                if (!sp_state.getText().toString().isEmpty()) {
                    final List<String> district = getDistrictName(sp_state.getText().toString());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, district);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
                    builderSingle.setTitle("Select District");
                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sp_district.setText(district.get(which).toString());
                            districtText = district.get(which).toString();
                            dialog.dismiss();

                        }
                    });
                    final AlertDialog ad = builderSingle.create();
                    ad.show();
                }
            }
        });

        // Unit categories are requested only when a network is available; otherwise an error is
        // shown and sp_unitcategory keeps no adapter until unitCategory is called.
        if(UtilMethods.INSTANCE.isNetworkAvailable(getContext())) {
            UtilMethods.INSTANCE.get_unit_categories(getActivity());

        }
        else {
            UtilMethods.INSTANCE.Error(getContext(),getContext().getResources().getString(R.string.no_internet_conn));
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes route results: 1 and 2 fill the applicant photo path, while 2001 and 2002
        // fill certificate_path. Cancelled results (resultCode not RESULT_OK) leave both paths and
        // labels unchanged.
        switch (requestCode) {
            case MEDIA_TYPE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.refreshGallery(getContext().getApplicationContext(), imageStoragePath);
                    // The captured file is decoded and inserted into MediaStore through
                    // getImageUri, and the new entry's DATA column becomes the stored path. The
                    // submitted path is therefore that new gallery copy rather than
                    // imageStoragePath.
                    Bitmap turnImage = BitmapFactory.decodeFile(imageStoragePath);
                    Uri url = getImageUri(getActivity(), turnImage);
                    File finalFile = new File(getRealPathFromURI(getContext(), url));
                    path = finalFile.getPath();
                    try {
                        // Shows only the last path segment. For example,
                        // "/storage/emulated/0/Pictures/IMG_1.jpg" splits into parts ending in
                        // "IMG_1.jpg", which becomes the label text.
                        String[] parts = path.split("/");
                        int lSegment = parts.length;
                        String file = parts[lSegment - 1];
                        tv_photo.setText(file);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }
                break;
            case PICK_IMAGE_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content URI in data. On KITKAT and later getImagePath
                    // resolves it through two MediaStore queries; if any step throws, the raw URI
                    // path is used instead.
                    Uri uri = data.getData();
                    File f1 = new File(uri.getLastPathSegment());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            path=getImagePath(uri);
                        }
                        catch (Exception e)
                        {
                            path= uri.getPath();
                        }
                    } else {
                        // Below KITKAT the URI is queried directly for its DATA column; that
                        // helper returns "" when the lookup fails.
                        path =getRealPathFromURI(getActivity(), uri);
                    }
                    try {
                        String[] parts = path.split("/");
                        int lSegment = parts.length;
                        String file = parts[lSegment - 1];
                        tv_photo.setText(file);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            // Same steps as the photo camera case, but the result goes to certificate_path and
            // tv_certificate.
            case PICKFILE_REQUEST_CODE1:
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.refreshGallery(getContext().getApplicationContext(), imageStoragePath);
                    Bitmap turnImage = BitmapFactory.decodeFile(imageStoragePath);
                    Uri url = getImageUri(getActivity(), turnImage);
                    File finalFile = new File(getRealPathFromURI(getContext(), url));
                    certificate_path = finalFile.getPath();
                    try {
                        String[] parts = certificate_path.split("/");
                        int lSegment = parts.length;
                        String file = parts[lSegment - 1];
                        tv_certificate.setText(file);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }
                break;
            // Same steps as the photo gallery case, but the resolved path goes to certificate_path
            // and tv_certificate.
            case PICKFILE_REQUEST_CODE2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    File f1 = new File(uri.getLastPathSegment());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            certificate_path =getImagePath(uri);
                        }
                        catch (Exception e)
                        {
                            certificate_path = uri.getPath();
                        }
                    } else {
                        certificate_path =getRealPathFromURI(getActivity(), uri);
                    }
                    try {
                        String[] parts = certificate_path.split("/");
                        int lSegment = parts.length;
                        String file = parts[lSegment - 1];
                        tv_certificate.setText(file);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
        }

    }

    /**
     * Each dropdown gets an ArrayAdapter over a string-array resource, and its listener copies the
     * selected text into the matching static field. sp_finBank and sp_psntBank share one adapter
     * and one list of banks but keep separate listeners.
     */
    public void populate_static_spinner() {

        String salutation[] = getResources().getStringArray(R.array.array_name);
        ArrayAdapter<String> adapter_gender = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, salutation);
        sp_name.setAdapter(adapter_gender);
        sp_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                strname = sp_name.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String gend[] = getResources().getStringArray(R.array.array_gender);
        ArrayAdapter<String> adapter_g = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, gend);
        sp_gender.setAdapter(adapter_g);
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                gender = sp_gender.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String category[] = getResources().getStringArray(R.array.special_category);
        ArrayAdapter<String> adapter_specialCategory = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, category);
        sp_specialCategory.setAdapter(adapter_specialCategory);
        sp_specialCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                specialCategory = sp_specialCategory.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        String soc_cat[] = getResources().getStringArray(R.array.social_category);
        ArrayAdapter<String> adapter_socialCategory = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, soc_cat);
        sp_socialCategory.setAdapter(adapter_socialCategory);
        sp_socialCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                socialCategory = sp_socialCategory.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        String qualif[] = getResources().getStringArray(R.array.qualification);
        ArrayAdapter<String> adapter_qualif = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, qualif);
        sp_qualif.setAdapter(adapter_qualif);
        sp_qualif.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                qualification = sp_qualif.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String unitloc[] = getResources().getStringArray(R.array.unit_location);
        ArrayAdapter<String> adapter_unitloc = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, unitloc);
        sp_unitLocation.setAdapter(adapter_unitloc);
        sp_unitLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                unitLocation = sp_unitLocation.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String cost[] = getResources().getStringArray(R.array.project_cost);
        ArrayAdapter<String> adapter_cost = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cost);
        sp_amount.setAdapter(adapter_cost);
        sp_amount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                amount = sp_amount.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String activity_list[] = getResources().getStringArray(R.array.activity);
        ArrayAdapter<String> adapter_act = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, activity_list);
        sp_activity.setAdapter(adapter_act);
        sp_activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                activity = sp_activity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String activity_bank[] = getResources().getStringArray(R.array.bank);
        ArrayAdapter<String> adapter_fin = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, activity_bank);
        sp_finBank.setAdapter(adapter_fin);
        sp_psntBank.setAdapter(adapter_fin);
        sp_finBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                financeBank = sp_finBank.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_psntBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                presentBank = sp_psntBank.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        String certificate_radio[] = getResources().getStringArray(R.array.yes_no);
        ArrayAdapter<String> adapter_cert_radio = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, certificate_radio);
        sp_certificate.setAdapter(adapter_cert_radio);
        sp_certificate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the exact text "Yes" counts as yes; any other entry, including the prompt
                // at position 0, sets yes_no to "no" and hides the certificate name spinner,
                // upload row and header.
                if(sp_certificate.getSelectedItem().toString().equals("Yes"))
                {
                   yes_no="yes";
                    sp_certificateName.setVisibility(View.VISIBLE);
                    ll_certificate.setVisibility(View.VISIBLE);
                    tv_certificateName_header.setVisibility(View.VISIBLE);
                }else {
                    yes_no="no";
                    sp_certificateName.setVisibility(View.GONE);
                    ll_certificate.setVisibility(View.GONE);
                    tv_certificateName_header.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String certifi[] = getResources().getStringArray(R.array.certificate);
        ArrayAdapter<String> adapter_certif = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, certifi);
        sp_certificateName.setAdapter(adapter_certif);
        sp_certificateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                certificate = sp_certificateName.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Request code for the applicant photo camera intent, and also the media-type argument passed
     * to CameraUtils.getOutputMediaFile in both camera flows.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Static path of the certificate image; it stays null until a certificate result arrives and
     * is sent as-is with the enrollment.
     */
    public static String certificate_path;
    /**
     * Offers camera or gallery for the applicant photo, but only once CAMERA is granted;
     * otherwise, or if anything here throws, it requests permissions and the user must tap again
     * after granting.
     */
    private void selectImage()
    {

        try {
            PackageManager pm=getActivity().getPackageManager();
            // Only the CAMERA permission is checked here, even for the gallery option.
            int hasPerm = pm.checkPermission(android.Manifest.permission.CAMERA, getActivity().getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED)
            {
                final CharSequence[] options={"Take Photo","Choose from Gallery"};
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("Select option");


                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(options[which].equals("Take Photo"))
                        {
                            dialog.dismiss();
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // start the image capture Intent
                            File file = CameraUtils.getOutputMediaFile(MEDIA_TYPE_IMAGE);
                            // If CameraUtils returns no file, imageStoragePath keeps whatever it
                            // held before, and onActivityResult will decode that older path.
                            if (file != null) {
                                imageStoragePath = file.getAbsolutePath();
                            }
                            Uri fileUri = CameraUtils.getOutputMediaFileUri(getContext().getApplicationContext(), file);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            // The size limit is 30 * 1024 * 1024 = 31,457,280 bytes.
                            takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30 * 1024 * 1024L);
                            // MEDIA_TYPE_IMAGE doubles as the request code, which routes the
                            // result to the first case in onActivityResult.
                            startActivityForResult(takePictureIntent, MEDIA_TYPE_IMAGE);

                        }
                        else if(options[which].equals("Choose from Gallery"))
                        {
                            dialog.dismiss();
                            //open an image picker
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // ACTION_GET_CONTENT limited to image types returns a content URI that
                            // onActivityResult resolves to a path.
                            intent.setType("image/*");
                            startActivityForResult(intent, PICK_IMAGE_GALLERY);


                        }

                    }
                });
                builder.show();

            }else
                requestPermission(); // ask for the missing permissions

        }catch(Exception e)
        {
            requestPermission();
            e.printStackTrace();
            Log.e("dfdsddfg",e.getMessage());
        }
    }
    public static final int PICKFILE_REQUEST_CODE1=2001,PICKFILE_REQUEST_CODE2=2002;
    /**
     * Mirrors selectImage for the certificate image, using request codes 2001 for the camera and
     * 2002 for the gallery so results land in certificate_path.
     */
    private void select_certificate()
    {

        try {
            PackageManager pm=getActivity().getPackageManager();
            int hasPerm = pm.checkPermission(android.Manifest.permission.CAMERA, getActivity().getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED)
            {
                final CharSequence[] options={"Take Photo","Choose from Gallery"};
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("Select option");


                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(options[which].equals("Take Photo"))
                        {
                            dialog.dismiss();
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // start the image capture Intent
                            File file = CameraUtils.getOutputMediaFile(MEDIA_TYPE_IMAGE);
                            if (file != null) {
                                imageStoragePath = file.getAbsolutePath();
                            }
                            Uri fileUri = CameraUtils.getOutputMediaFileUri(getContext().getApplicationContext(), file);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30 * 1024 * 1024L);
                            // It reuses imageStoragePath, so a certificate capture overwrites the
                            // path of any earlier photo capture.
                            startActivityForResult(takePictureIntent, PICKFILE_REQUEST_CODE1);

                        }
                        else if(options[which].equals("Choose from Gallery"))
                        {
                            dialog.dismiss();
                            //open an image picker
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, PICKFILE_REQUEST_CODE2);


                        }

                    }
                });
                builder.show();

            }else
                requestPermission(); // ask for the missing permissions

        }catch(Exception e)
        {
            requestPermission();
            e.printStackTrace();
            Log.e("dfdsddfg",e.getMessage());
        }
    }

    /**
     * Request code 101 is the value onRequestPermissionsResult matches on.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 101 && grantResults.length > 0) {
            // Results follow the order requested in requestPermission: index 0 is
            // WRITE_EXTERNAL_STORAGE and index 1 is CAMERA. Both must be granted for the success
            // toast.
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted && readExternalFile) {

                Toast.makeText(getContext(), "Permission granted.",
                        Toast.LENGTH_LONG).show();


            } else {

                Toast.makeText(getContext(), "Permission denied.",Toast.LENGTH_LONG).show();
            }
        }}

    /**
     * Queries the URI for the MediaStore DATA column and returns the first row's value. Any
     * exception, such as a null cursor or a missing column, is logged and turns into "", and the
     * cursor is closed either way.
     */
    private String getRealPathFromURI(Context main, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = main.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            Log.e("ContentValues", "getRealPathFromURI Exception : " + e.toString());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Reads column 0 of the URI's first row as a document id and keeps the text after its last
     * colon; for example "image:1234" becomes "1234". It then looks up that _ID in external
     * MediaStore images and returns its DATA column. Failures throw, and the caller catches them
     * and falls back.
     */
    public String getImagePath(Uri uri){

        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":")+1);
        cursor.close();

        // The id is passed as a selection argument for the "?" placeholder rather than joined into
        // the selection string.
        cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        return path;
    }


    /**
     * Inserts the bitmap into MediaStore with the title "Title" and returns the new entry's URI,
     * parsed from the string insertImage gives back. Each call adds another image to the device
     * gallery.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Every check runs with no early return, so all failing fields get their error marks or
     * messages in one pass. Returns true only when no check failed.
     */
    private boolean validate() {
        boolean s = false;
        // Text fields fail when empty after trimming and get an inline error through setError.
        if (et_name.getText().toString().trim().isEmpty()) {
            et_name.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        // Dropdowns are rejected when the selected text is the prompt "--Select one--" or the
        // selection is at position 0, and they report through UtilMethods.Error rather than
        // inline.
        if (sp_name.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select one salutation");
            s = true;
        }
        if(sp_name.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select one salutation");
            s = true;
        }
        // The photo counts as missing while its label still shows the initial "No file chosen";
        // any file name set by onActivityResult passes.
        if (tv_photo.getText().toString().trim().equals("No file chosen")) {
           UtilMethods.INSTANCE.Error(getContext(),"Please add a photo");
           s = true;
        }
        if (sp_state.getText().toString().trim().isEmpty()) {
            sp_state.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (sp_district.getText().toString().trim().isEmpty()) {
            sp_district.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (sp_gender.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select gender");
            s = true;
        }
        if(sp_gender.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select gender");
            s = true;
        }
        if (tv_dob.getText().toString().trim().isEmpty()) {
            tv_dob.setError(getContext().getString(R.string.empty_field));
            s = true;
        }

        if (sp_specialCategory.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select special category");
            s = true;
        }
        if(sp_socialCategory.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select special category");
            s = true;
        }
        if (sp_socialCategory.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select social category");
            s = true;
        }
        if(sp_socialCategory.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select social category");
            s = true;
        }
        if (sp_qualif.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select qualification");
            s = true;
        }
        if(sp_qualif.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select qualification ");
            s = true;
        }
        if (et_commAddress.getText().toString().trim().isEmpty()) {
            et_commAddress.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_Commdistrict.getText().toString().trim().isEmpty()) {
            et_Commdistrict.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_taluk.getText().toString().trim().isEmpty()) {
            et_taluk.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_commPin.getText().toString().trim().isEmpty()) {
            et_commPin.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_commMob1.getText().toString().trim().isEmpty()) {
            et_commMob1.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        // Requires exactly ten digits with no trimming: "9876543210" passes, while "98765 43210"
        // or a leading space fails.
        if (!(et_commMob1.getText().toString().matches("[0-9]{10}"))) {
            et_commMob1.setError("Invalid mobile number");
            s = true;
        }
        if (et_commEmail.getText().toString().trim().isEmpty()) {
            et_commEmail.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (!(et_commEmail.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))) {
            et_commEmail.setError("Invalid email address");
            s = true;
        }
        if (et_commPan.getText().toString().trim().isEmpty()) {
            et_commPan.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_propAddress.getText().toString().trim().isEmpty()) {
            et_propAddress.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_proptaluk.getText().toString().trim().isEmpty()) {
            et_proptaluk.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_propdistrict.getText().toString().trim().isEmpty()) {
            et_propdistrict.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_propPin.getText().toString().trim().isEmpty()) {
            et_propPin.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (sp_activity.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select type of activity");
            s = true;
        }
        if(sp_activity.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select type of activity ");
            s = true;
        }
        if (sp_amount.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select amount");
            s = true;
        }
        if(sp_amount.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select amount ");
            s = true;
        }
        if (sp_finBank.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select finance bank");
            s = true;
        }
        if(sp_finBank.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select finance bank ");
            s = true;
        }
        if (sp_psntBank.getSelectedItem().equals("--Select one--")) {
            UtilMethods.INSTANCE.Error(getContext(),"Select present bank");
            s = true;
        }
        if(sp_psntBank.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Select present bank ");
            s = true;
        }
        if (et_finAddress.getText().toString().trim().isEmpty()) {
            et_finAddress.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_ifnIFSC.getText().toString().trim().isEmpty()) {
            et_ifnIFSC.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_finBName.getText().toString().trim().isEmpty()) {
            et_finBName.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_psntAddress.getText().toString().trim().isEmpty()) {
            et_psntAddress.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_psntAcctNo.getText().toString().trim().isEmpty()) {
            et_psntAcctNo.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_psntBName.getText().toString().trim().isEmpty()) {
            et_psntBName.setError(getContext().getString(R.string.empty_field));
            s = true;
        }
        if (et_psntIFSC.getText().toString().trim().isEmpty()) {
            et_psntIFSC.setError(getContext().getString(R.string.empty_field));
            s = true;
        }

        // Position 0 of sp_certificate is rejected, and position 1 adds two more requirements: a
        // certificate name other than position 0 and an uploaded certificate file.
        if(sp_certificate.getSelectedItemPosition()==0)
        {
            UtilMethods.INSTANCE.Error(getContext(),"Do you already eEDP on How to Start Your Own Business &amp; Raise Finance?");
            s = true;
        }
        if(sp_certificate.getSelectedItemPosition()==1)
        {
            if(sp_certificateName.getSelectedItemPosition()==0)
            {
                UtilMethods.INSTANCE.Error(getContext(),"Please select a certificate");
                s = true;
            }
        }
        if(sp_certificate.getSelectedItemPosition()==1)
        {
            if(tv_certificate.getText().toString().equals("No file chosen"))
            {
                tv_certificate.setError("Please upload certificate.");
                s = true;
            }
        }
        // s marks a failed check; the form is valid only when none failed
        if(!s){
            s=true;
        }else {
            s=false;
        }
        return s;
    }


    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by reference, so only one of them matches for a
        // given click.
        if (v == btn_photo) {
            selectImage();

        }

        // Because of the short-circuit &&, validate runs only for the submit button, and
        // enrollment proceeds only when it returns true.
        if(v==btn_submit && validate()){

            if(UtilMethods.INSTANCE.isNetworkAvailable(getContext())) {
                // The declaration checkbox is not required by validate; it is sent as the string
                // "1" when checked and "0" otherwise.
                if(cb_declaration.isChecked())
                {
                    declaration="1";
                }else declaration="0";
                // register the candidate with the logged-in user's hash
                Type userType = new com.google.gson.reflect.TypeToken<RegisterResponse>() {
                }.getType();
                // The stored login JSON is deserialized to read the login hash that goes with the
                // enrollment.
                RegisterResponse user = new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(getContext()), userType);
                // Spinner values come from the static fields that the listeners filled, not from
                // the spinners directly. spa, unitCategory and certificate are sent as they stand,
                // so they are null if their spinners never reported a selection.
                UtilMethods.INSTANCE.course_enroll(getActivity(),et_adhar.getText().toString(),strname,et_name.getText().toString(),et_fatherName.getText().toString(),
                        path,stateText,districtText,gender,tv_dob.getText().toString(),socialCategory,specialCategory,qualification,
                        et_commAddress.getText().toString(),et_taluk.getText().toString(),et_Commdistrict.getText().toString(),et_commPin.getText().toString(),et_commMob1.getText().toString(),et_commMob2.getText().toString(),
                        et_commEmail.getText().toString(),et_commPan.getText().toString(),unitLocation,et_propAddress.getText().toString(),et_proptaluk.getText().toString(),et_propdistrict.getText().toString()
                        ,et_propPin.getText().toString(),activity,et_unitName.getText().toString(),unitCategory,et_desc.getText().toString(),amount,et_noOfEmp.getText().toString(),financeBank,et_ifnIFSC.getText().toString(),
                        et_finBName.getText().toString(),et_finAddress.getText().toString(),et_finDist.getText().toString(),presentBank,et_psntBName.getText().toString(),et_psntAddress.getText().toString(),et_psntDist.getText().toString(),
                        spa,declaration, user.getData().getLoginHash(),et_psntAcctNo.getText().toString(),yes_no,certificate,certificate_path);

            }
            else {
                UtilMethods.INSTANCE.Error(getContext(),getContext().getResources().getString(R.string.no_internet_conn));
            }
        }
        if(v==tv_dob)
        {
            // Guards against showing the same picker instance again while it is already attached.
            if(!newFragment.isAdded()) {
                newFragment.show(getFragmentManager(), "Date Picker");
            }
        }
        if(v==btn_certificate){
            select_certificate();
        }

    }


    /**
     * Reads the whole asset into one buffer sized by available() and parses it as an object with a
     * "states" array whose items carry a "state" name. Returns null if the asset can't be read,
     * and a partial or empty list if parsing fails partway.
     */
    public List<String> getStateName() {

        String json = null;
        try {
            InputStream is = getContext().getAssets().open("states_and_districts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        final List<String> states = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray statesArray = jsonObject.getJSONArray("states");
            for (int i = 0; i < statesArray.length(); i++) {
                JSONObject object = statesArray.getJSONObject(i);
                states.add(object.getString("state"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return states;
    }

    /**
     * Parses the same asset and collects the "districts" array of each state whose name matches
     * ignoring case. Returns an empty list when no state matches or parsing fails.
     */
    private List<String> getDistrictName(String state) {

        String json = null;
        try {
            InputStream is = getContext().getAssets().open("states_and_districts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        final List<String> myStringArray = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray statesArray = jsonObject.getJSONArray("states");
            for (int i = 0; i < statesArray.length(); i++) {
                JSONObject object = statesArray.getJSONObject(i);
                if (object.getString("state").equalsIgnoreCase(state)) {
                    JSONArray districts = object.getJSONArray("districts");
                    // Clearing on each match means that if two entries match the name, only the
                    // last entry's districts are kept.
                    myStringArray.clear();
                    for (int i1 = 0; i1 < districts.length(); i1++) {
                        myStringArray.add(districts.get(i1).toString());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myStringArray;
    }

    /**
     * Deserializes a unit category response, keeps the toString of each item in unitCategoryArray,
     * and binds sp_unitcategory to the response data itself. Its listener maps the selected
     * position straight back into that data, since no prompt entry is added here.
     */
    public static void unitCategory(Context context,String response)
    {
        Type userType = new TypeToken<UnitCategoryResponse>() {
        }.getType();

        UnitCategoryResponse unitCategoryResponse = new Gson().fromJson(response, userType);
        unitCategoryArray = new ArrayList<>();

        for (int i = 0; i < unitCategoryResponse.getData().size(); i++) {
            unitCategoryArray.add(unitCategoryResponse.getData().get(i).toString());
        }
        // The adapter shows each item through its toString, which is the same text stored into
        // unitCategory on selection.
        unitCategoryAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,unitCategoryResponse.getData());
        sp_unitcategory.setAdapter(unitCategoryAdapter);

        //fetching the category according to position

        sp_unitcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    // Any exception from the lookup is caught and printed, and unitCategory keeps
                    // its previous value.
                    unitCategory = unitCategoryResponse.getData().get(i).toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    /**
     * Static for the same reason as the static spinners: the certificate spinner's listener
     * toggles its visibility.
     */
    public static LinearLayout ll_certificate;
    /**
     * Deserializes the SPA response into spaDataArrayList, which has a prompt at index 0 and
     * shifts response items up by one. The spinner's adapter, though, is built from the response
     * data, so spinner positions index that data directly.
     */
    public static void spa_list(Context context,String response)
    {
        Type userType = new TypeToken<SpaResponse>() {
        }.getType();

        SpaResponse spaResponse = new Gson().fromJson(response, userType);
        spaDataArrayList = new ArrayList<>();
        spaDataArrayList.add(new SpaData("0","--Select one spa--"));

        for (int i = 0; i < spaResponse.getData().size(); i++) {

            spaDataArrayList.add(new SpaData(spaResponse.getData().get(i).getSpaId(),spaResponse.getData().get(i).getSpaName()));


        }
        spaDataArrayAdapter = new SpaSpinnerAdapter(context, spaResponse.getData());
        sp_spa.setAdapter(spaDataArrayAdapter);

        //fetching id according to position

        sp_spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Hides the child with id view inside the selected row's view; any exception
                    // here, such as a null view, skips the spa assignment below.
                    view.findViewById(R.id.view).setVisibility(View.GONE);

                    // The spinner position indexes spaResponse.getData(), matching the adapter
                    // source, and yields the SPA id rather than its name.
                    spa = spaResponse.getData().get(position).getSpaId();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Opens a Razorpay checkout for a registration response: the key id is set, the response's
     * payment section supplies the order and receipt ids, and its registration section supplies
     * the email and mobile number to prefill.
     */
    public static void startPayment(Activity activity,String response){
        /*
          You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        final Checkout co = new Checkout();
        String secretKey="YOUR_RAZORPAY_KEY_ID";
        co.setKeyID(secretKey);
        Type userType = new TypeToken<CoursrRegistrationResponse>() {
        }.getType();

        // A response missing the data, payment or registration sections leads to an exception in
        // the getters below, which the catch turns into an error toast.
        CoursrRegistrationResponse priceresponse = new Gson().fromJson(response, userType);

        try {


            JSONObject options = new JSONObject();
            options.put("name","Example Org");
            options.put("description","Candidate form charges");
            options.put("image","http://portal.example/uploads/logo.png");
            options.put("currency","INR");
            options.put("payment_capture", true);
            // The order id links this checkout to an order already created for the registration,
            // and payment_capture asks for the payment to be captured rather than only authorised.
            options.put("order_id",priceresponse.getData().getPayment().getOrderId() );
            options.put("receipt", priceresponse.getData().getPayment().getReceiptId());
            JSONObject preFill = new JSONObject();
            preFill.put("email",priceresponse.getData().getRegistration().getEmail());
            preFill.put("contact", priceresponse.getData().getRegistration().getMobileOne());

            options.put("prefill", preFill);

            // Checkout needs the passed Activity to start its own screen. Its outcome is not
            // handled in this method.
            co.open(activity, options);
        } catch (Exception e) {
            // Any failure building the options or opening checkout is shown briefly to the user
            // with the exception message and also logged.
            Toast.makeText(activity, "Error in payment: "+ e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            Log.e("vhjdvdv",e.getMessage());
        }
    }


}
