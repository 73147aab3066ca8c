/*
 * Holds one user's profile as a flat record. It covers identity and contact data, family,
 * workplace and residence details, fields read from an Aadhaar source, fields taken from a
 * Facebook account, and a sync status. It implements ProfileRecord, exposing a local id, a remote
 * id, the sync status and the fixed resource path "/profile/". Gson reads and writes the local id
 * under the JSON key "clientId". The Facebook update time and birth date are kept as Date but
 * enter and leave as strings through FormatUtility in the pattern "yyyy-MM-dd'T'HH:mm:ssZ". The
 * extended profile and AbTestFeatures holders are created on first access, so their getters do not
 * return null.
 */
package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.ProfileRecord;
import com.brarilix.common.AbTestFeatures;
import com.brarilix.common.ExtendedProfile;
import com.fenbelix.core.utils.FormatUtility;

import java.util.Date;

public class Profile implements ProfileRecord {
    /**
     * Shared requirement ids held as public long constants; idReqId and addressReqId are stored as
     * given, with no check against these values in this class.
     */
    public static final long AADHAAR_XML_REQ_ID = 48L;
    public static final long AADHAAR_BACK_REQ_ID = 18L;
    public static final long AADHAAR_FRONT_REQ_ID = 16L;
    public static final long UTILITY_BILL_REQ_ID = 34L;

    /**
     * Gson maps this field to the JSON key "clientId" when reading and writing; in Java it is
     * reached only through getId and setId.
     */
    @SerializedName("clientId")
    private Long id;
    /**
     * Kept apart from id: getId returns the local id, while this value is reached through
     * getRemoteId.
     */
    private Long remoteId;
    private String name;
    private String fatherName;
    private String motherName;
    /**
     * Primitive fields such as this flag, monthlyIncome, isAadhaarCurrAddr, isTaxResident and
     * isWhatsappOpted default to false or 0 when never set. Unlike the boxed rating, they cannot
     * tell an unset value from a real false or zero.
     */
    private boolean isMarried;
    private String gender;
    private String gstin;
    private String phoneNumber;
    /**
     * Held as a Date, unlike aadhaar_dob, which stays the raw string it was given.
     */
    private Date dob;
    private String pan;
    private String workplaceName;
    private String workplaceAddress;
    private String workplacePincode;
    private String workplaceDesignation;
    /**
     * Nullable ids that stay null until set; their setters store whatever is passed.
     */
    private Long idReqId;
    private Long addressReqId;
    private String address;
    private String city;
    private int monthlyIncome;
    private String residenceAddress;
    private String residenceCity;
    private String residencePincode;
    private boolean isAadhaarCurrAddr;
    /**
     * Boxed, so null means no rating was set.
     */
    private Integer rating;
    /**
     * Stays null until setRestStatus is called; nothing in this class changes it on its own.
     */
    private DataSyncStatus restStatus;
    /**
     * Both start null and are created lazily by getExtended and getAbTestFeatures, so read them
     * only through those getters.
     */
    private ExtendedProfile extended;
    private AbTestFeatures features;
    private String referralCode;
    private String referredCode;
    private String employmentStatus;
    private String pinCode;
    private boolean isTaxResident;
    private boolean isWhatsappOpted;
    private String workEmail;
    private String visionAadhaarUid;

    // Aadhaar stuff
    private String aadhaar;
    /**
     * Every Aadhaar field, including dob and yob, is plain text with no parsing or validation, so
     * its format is whatever the caller supplied.
     */
    private String aadhaar_dob;
    private String aadhaar_name;
    private String aadhaar_gname;
    private String aadhaar_co;
    private String aadhaar_house;
    private String aadhaar_loc;
    private String aadhaar_yob;
    private String aadhaar_gender;
    private String aadhaar_pc;
    private String aadhaar_po;
    private String aadhaar_dist;
    private String aadhaar_subdist;
    private String aadhaar_vtc;
    private String aadhaar_uid;
    private String aadhaar_street;
    private String aadhaar_state;

    // Facebook stuff
    private String fbId;
    private String fbName;
    private String fbFirstName;
    private String fbLastName;
    private Integer fbMinAge;
    private Integer fbMaxAge;
    private String fbGender;
    private String fbLocale;
    private Double fbTimeZone;
    /**
     * Stored as a Date but set and read as a string; setFbUpdatedTime parses and getFbUpdatedTime
     * formats.
     */
    private Date fbUpdatedTime;
    private String fbUserFriends;
    private String fbEmail;
    /**
     * Has no setter; only the Facebook-field constructor fills it, by parsing its string argument.
     */
    private Date fbDob;
    /**
     * Boxed, so null stands for a value that was never given.
     */
    private Boolean fbVerified;
    private Boolean fbPictureUploaded;
    private String fbPictureUrl;
    /**
     * Has a setter but no getter in this class.
     */
    private String fbAccessToken;

    /**
     * Leaves every field at its default: null for objects, including the lazy holders, and false
     * or 0 for primitives. Gson uses a no-arg constructor when one is present.
     */
    public Profile() {
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public String getAadhaar_co() {
        return aadhaar_co;
    }

    public String getAadhaar_dist() {
        return aadhaar_dist;
    }

    public String getAadhaar_dob() {
        return aadhaar_dob;
    }

    public String getAadhaar_gender() {
        return aadhaar_gender;
    }

    public String getAadhaar_gname() {
        return aadhaar_gname;
    }

    public String getAadhaar_house() {
        return aadhaar_house;
    }

    public String getAadhaar_loc() {
        return aadhaar_loc;
    }

    public String getAadhaar_name() {
        return aadhaar_name;
    }

    public String getAadhaar_pc() {
        return aadhaar_pc;
    }

    public String getAadhaar_po() {
        return aadhaar_po;
    }

    public String getAadhaar_state() {
        return aadhaar_state;
    }

    public String getAadhaar_street() {
        return aadhaar_street;
    }

    public String getAadhaar_subdist() {
        return aadhaar_subdist;
    }

    public String getAadhaar_uid() {
        return aadhaar_uid;
    }

    public String getAadhaar_vtc() {
        return aadhaar_vtc;
    }

    public String getAadhaar_yob() {
        return aadhaar_yob;
    }

    /**
     * Creates the holder once and stores it, so later calls return the same instance and changes
     * made through it stay on this profile.
     */
    public AbTestFeatures getAbTestFeatures() {
        if (null == features) {
            features = new AbTestFeatures();
        }
        return features;
    }

    public String getAddress() {
        return address;
    }

    public Long getAddressReqId() {
        return addressReqId;
    }

    public String getCity() {
        return city;
    }

    public Date getDob() {
        return dob;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    /**
     * Uses the same lazy pattern as getAbTestFeatures; callers going through ProfileRecord
     * therefore never receive null here.
     */
    @Override
    public ExtendedProfile getExtended() {
        if (null == extended) {
            extended = new ExtendedProfile();
        }
        return extended;
    }

    public String getFatherName() {
        return fatherName;
    }

    /**
     * Returns a formatted string rather than the stored Date, using the same pattern the
     * constructor parsed it with.
     */
    public String getFbDob() {
        return FormatUtility.formatDate(this.fbDob, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public String getFbEmail() {
        return fbEmail;
    }

    public String getFbFirstName() {
        return fbFirstName;
    }

    public String getFbGender() {
        return fbGender;
    }

    public String getFbId() {
        return fbId;
    }

    public String getFbLastName() {
        return fbLastName;
    }

    public String getFbLocale() {
        return fbLocale;
    }

    public Integer getFbMaxAge() {
        return fbMaxAge;
    }

    public Integer getFbMinAge() {
        return fbMinAge;
    }

    @Override
    public String getFbName() {
        return fbName;
    }

    public String getFbPictureUrl() {
        return fbPictureUrl;
    }

    public Double getFbTimeZone() {
        return fbTimeZone;
    }

    /**
     * Formats the stored Date with the pattern setFbUpdatedTime parses with, so the getter and the
     * setter both work in strings while the field stays a Date.
     */
    public String getFbUpdatedTime() {
        return FormatUtility.formatDate(this.fbUpdatedTime, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public String getFbUserFriends() {
        return fbUserFriends;
    }

    public String getGender() {
        return gender;
    }

    public String getGstin() {
        return gstin;
    }

    public Long getIdReqId() {
        return idReqId;
    }

    /**
     * Returns 0 when no income was ever set.
     */
    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getMotherName() {
        return motherName;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPan() {
        return pan;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    /**
     * May return null, because the field is boxed.
     */
    public Integer getRating() {
        return rating;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferredCode() {
        return referredCode;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public String getResidencePincode() {
        return residencePincode;
    }

    /**
     * Returns null until setRestStatus has been called.
     */
    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    public String getVisionAadhaarUid() {
        return visionAadhaarUid;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public String getWorkplaceAddress() {
        return workplaceAddress;
    }

    public String getWorkplaceDesignation() {
        return workplaceDesignation;
    }

    public String getWorkplaceName() {
        return workplaceName;
    }

    public String getWorkplacePincode() {
        return workplacePincode;
    }

    /**
     * Getters for primitive flags return false when the flag was never set.
     */
    public boolean isAadhaarCurrAddr() {
        return isAadhaarCurrAddr;
    }

    /**
     * Returns the boxed value as it is; it is null when never set, and unboxing a null into
     * boolean throws NullPointerException.
     */
    public Boolean isFbPictureUploaded() {
        return fbPictureUploaded;
    }

    public Boolean isFbVerified() {
        return fbVerified;
    }

    public boolean isMarried() {
        return isMarried;
    }

    public boolean isTaxResident() {
        return isTaxResident;
    }

    public boolean isWhatsappOpted() {
        return isWhatsappOpted;
    }

    public void setAadhaar(String value) {
        aadhaar = value;
    }

    public void setAadhaarCurrAddr(boolean value) {
        isAadhaarCurrAddr = value;
    }

    public void setAadhaar_co(String value) {
        aadhaar_co = value;
    }

    public void setAadhaar_dist(String value) {
        aadhaar_dist = value;
    }

    public void setAadhaar_dob(String value) {
        aadhaar_dob = value;
    }

    public void setAadhaar_gender(String value) {
        aadhaar_gender = value;
    }

    public void setAadhaar_gname(String aadhaar_gname) {
        this.aadhaar_gname = aadhaar_gname;
    }

    public void setAadhaar_house(String value) {
        aadhaar_house = value;
    }

    public void setAadhaar_loc(String value) {
        aadhaar_loc = value;
    }

    public void setAadhaar_name(String value) {
        aadhaar_name = value;
    }

    public void setAadhaar_pc(String value) {
        aadhaar_pc = value;
    }

    public void setAadhaar_po(String value) {
        aadhaar_po = value;
    }

    public void setAadhaar_state(String aadhaar_state) {
        this.aadhaar_state = aadhaar_state;
    }

    public void setAadhaar_street(String value) {
        aadhaar_street = value;
    }

    public void setAadhaar_subdist(String value) {
        aadhaar_subdist = value;
    }

    public void setAadhaar_uid(String value) {
        aadhaar_uid = value;
    }

    public void setAadhaar_vtc(String value) {
        aadhaar_vtc = value;
    }

    public void setAadhaar_yob(String value) {
        aadhaar_yob = value;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressReqId(Long addressReqId) {
        this.addressReqId = addressReqId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }

    public void setEmploymentStatus(String value) {
        employmentStatus = value;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFbAccessToken(String value) {
        fbAccessToken = value;
    }

    public void setFbEmail(String value) {
        fbEmail = value;
    }

    public void setFbFirstName(String value) {
        fbFirstName = value;
    }

    public void setFbGender(String value) {
        fbGender = value;
    }

    public void setFbId(String value) {
        fbId = value;
    }

    public void setFbLastName(String value) {
        fbLastName = value;
    }

    public void setFbLocale(String value) {
        fbLocale = value;
    }

    public void setFbMaxAge(Integer value) {
        fbMaxAge = value;
    }

    public void setFbMinAge(Integer value) {
        fbMinAge = value;
    }

    public void setFbName(String value) {
        fbName = value;
    }

    public void setFbPictureUploaded(Boolean value) {
        fbPictureUploaded = value;
    }

    public void setFbPictureUrl(String value) {
        fbPictureUrl = value;
    }

    public void setFbTimeZone(Double value) {
        fbTimeZone = value;
    }

    /**
     * Parses the string into a Date with FormatUtility before storing it; getFbUpdatedTime formats
     * it back with the same pattern.
     */
    public void setFbUpdatedTime(String value) {
        fbUpdatedTime = FormatUtility.parseDate(value, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public void setFbUserFriends(String value) {
        fbUserFriends = value;
    }

    public void setFbVerified(Boolean value) {
        fbVerified = value;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setIdReqId(Long idReqId) {
        this.idReqId = idReqId;
    }

    /**
     * Setters drop the "is" prefix of the field (setMarried, setTaxResident, setWhatsappOpted,
     * setAadhaarCurrAddr) while getters keep it, the usual JavaBeans form for boolean properties.
     */
    public void setMarried(boolean married) {
        this.isMarried = married;
    }

    public void setMonthlyIncome(int monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    public void setPinCode(String value) {
        pinCode = value;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReferralCode(String value) {
        referralCode = value;
    }

    public void setReferredCode(String value) {
        referredCode = value;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public void setResidenceAddress(String residenceAddress) {
        this.residenceAddress = residenceAddress;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public void setResidencePincode(String residencePincode) {
        this.residencePincode = residencePincode;
    }

    @Override
    public void setRestStatus(DataSyncStatus status) {
        this.restStatus = status;
    }

    public void setTaxResident(boolean value) {
        isTaxResident = value;
    }

    public void setVisionAadhaarUid(String visionAadhaarUid) {
        this.visionAadhaarUid = visionAadhaarUid;
    }

    public void setWhatsappOpted(boolean value) {
        this.isWhatsappOpted = value;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public void setWorkplaceAddress(String workplaceAddress) {
        this.workplaceAddress = workplaceAddress;
    }

    public void setWorkplaceDesignation(String workplaceDesignation) {
        this.workplaceDesignation = workplaceDesignation;
    }

    public void setWorkplaceName(String workplaceName) {
        this.workplaceName = workplaceName;
    }

    public void setWorkplacePincode(String workplacePincode) {
        this.workplacePincode = workplacePincode;
    }

    /**
     * Builds a profile from Facebook fields only; every other field keeps its default, and id and
     * remoteId stay null until they are set.
     */
    public Profile(String fbId, String fbName, String fbFirstName, String fbLastName, Integer fbMinAge, Integer fbMaxAge, String fbGender, String fbLocale, Double fbTimeZone, String fbUpdatedTime, String fbUserFriends, String fbEmail, String fbDob, Boolean fbVerified, Boolean fbPictureUploaded, String fbPictureUrl, String fbAccessToken) {
        this.fbId = fbId;
        this.fbName = fbName;
        this.fbFirstName = fbFirstName;
        this.fbLastName = fbLastName;
        this.fbMinAge = fbMinAge;
        this.fbMaxAge = fbMaxAge;
        this.fbGender = fbGender;
        this.fbLocale = fbLocale;
        this.fbTimeZone = fbTimeZone;
        // Both date arguments go through FormatUtility.parseDate with the pattern their getters
        // format with; all other arguments are stored unchanged.
        this.fbUpdatedTime = FormatUtility.parseDate(fbUpdatedTime, "yyyy-MM-dd'T'HH:mm:ssZ");
        this.fbUserFriends = fbUserFriends;
        this.fbEmail = fbEmail;
        this.fbDob = FormatUtility.parseDate(fbDob, "yyyy-MM-dd'T'HH:mm:ssZ");
        this.fbVerified = fbVerified;
        this.fbPictureUploaded = fbPictureUploaded;
        this.fbPictureUrl = fbPictureUrl;
        this.fbAccessToken = fbAccessToken;
    }

    /**
     * Returns the local id, which Gson names "clientId", not remoteId.
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Overwrites only the local id; remoteId is left as it is.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same constant for every instance; it does not depend on id or remoteId.
     */
    @Override
    public String getResourcePath() {
        return "/profile/";
    }
}
