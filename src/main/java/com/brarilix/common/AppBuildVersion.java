/*
 * Names build-number thresholds as shared constants and lets callers ask whether a given build has
 * reached one. Each constant wraps one fixed int, and isEqualOrLowerThan compares that threshold
 * with a build number passed in by the caller.
 */
package com.brarilix.common;

public class AppBuildVersion {
    /**
     * This shares the value 70 with LOAN_AGREEMENT_STATUS, but the two are separate objects and
     * the class defines no equals, so compare them through getVersion or isEqualOrLowerThan rather
     * than with == or equals.
     */
    public static final AppBuildVersion DYNAMIC_REQUIREMENTS = new AppBuildVersion(70);
    public static final AppBuildVersion E_MANDATE_REQUIREMENTS = new AppBuildVersion(155);
    public static final AppBuildVersion IMAGE_BASED_NOTICE_BOARD = new AppBuildVersion(257);
    /**
     * The constants are not listed in numeric order; here 162 follows 257, so read the number
     * rather than the position.
     */
    public static final AppBuildVersion AADHAAR_XML_REQUIREMENT = new AppBuildVersion(162);
    public static final AppBuildVersion LOAN_AGREEMENT_STATUS = new AppBuildVersion(70);
    public static final AppBuildVersion EXPERIAN_AGREEMENT = new AppBuildVersion(83);
    public static final AppBuildVersion RPC_LOAN_RECALCULATIN = new AppBuildVersion(104);
    public static final AppBuildVersion RPC_LOAN_RECALCULATIN_SUBTITLE = new AppBuildVersion(118);
    public static final AppBuildVersion GAMIFICATION = new AppBuildVersion(131);
    public static final AppBuildVersion INSTALLED_APP_ENCRYPT_VERSION = new AppBuildVersion(175);
    public static final AppBuildVersion USER_EXTERNAL_BI_EVENTS = new AppBuildVersion(211);
    public static final AppBuildVersion EMP_STATUS = new AppBuildVersion(212);
    public static final AppBuildVersion EMP_STATUS_WITHOUT_NON_SALARIED = new AppBuildVersion(230);
    public static final AppBuildVersion DYNAMIC_BUNDLED_LOAN = new AppBuildVersion(265);
    public static final AppBuildVersion EXPERIAN_ERROR = new AppBuildVersion(312);
    public static final AppBuildVersion HOME_SCREEN_BLB_SMS = new AppBuildVersion(318);
    public static final AppBuildVersion EMANDATE_CANCEL_DIALOGUE_BLB = new AppBuildVersion(322);
    public static final AppBuildVersion LOAN_APPLICATION_RELEASE_BLB = new AppBuildVersion(343);
    public static final AppBuildVersion LOCALIZATION_TRUE_KYC = new AppBuildVersion(330);
    public static final AppBuildVersion BLB_CLUSTER_URL = new AppBuildVersion(320);
    public static final AppBuildVersion SPINWHEEL = new AppBuildVersion(335);
    public static final AppBuildVersion REFERRAL_V2 = new AppBuildVersion(338);
    public static final AppBuildVersion LOAN_EDUCATION_EMANDATE_EDUCATION = new AppBuildVersion(339);
    public static final AppBuildVersion FAQ_SEARCH_FEATURE = new AppBuildVersion(374);
    public static final AppBuildVersion NOTIFICATION = new AppBuildVersion(395);
    public static final AppBuildVersion EXPERIAN_CONSENT_BUILD_VERSION = new AppBuildVersion(449);
    public static final AppBuildVersion CHAT_AND_SUPPORT = new AppBuildVersion(385);
    public static final AppBuildVersion NEW_BLB_HOME_SUPPORT = new AppBuildVersion(407);
    public static final AppBuildVersion BLB_TRANSITION_VERSION_CHECK = new AppBuildVersion(410);
    public static final AppBuildVersion EMANDATE_SYNC_REMOVAL = new AppBuildVersion(427);
    public static final AppBuildVersion EMANDATE_SYNC_REMOVAL_GOOGLE = new AppBuildVersion(411);
    public static final AppBuildVersion SPINNER_VIEW_FIX_APP_VERSION = new AppBuildVersion(465);
    public static final AppBuildVersion LOCALIZATION = new AppBuildVersion(488);

    /**
     * Set only by the constructor and never changed afterwards, since the class has no setter.
     */
    private int version;

    /**
     * Any int is accepted, including zero or a negative number, with no range check.
     */
    public AppBuildVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * True when this threshold is at or below the given build. For example, EMP_STATUS (212) gives
     * true for 212 and 230 and false for 211.
     */
    public boolean isEqualOrLowerThan(int currentVersion) {
        return version <= currentVersion;
    }
}
