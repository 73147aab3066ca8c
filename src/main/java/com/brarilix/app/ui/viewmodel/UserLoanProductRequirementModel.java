/*
 * Works out the status of the requirements attached to a user's loan product and stores user
 * answers to them. getStatus(Requirement) judges one requirement from its type and stored data,
 * and for documents from the upload state that UserFileModel reports. The record-level and
 * list-level status methods fetch requirement links through userLoanProductRequirementActiveRecord
 * and combine those results, with any WAIT requirement taking precedence. setData writes a value
 * back, persists it and posts a sync event, and one method asks a web endpoint whether an upload
 * failed. The injected fields must be set before any method runs.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.UserLoanProductRequirement;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;
import com.brarilix.app.util.Config;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.RequirementType;
import com.brarilix.common.UserLoanProductStatus;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenbelix.core.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class UserLoanProductRequirementModel {
    /**
     * Each constant is a single shared instance, so a payload set on it is seen by every holder of
     * that constant until the next setPayload or consumePayload replaces it.
     */
    public enum RequirementStatus {
        PENDING,
        PROCESSING,
        WAIT;

        private Object payload;

        /**
         * Returns the payload and clears it, so a second call without a new setPayload returns
         * null.
         */
        public Object consumePayload() {
            Object o = payload;
            payload = null;
            return o;
        }

        public RequirementStatus setPayload(Object payload) {
            this.payload = payload;
            return this;
        }
    }

    @Inject
    public UserFileModel userFileModel;
    @Inject public UserLoanProductRequirementActiveRecord userLoanProductRequirementActiveRecord;
    @Inject public RequirementActiveRecord requirementActiveRecord;
    @Inject
    public EventBus eventBus;
    @Inject public AuthManager authManager;
    /**
     * Cached request id; it stays null until getRequestId first runs, then keeps its value for the
     * life of this object unless it is reassigned from outside.
     */
    public String mRequestId;

    private String getRequestId() {
        // The user id text followed by the millisecond timestamp, e.g. user 42 at time 1000 gives
        // "421000". The network check calls this twice, and both calls return the same cached id.
        if(mRequestId == null) mRequestId = authManager.getUserId() + new Date().getTime();
        return mRequestId;
    }

    /**
     * Checks run in a fixed order: a WAIT type first; then an optional requirement marked
     * NOT_PROVIDED counts as done; then documents by upload state; last, any other type by whether
     * its data has non-blank text. For example, a text requirement holding "  " is PENDING, and
     * one holding "abc" is PROCESSING.
     */
    public RequirementStatus getStatus(Requirement requirement) {
        if (requirement.getType() == RequirementType.WAIT)
            return RequirementStatus.WAIT;
        if (requirement.getType().isOptional() && "NOT_PROVIDED".equals(requirement.getData()))
            return RequirementStatus.PROCESSING;
        if (requirement.getType().isDocument()) {
            IUserFileType file_type = UserFileModel.getFileType(requirement);
            if (userFileModel.isUploaded(file_type))
                return RequirementStatus.PROCESSING;
            else
                return RequirementStatus.PENDING;
        } else {
            if (requirement.getData() == null || requirement.getData().trim().isEmpty())
                return RequirementStatus.PENDING;
        }
        return RequirementStatus.PROCESSING;
    }

    public boolean isPostApprovalRequirement(UserLoanProductRecord entity) {
        List<UserLoanProductRequirement> list = userLoanProductRequirementActiveRecord.findAll(entity);
        return list.size() > 0;
    }

    public boolean isPostApprovalRequirementPending(UserLoanProductRecord entity){
        List<UserLoanProductRequirement> list = userLoanProductRequirementActiveRecord.findAll(entity);
        for (UserLoanProductRequirement requirement:list){
            requirement.getRequirement();

            if (!requirement.isSatisfied()) {
                return true;
            }
        }
        return false;
    }

    public List<UserLoanProductRequirement> postApprovalRequirement(UserLoanProductRecord entity){
        return userLoanProductRequirementActiveRecord.findAll(entity);
    }

    /**
     * Scans twice so that a WAIT anywhere wins: for links [pending document, wait] the first pass
     * returns WAIT, although the pending one comes first. The second pass returns the first
     * non-PROCESSING status with its Requirement as payload; an empty list gives PROCESSING.
     */
    public RequirementStatus getStatus(UserLoanProductRecord entity) {
        List<UserLoanProductRequirement> list = userLoanProductRequirementActiveRecord.findAll(entity);
        for (UserLoanProductRequirement requirement:list) {
            Requirement req = requirement.getRequirement();
            if (req.getType() == RequirementType.WAIT)
                return RequirementStatus.WAIT.setPayload(req);
        }
        for (UserLoanProductRequirement requirement:list) {
            Requirement req = requirement.getRequirement();
            RequirementStatus status = getStatus(req);
            if (status != RequirementStatus.PROCESSING) {
                return status.setPayload(req);
            }
        }
        return RequirementStatus.PROCESSING;
    }

    /**
     * Takes the first record of each REQ_LOCKED offer that has any records; returns null when
     * there are none, which callers must handle.
     */
    public RequirementStatus getStatus(List<LoanProductListModel.LoanOfferItem> list) {
        List<UserLoanProductRecord> req_locked_list = new ArrayList<UserLoanProductRecord>();
        for (LoanProductListModel.LoanOfferItem item : list) {
            if (item.status == UserLoanProductStatus.REQ_LOCKED) {
                if (!item.isEmpty())
                    req_locked_list.add(item.get(0));
            }
        }
        if (req_locked_list.size() > 0) {
            return getStatusForMultipleReqLock(req_locked_list);
        }
        return null;
    }

    /**
     * Needs a non-empty list, since list.get(0) throws otherwise. A WAIT in any record wins;
     * otherwise only the first record's status is returned.
     */
    public RequirementStatus getStatusForMultipleReqLock(List<UserLoanProductRecord> list) {
        for (UserLoanProductRecord entity : list) {
            List<UserLoanProductRequirement> sublist = userLoanProductRequirementActiveRecord.findAll(entity);
            for (UserLoanProductRequirement requirement:sublist) {
                Requirement req = requirement.getRequirement();
                if (req.getType() == RequirementType.WAIT)
                    return RequirementStatus.WAIT.setPayload(req);
            }
        }
        return getStatus(list.get(0));
    }

    /**
     * Same steps and the same non-empty list requirement as getStatusForMultipleReqLock.
     */
    public RequirementStatus getStatusForMultipleSoftLock(List<UserLoanProductRecord> list) {
        for (UserLoanProductRecord entity : list) {
            List<UserLoanProductRequirement> sublist = userLoanProductRequirementActiveRecord.findAll(entity);
            for (UserLoanProductRequirement requirement:sublist) {
                Requirement req = requirement.getRequirement();
                if (req.getType() == RequirementType.WAIT)
                    return RequirementStatus.WAIT.setPayload(req);
            }
        }
        return getStatus(list.get(0));
    }

    /**
     * Names only pending document or service requirements, using the title or, when Utility
     * reports the title empty, the label.
     */
    public String getUploadDocumentsName(UserLoanProductRecord entity) {
        String out = "";
        List<UserLoanProductRequirement> list = userLoanProductRequirementActiveRecord.findAll(entity);
        List<String> pendingRequirement = new ArrayList<>();
        for (UserLoanProductRequirement requirement:list) {
            Requirement req = requirement.getRequirement();
            RequirementStatus status = getStatus(req);
            if (status == RequirementStatus.PENDING) {
                if(req.getType().isDocument() || req.getType().isService()){
                    if(!Utility.isEmptyValue(req.getTitle())) {
                        pendingRequirement.add(req.getTitle());
                    }else
                        pendingRequirement.add(req.getLabel());
                }
            }
        }
        int loopCount = pendingRequirement.isEmpty() ? 0 : pendingRequirement.size();
        // Joins with commas and a final " and ": ["A","B","C"] gives "A, B and C", ["A","B"] gives
        // "A and B", a single name is returned alone, and no names give "".
        for(int i=0; i<loopCount; i++){
            if(i == 0)//first element
                out = pendingRequirement.get(i);
            else if(i == loopCount-1)//means the current element is the last
                out += new StringBuilder(" and ").append(pendingRequirement.get(i)).toString();
            else
                out += new StringBuilder(", ").append(pendingRequirement.get(i)).toString();
        }
        return out;
    }

    /**
     * Order matters here. The scan runs over document requirements in list order, and the first
     * one that was never uploaded ends it with false, even if a later one is not uploaded.
     * Otherwise the first document that is not currently uploaded returns true.
     */
    public boolean isAnyUploadedDocumentFailed(UserLoanProductRecord entity) {
        List<UserLoanProductRequirement> list = userLoanProductRequirementActiveRecord.findAll(entity);
        for (UserLoanProductRequirement requirement:list) {
            Requirement req = requirement.getRequirement();
            if(req.getType().isDocument()) {
                IUserFileType file_type = UserFileModel.getFileType(req);
                if (userFileModel.wasNeverUploaded(file_type))
                    return false;
                if(!userFileModel.isUploaded(file_type))
                    return true;
            }
        }
        return false;
    }

    /**
     * Sends a blocking GET on the calling thread, with the user id, request id and checksum as
     * headers. Boolean.valueOf gives true only when the body is "true" in any letter case; any
     * other body, or any exception, gives false.
     */
    public Boolean isAnyUploadedDocumentFailed(Context context) {
        HashMap keyValueMap = new HashMap();
        keyValueMap.put("user_id",  authManager.getUserId());
        keyValueMap.put("request_id", getRequestId());
        keyValueMap.put("checksum", authManager.getChecksumData(getRequestId()));

        final String url = Config.webAppUrl + "/users/" + authManager.getUserId() + "/frag/bankStatementEducate/section/uploadFailed";
        Request.Builder builder = new Request.Builder();
        for(Map.Entry map: (Set<Map.Entry>)keyValueMap.entrySet()) {
            builder.addHeader((String) map.getKey(), map.getValue().toString());
        }
        Request okhttpRequest = builder.url(url).get().build();
        // Lets the synchronous execute() below pass StrictMode's network checks on this thread.
        // The thread's own policy is put back after the call.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);
        OkHttpClient okhttpClient = new OkHttpClient();

        try {
            Response okhttpResponse = okhttpClient.newCall(okhttpRequest).execute();
            Log.wtf("bank statement", "uploadFile: " + okhttpResponse);

            return Boolean.valueOf(okhttpResponse.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and error, so the thread's earlier policy is always put back.
            StrictMode.setThreadPolicy(oldPolicy);
        }

        return false;
    }

    /**
     * A blank string counts as null. An optional requirement answered with "  " therefore becomes
     * NOT_PROVIDED and later counts as PROCESSING, while a required one stores null and stays
     * PENDING.
     */
    public void setData(Requirement req, String data) {
        // If an optional requirement value is empty, store NOT_PROVIDED
        if (data != null && data.trim().isEmpty()) {
            data = null;
        }
        if (data == null && req.getType().isOptional()) {
            req.setData("NOT_PROVIDED");
        }
        else {
            req.setData(data);
        }
        // The requirement is stored before the event is posted, and the event carries the same
        // object with its new data.
        requirementActiveRecord.createOrUpdate(req);

        eventBus.post(new DataSyncRequestEvent(req));
    }
}
