/*
 * Carries one registration record as flat strings, each bound by @SerializedName to a snake_case
 * JSON key so Gson can fill it from a response or write it into a request body. Only the implicit
 * no-arg constructor exists and there is no validation, so every field starts null and keeps
 * whatever text it is given. Identity, contact, address, unit, bank, payment and certificate keys
 * all sit side by side with no nested types, and each is read or replaced only through its own
 * getter and setter.
 */
package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Renaming a Java field here leaves the wire format unchanged, because each key lives in its
 * annotation string. Editing that string does change the wire format, and it must match the
 * server's key exactly.
 */
public class Registration {

    /**
     * Several keys ending in _applicant, such as branch_name_applicant and ifsc_applicant, have
     * unsuffixed twins further down. Each key of a pair is its own field, and setting one never
     * copies into the other.
     */
    @SerializedName("account_number_applicant")
    @Expose
    private String accountNumberApplicant;
    @SerializedName("branch_name_applicant")
    @Expose
    private String branchNameApplicant;
    @SerializedName("ifsc_applicant")
    @Expose
    private String ifscApplicant;
    /**
     * bank_applicant has no unsuffixed twin under that name; financial_bank is a separate key
     * declared nearby.
     */
    @SerializedName("bank_applicant")
    @Expose
    private String bankApplicant;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("financial_bank")
    @Expose
    private String financialBank;
    /**
     * The count is kept as a string, so it arrives as text and any arithmetic needs the caller to
     * parse it first.
     */
    @SerializedName("no_employment")
    @Expose
    private String noEmployment;
    /**
     * Gson's String adapter also accepts a JSON number here and stores its text, so 25000 in the
     * payload becomes the string "25000".
     */
    @SerializedName("amount_select")
    @Expose
    private String amountSelect;
    @SerializedName("unit_description")
    @Expose
    private String unitDescription;
    @SerializedName("unit_category")
    @Expose
    private String unitCategory;
    @SerializedName("unit_name")
    @Expose
    private String unitName;
    @SerializedName("type_of_activity")
    @Expose
    private String typeOfActivity;
    /**
     * The unit_ fields parallel the plain address keys pin, district_div, taluk_block and address
     * further down, but they are separate fields with no link between them.
     */
    @SerializedName("unit_pin")
    @Expose
    private String unitPin;
    @SerializedName("unit_district_div")
    @Expose
    private String unitDistrictDiv;
    @SerializedName("unit_taluk_block")
    @Expose
    private String unitTalukBlock;
    @SerializedName("unit_address")
    @Expose
    private String unitAddress;
    @SerializedName("unit_location")
    @Expose
    private String unitLocation;
    /**
     * pan and aadharno are plain strings with no format check, and leading zeros survive because
     * no numeric type is used.
     */
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("aadharno")
    @Expose
    private String aadharno;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The two mobile fields are independent, and nothing requires mobile_two when mobile_one is
     * set or the reverse.
     */
    @SerializedName("mobile_two")
    @Expose
    private String mobileTwo;
    @SerializedName("mobile_one")
    @Expose
    private String mobileOne;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("district_div")
    @Expose
    private String districtDiv;
    @SerializedName("taluk_block")
    @Expose
    private String talukBlock;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * qualification, special_category and social_category each hold one string, and nothing here
     * limits them to a fixed set of choices.
     */
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("special_category")
    @Expose
    private String specialCategory;
    @SerializedName("social_category")
    @Expose
    private String socialCategory;
    /**
     * dob stays a string with no date type or format enforced, so any comparison or age check
     * needs the caller to parse it.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * registration_id and registration_date are ordinary settable strings, and nothing here keeps
     * them fixed once a record has been read.
     */
    @SerializedName("registration_id")
    @Expose
    private String registrationId;
    @SerializedName("registration_date")
    @Expose
    private String registrationDate;
    @SerializedName("course_user_id")
    @Expose
    private String courseUserId;
    /**
     * district is a key of its own, separate from district_div, bank_district and
     * unit_district_div, and each holds its own value.
     */
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * title and fullname are stored apart, and no method joins them.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * bank_address and bank_district, together with their _applicant twins below, complete the
     * paired bank fields that begin at the top of the class.
     */
    @SerializedName("bank_address")
    @Expose
    private String bankAddress;
    @SerializedName("bank_address_applicant")
    @Expose
    private String bankAddressApplicant;
    @SerializedName("bank_district")
    @Expose
    private String bankDistrict;
    @SerializedName("bank_district_applicant")
    @Expose
    private String bankDistrictApplicant;

    /**
     * Only a single string is kept for spa; no SpaData object is nested here.
     */
    @SerializedName("spa")
    @Expose
    private String spa;
    /**
     * The value stays null until it is set or found in parsed JSON. Gson's default output leaves
     * null fields out, so an unset payment_id is absent rather than sent as null.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;

    /**
     * This is a string rather than a boolean, so callers compare its text. Gson's String adapter
     * turns a JSON true into "true".
     */
    @SerializedName("already_eedp_registration")
    @Expose
    private String alreadyEedpRegistration;

    /**
     * certificate_type and certificate_image are independent strings, and nothing here requires an
     * image once a type is set.
     */
    @SerializedName("certificate_type")
    @Expose
    private String certificateType;
    @SerializedName("certificate_image")
    @Expose
    private String certificateImage;

    /**
     * declaration is text rather than a flag and holds whatever value is assigned.
     */
    @SerializedName("declaration")
    @Expose
    private String declaration;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The key and the field share the spelling fhname, so no renaming is hidden by the annotation.
     */
    @SerializedName("fhname")
    @Expose
    private String fhname;
    /**
     * Only the string is stored, and this class neither reads nor checks what it encodes.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * approved is text, so a status check means comparing strings. A missing key gives null, and a
     * call such as getApproved().equals(...) would then throw a NullPointerException.
     */
    @SerializedName("approved")
    @Expose
    private String approved;

    /**
     * The accessors follow a different order from the field declarations. Each pair only reads or
     * replaces one field, with no trimming or null checks.
     */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getCourseUserId() {
        return courseUserId;
    }

    public void setCourseUserId(String courseUserId) {
        this.courseUserId = courseUserId;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getFhname() {
        return fhname;
    }

    public void setFhname(String fhname) {
        this.fhname = fhname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }





    public String getState() {
        return state;
    }

    /**
     * Setters accept null, which clears a field; under Gson's default settings that field is then
     * left out of serialized output.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSocialCategory() {
        return socialCategory;
    }

    public void setSocialCategory(String socialCategory) {
        this.socialCategory = socialCategory;
    }

    public String getSpecialCategory() {
        return specialCategory;
    }

    public void setSpecialCategory(String specialCategory) {
        this.specialCategory = specialCategory;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTalukBlock() {
        return talukBlock;
    }

    public void setTalukBlock(String talukBlock) {
        this.talukBlock = talukBlock;
    }

    public String getDistrictDiv() {
        return districtDiv;
    }

    public void setDistrictDiv(String districtDiv) {
        this.districtDiv = districtDiv;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getMobileOne() {
        return mobileOne;
    }

    public void setMobileOne(String mobileOne) {
        this.mobileOne = mobileOne;
    }

    public String getMobileTwo() {
        return mobileTwo;
    }

    public void setMobileTwo(String mobileTwo) {
        this.mobileTwo = mobileTwo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getUnitLocation() {
        return unitLocation;
    }

    public void setUnitLocation(String unitLocation) {
        this.unitLocation = unitLocation;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getUnitTalukBlock() {
        return unitTalukBlock;
    }

    public void setUnitTalukBlock(String unitTalukBlock) {
        this.unitTalukBlock = unitTalukBlock;
    }

    public String getUnitDistrictDiv() {
        return unitDistrictDiv;
    }

    public void setUnitDistrictDiv(String unitDistrictDiv) {
        this.unitDistrictDiv = unitDistrictDiv;
    }

    public String getUnitPin() {
        return unitPin;
    }

    public void setUnitPin(String unitPin) {
        this.unitPin = unitPin;
    }

    public String getTypeOfActivity() {
        return typeOfActivity;
    }

    public void setTypeOfActivity(String typeOfActivity) {
        this.typeOfActivity = typeOfActivity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitCategory() {
        return unitCategory;
    }

    public void setUnitCategory(String unitCategory) {
        this.unitCategory = unitCategory;
    }

    public String getUnitDescription() {
        return unitDescription;
    }

    public void setUnitDescription(String unitDescription) {
        this.unitDescription = unitDescription;
    }

    public String getAmountSelect() {
        return amountSelect;
    }

    public void setAmountSelect(String amountSelect) {
        this.amountSelect = amountSelect;
    }

    public String getNoEmployment() {
        return noEmployment;
    }

    public void setNoEmployment(String noEmployment) {
        this.noEmployment = noEmployment;
    }

    public String getFinancialBank() {
        return financialBank;
    }

    public void setFinancialBank(String financialBank) {
        this.financialBank = financialBank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankDistrict() {
        return bankDistrict;
    }

    public void setBankDistrict(String bankDistrict) {
        this.bankDistrict = bankDistrict;
    }

    public String getBankApplicant() {
        return bankApplicant;
    }

    public void setBankApplicant(String bankApplicant) {
        this.bankApplicant = bankApplicant;
    }

    public String getIfscApplicant() {
        return ifscApplicant;
    }

    public void setIfscApplicant(String ifscApplicant) {
        this.ifscApplicant = ifscApplicant;
    }

    public String getBranchNameApplicant() {
        return branchNameApplicant;
    }

    public void setBranchNameApplicant(String branchNameApplicant) {
        this.branchNameApplicant = branchNameApplicant;
    }

    /**
     * accountNumberApplicant has no unsuffixed twin among the fields, unlike ifsc and branch_name.
     */
    public String getAccountNumberApplicant() {
        return accountNumberApplicant;
    }

    public void setAccountNumberApplicant(String accountNumberApplicant) {
        this.accountNumberApplicant = accountNumberApplicant;
    }

    public String getBankAddressApplicant() {
        return bankAddressApplicant;
    }

    public void setBankAddressApplicant(String bankAddressApplicant) {
        this.bankAddressApplicant = bankAddressApplicant;
    }

    public String getBankDistrictApplicant() {
        return bankDistrictApplicant;
    }

    public void setBankDistrictApplicant(String bankDistrictApplicant) {
        this.bankDistrictApplicant = bankDistrictApplicant;
    }
    public String getSpa() {
        return spa;
    }

    public void setSpa(String spa) {
        this.spa = spa;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getAlreadyEedpRegistration() {
        return alreadyEedpRegistration;
    }

    public void setAlreadyEedpRegistration(String alreadyEedpRegistration) {
        this.alreadyEedpRegistration = alreadyEedpRegistration;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }
}
