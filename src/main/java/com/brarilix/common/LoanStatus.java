/*
 * Lists the stages of a loan and groups them into fixed lists that callers use to filter loans by
 * stage. Each constant carries a flag saying whether rejection is still allowed; it is true for
 * PENDING_AGREEMENT, PENDING and APPROVED, exactly the members of preDisbursalStatus. The lists
 * are built once in the static block and every accessor hands out that same shared ArrayList, so a
 * change made through one caller is seen by all others. REJECTED and SETTLED appear in no list.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

public enum LoanStatus {
    PENDING_AGREEMENT(true),
    PENDING(true),
    APPROVED(true),
    DISBURSED(false),
    COMPLETED(false),
    REJECTED(false),
    SETTLED(false);

    /**
     * The false initializer is always overwritten by the constructor, since every constant passes
     * its own value.
     */
    private boolean mIsRejectionAllowed = false;
    public static List<LoanStatus> activeStatusList;
    public static List<LoanStatus> activeOrCompletedStatusList;
    public static List<LoanStatus> engagedStatusList;
    public static List<LoanStatus> applicationActiveList;
    public static List<LoanStatus> applicationActiveOrCompletedList;
    public static List<LoanStatus> postApprovalEngagedList;
    public static List<LoanStatus> preDisbursalStatus;

    static {
        // APPROVED and DISBURSED only; contrast activeOrCompletedStatusList, which drops APPROVED
        // and adds COMPLETED.
        activeStatusList = new ArrayList<>(2);
        activeStatusList.add(APPROVED);
        activeStatusList.add(DISBURSED);

        activeOrCompletedStatusList = new ArrayList<>(2);
        activeOrCompletedStatusList.add(DISBURSED);
        activeOrCompletedStatusList.add(COMPLETED);

        // APPROVED through COMPLETED: every stage from approval onward except REJECTED and
        // SETTLED.
        engagedStatusList = new ArrayList<>(3);
        engagedStatusList.add(APPROVED);
        engagedStatusList.add(DISBURSED);
        engagedStatusList.add(COMPLETED);

        // The first four stages in declaration order; applicationActiveOrCompletedList below is
        // the same plus COMPLETED.
        applicationActiveList = new ArrayList<>(4);
        applicationActiveList.add(PENDING_AGREEMENT);
        applicationActiveList.add(PENDING);
        applicationActiveList.add(APPROVED);
        applicationActiveList.add(DISBURSED);

        applicationActiveOrCompletedList = new ArrayList<>(4);
        applicationActiveOrCompletedList.add(PENDING_AGREEMENT);
        applicationActiveOrCompletedList.add(PENDING);
        applicationActiveOrCompletedList.add(APPROVED);
        applicationActiveOrCompletedList.add(DISBURSED);
        applicationActiveOrCompletedList.add(COMPLETED);

        // Same contents as activeOrCompletedStatusList: DISBURSED and COMPLETED.
        postApprovalEngagedList = new ArrayList<>(4);
        postApprovalEngagedList.add(DISBURSED);
        postApprovalEngagedList.add(COMPLETED);

        // The three stages before money is paid out, matching the constants constructed with
        // rejection allowed.
        preDisbursalStatus = new ArrayList<>(3);
        preDisbursalStatus.add(PENDING_AGREEMENT);
        preDisbursalStatus.add(PENDING);
        preDisbursalStatus.add(APPROVED);

    }

    LoanStatus(boolean isRejectionAllowed) {
        mIsRejectionAllowed = isRejectionAllowed;
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static List<LoanStatus> activeOrCompletedStatusList() {
        return activeOrCompletedStatusList;
    }

    public static List<LoanStatus> activeStatusList() {
        return activeStatusList;
    }

    public static List<LoanStatus> applicationActiveList() {
        return applicationActiveList;
    }

    public static List<LoanStatus> engagedStatusList() {
        return engagedStatusList;
    }

    public static List<LoanStatus> getApplicationActiveOrCompletedList() {
        return applicationActiveOrCompletedList;
    }

    public static List<LoanStatus> getPreDisbursalStatus() {
        return preDisbursalStatus;
    }

    public static List<LoanStatus> postApprovalEngagedList() {
        return postApprovalEngagedList;
    }

    /**
     * For example APPROVED returns true and DISBURSED returns false.
     */
    public boolean isRejectionAllowed() {
        return mIsRejectionAllowed;
    }

}
