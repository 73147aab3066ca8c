/*
 * Holds the account's Profile and coordinates saving uploaded identity files with profile updates.
 * init loads the profile for ProfileActiveRecord.ACCOUNT_ID or starts an empty one. set hands a
 * file map to a background task that saves the profile, posts a ProfileUpdateEvent and passes the
 * files to the shared UserFileModel. getUDPFiles builds the required document types from the
 * profile's id and address requirement ids, filling in paired defaults and adding a missing paired
 * side. mProfileActiveRecord, mTabActivity and mSharedPreferences carry no @Inject, so they must
 * be assigned before the methods that use them run.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.brarilix.app.db.Profile;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.events.CreditDataLoadEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.ProfileUpdateEvent;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.UserFileType;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ProfileDetailModel extends BaseViewModel {
    /**
     * These two requirement ids are paired with each other by getOtherFileSide and are the
     * defaults setRequirementId writes into a profile that lacks them.
     */
    private static Long AADHAAR_FRONT_REQ_ID = 16L;
    private static Long AADHAAR_BACK_REQ_ID = 18L;
    public ProfileActiveRecord mProfileActiveRecord;
    public TabActivity mTabActivity;

    public SharedPreferences mSharedPreferences;

    private Profile mProfileRecord;

    @Inject
    public UserCreditDataActiveRecord userCreditDataActiveRecord;

    @Inject
    public RequirementActiveRecord requirementActiveRecord;

    private Map<Long, Long> requirementPairMap = new HashMap<>();

    public  UserFileModel mUserFileModel;

    public ProfileDetailModel(UserFileModel userFileModel) {
        mUserFileModel = userFileModel;
    }

    private void saveFile( final Map<IUserFileType, File> userFiles,
                           final Map<IUserFileType, String> userFileExtraInfo) {
        // The debug flag is written with commit, which blocks until stored, before any profile
        // work; both branches below then perform the same steps.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("enable_file_debug", true);
        editor.commit();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // An Aadhaar side upload clears the stored Aadhaar name, then resets Aadhaar-derived
            // data on the reloaded profile before saving.
            if (userFiles.containsKey(UserFileType.AADHAAR_FRONT)
                    || userFiles.containsKey(UserFileType.AADHAAR_BACK)) {
                setAadhaarNameOnUpload();
                mProfileRecord.getExtended().onAadhaarChange();
            }
            // When the Aadhaar branch ran, setAadhaarNameOnUpload has already reloaded and saved
            // the profile, so this save stores the result of onAadhaarChange and queues a sync
            // request.
            update();
            mEventBus.post(new ProfileUpdateEvent(mProfileRecord));
            mUserFileModel.update(userFiles, userFileExtraInfo);
        } else {
            if (userFiles.containsKey(UserFileType.AADHAAR_FRONT)
                    || userFiles.containsKey(UserFileType.AADHAAR_BACK)) {
                setAadhaarNameOnUpload();
                mProfileRecord.getExtended().onAadhaarChange();
            }
            update();
            mEventBus.post(new ProfileUpdateEvent(mProfileRecord));
            mUserFileModel.update(userFiles, userFileExtraInfo);
        }
    }

    /**
     * Expects both requirement ids to be non-null, as getUDPFiles ensures through
     * setRequirementId. Example: id 16 and address 7 put 16 and 7 in the set; 16 pairs with 18,
     * which is absent, so requirement 18 is fetched and its type added, while 7 has no pair and
     * adds nothing. With 16 and 18 both present, nothing is added.
     */
    public void checkAndAddMissingFileSide(Collection<IUserFileType> files, Profile profileRecord) {
        // get the respective id and address reqId
        // if the paired side of a reqId is not among them, add its file type
        HashSet<Long> udpReq = new HashSet<>();
        udpReq.add(profileRecord.getIdReqId());
        udpReq.add(profileRecord.getAddressReqId());

        for (Long reqId : udpReq) {
            Long pairReqId = getOtherFileSide(reqId);
            if (pairReqId != null && !udpReq.contains(pairReqId)) {
                Requirement requirement = requirementActiveRecord
                        .getRequirementByIdList(Arrays.asList(pairReqId)).get(0);
                files.add(mUserFileModel.getUserFileType(requirement));
            }
        }
    }

    /**
     * Unlike update, this saves without posting a DataSyncRequestEvent.
     */
    public void createOrUpdate() {
        mProfileRecord.setId(ProfileActiveRecord.ACCOUNT_ID);
        mProfileActiveRecord.createOrUpdate(mProfileRecord);
    }

    public File getFile(UserFileType type) {
        return mUserFileModel.getFile(type);
    }

    public String getGender(){
        // The profile's own gender wins over the Aadhaar gender. Multi-character values return
        // unchanged and single letters expand: F gives FEMALE, M gives MALE, any other letter
        // gives TRANS; null or empty gives null.
        String gender = (mProfileRecord.getGender() != null) ? mProfileRecord.getGender() :
                mProfileRecord.getAadhaar_gender();
        if(gender != null && !gender.isEmpty()){
            if(gender.length() > 1){
                return gender;
            }else if(gender.length() == 1){
                switch (gender){
                    case "F":
                        gender = "FEMALE";
                        break;
                    case "M":
                        gender = "MALE";
                        break;
                    default:
                        gender = "TRANS";
                        break;
                }
                return gender;
            }else{
                return null;
            }
        }
        return null;

    }

    public Long getOtherFileSide(long reqId) {
        // The pair map is filled lazily on the first call and holds only the two Aadhaar ids, so
        // every other id returns null.
        if (requirementPairMap.isEmpty()) {
            requirementPairMap.put(AADHAAR_BACK_REQ_ID, AADHAAR_FRONT_REQ_ID);
            requirementPairMap.put(AADHAAR_FRONT_REQ_ID, AADHAAR_BACK_REQ_ID);
        }
        return requirementPairMap.get(reqId);
    }

    public Profile getProfile() { return mProfileRecord; }

    public Set<IUserFileType> getUDPFiles(Profile record) {
        // Mutates the passed profile, filling null requirement ids with the Aadhaar defaults,
        // before reading them.
        setRequirementId(record);
        Set<IUserFileType> files = new HashSet<>(UserFileType.getUDPMandatoryFileTypes());
        List<Requirement> requirements = requirementActiveRecord.getRequirementByIdList(
                Arrays.asList(record.getIdReqId(), record.getAddressReqId()));
        for (Requirement requirement : requirements) {
            files.add(UserFileModel.getFileType(requirement));
        }
        checkAndAddMissingFileSide(files, record);
        return files;
    }

    public boolean hasAadhaarUploadedAsKyc() {
        IUserFileType aadhaarFrontFile = UserFileType.AADHAAR_FRONT;
        // Calling getUDPFiles here may also write default requirement ids into the held profile.
        if (getUDPFiles(getProfile()).contains(aadhaarFrontFile)) return true;
        else return false;
    }

    @Override
    public void init() {
        mProfileRecord = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        if(mProfileRecord == null) {
            mProfileRecord = new Profile();
        }
    }

    public boolean isCreditDataSynced() {
        return userCreditDataActiveRecord.get().isSynced();
    }

    public boolean isKYCFile(IUserFileType fileType) {
        // getUDPFiles builds a new set on each call, so removing the cheque leaf here affects
        // nothing else; a null file type gives false.
        Set<IUserFileType> kycFileTypes = getUDPFiles(getProfile());
        // remove cheque leaf from the kyc document
        kycFileTypes.remove(UserFileType.CHEQUE_LEAF);
        if (fileType != null && kycFileTypes.contains(fileType)) {
            return true;
        }
        return false;
    }

    @Subscribe
    public void onCreditDataLoad(CreditDataLoadEvent event) {
        onDataChange();
    }

    @Subscribe
    public void onUpdate(ProfileUpdateEvent event) {
        // Reloads from storage so the held profile matches what was saved, then notifies listeners
        // and the tab activity, which must already be assigned.
        mProfileRecord = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        onDataChange();
        mTabActivity.onProfileUpdate();
    }
    public boolean set( final Map<IUserFileType, File> a ,  final Map<IUserFileType, String> b)
    {
        // An empty file map schedules nothing and returns false; true only means saveFile was
        // queued through AsyncTask.execute, not that it finished.
        if(a.isEmpty())
            return false;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                saveFile(a, b);
            }
        });
        return true;
    }

    public void setAadhaarNameOnUpload() {
        // init re-reads the stored profile, discarding unsaved changes to the held record, and
        // never leaves it null, so the save below always runs.
        init();
        Profile profileRecord = getProfile();
        if(profileRecord != null) {
            profileRecord.setAadhaar_name(null);
            update();
        }
    }

    public void setRequirementId(Profile record) {
        if (record.getIdReqId() == null) {
            record.setIdReqId(AADHAAR_FRONT_REQ_ID);
        }
        if (record.getAddressReqId() == null) {
            record.setAddressReqId(AADHAAR_BACK_REQ_ID);
        }
    }

    public void update() {
        mProfileRecord.setId(ProfileActiveRecord.ACCOUNT_ID);
        mProfileActiveRecord.createOrUpdate(mProfileRecord);
        mEventBus.post(new DataSyncRequestEvent(mProfileRecord));
    }

    /**
     * Requests a sync of the held profile without saving it locally first.
     */
    public void updateLocal() {
        mEventBus.post(new DataSyncRequestEvent(mProfileRecord));
    }
}
