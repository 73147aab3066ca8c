/*
 * Shows one server-described screen: onCreate reads the uri, data_uri and baseUri arguments from
 * the fragment's Bundle, falling back to the home page when data_uri is missing. initForm then
 * shows a web page, redirects for action uris, or fetches a JSON layout for dataUri through
 * Retrofit. setData hands that JSON to the "ROOT" composite builder, which fills mMainLayout.
 * Failed fetches go to onErrorResponse, which renders one of the bundled fallback layouts in the
 * companion object. Navigation, back presses and Google sign-in results end in
 * DynamicViewHelper.urlRedirection. The static companion collections are shared by every instance
 * and replaced with empty ones on each initForm.
 */
package com.brarilix.app.ui.android_blb.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.NonNull

import com.android.volley.NetworkError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.inapp.MoEInAppHelper
import com.brarilix.app.auth.AuthManager
import com.brarilix.app.datasync.CustomRequestHandler
import com.brarilix.app.datasync.SerializerUtility
import com.brarilix.app.db.Profile
import com.brarilix.app.di.HasComponent
import com.brarilix.app.di.components.UserComponent
import com.brarilix.app.events.EventBus
import com.brarilix.app.events.MoengageUserEvent
import com.brarilix.app.events.UserIdLoadEvent
import com.brarilix.app.interactor.ClientConfigurationActiveRecord
import com.brarilix.app.interactor.GamificationRewardActiveRecord
import com.brarilix.app.interactor.GamificationTaskActiveRecord
import com.brarilix.app.interactor.LoanActiveRecord
import com.brarilix.app.interactor.UserGamificationTaskActiveRecord
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord
import com.brarilix.app.net.RetrofitCallService
import com.brarilix.app.ui.activity.TabActivity
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebAppInterface
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper
import com.brarilix.app.ui.android_blb.utillities.FormListener
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam
import com.brarilix.app.ui.android_blb.view.DynamicDialog
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton
import com.brarilix.app.ui.fragment.GenericFormFragment
import com.brarilix.app.ui.gamificationFlow.GamificationFlowHandler
import com.brarilix.app.ui.view.FormHandler
import com.brarilix.app.ui.viewmodel.CurrentLoanModel
import com.brarilix.app.ui.viewmodel.ProfileDetailModel
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper
import com.fenbelix.core.activity.BaseDialogManager
import com.fenbelix.core.activity.IDialogManager
import com.fenbelix.core.utils.Utility
import com.fenbelix.core.view.LoadingWebView

import `in`.rebase.app.R

import app.ui.waiting.FaqRedirectTask
import app.ui.waiting.WaitingScreenInflater

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Screen fragment that also acts as a Volley success and error listener, so the Retrofit callback
 * in getRewardData can forward into onResponse and onErrorResponse. It is also the GoogleApiClient
 * failure listener that initForm passes to initGoogleApi.
 */
open class DynamicViewFragment : GenericFormFragment(), Response.Listener<String>, Response.ErrorListener,
    GoogleApiClient.OnConnectionFailedListener {
    private val TAG = DynamicViewFragment::class.java.simpleName
    @JvmField
    var mEventBus: EventBus? = null
    @JvmField
    var factory: ComponentBuilderFactory? = null
    @JvmField
    var mProfileDetailModel: ProfileDetailModel? = null
    @JvmField
    var currentLoanModel: CurrentLoanModel? = null
    /**
     * When null, fetch timeouts default to 180000 ms (three minutes). Otherwise the
     * VOLLEY_TIMEOUT_IN_MS value is converted with toInt.
     */
    @JvmField
    var mClientConfig: ClientConfigurationActiveRecord? = null
    @JvmField
    var userGamificationTaskActiveRecord: UserGamificationTaskActiveRecord? = null
    @JvmField
    var gamificationTaskActiveRecord: GamificationTaskActiveRecord? = null
    @JvmField
    var userGamificationTaskLogActiveRecord: UserGamificationTaskLogActiveRecord? = null
    @JvmField
    var gamificationRewardActiveRecord: GamificationRewardActiveRecord? = null
    @JvmField
    var loanActiveRecord: LoanActiveRecord? = null
    @JvmField
    var clientConfigurationActiveRecord: ClientConfigurationActiveRecord? = null
    @JvmField
    var customRequestHandler: CustomRequestHandler? = null
    @JvmField
    var retrofitCallService: RetrofitCallService? = null
    /**
     * Created lazily by checkingBlockingFlow and reused for later consent checks on the same
     * fragment.
     */
    @JvmField
    var blockingFlowListener: BlockingFlowListener? = null
    @JvmField
    var gamificationFlowHandler: GamificationFlowHandler? = null
    @JvmField
    var chatHandlerWrapper: ChatHandlerWrapper? = null
    @JvmField
    var dynamicViewHelper: DynamicViewHelper? = null
    @JvmField
    var mSharedPreferences: SharedPreferences? = null
    @JvmField
    var loadingView: RelativeLayout? = null
    /**
     * Looked up in createView from R.id.dynamic_content. initForm and setData clear and refill it,
     * so they need onViewCreated to have run first.
     */
    @JvmField
    var mMainLayout: LinearLayout? = null
    /**
     * Read from the "isScreenHeight" argument only when uri is non-empty, otherwise stays false.
     * setData passes it to buildView with !!.
     */
    @JvmField
    var isScreenHeight: Boolean? = false
    private var uri: String? = null
    private var parentUri: String? = null
    private var baseUri: String? = null
    /**
     * Path of the layout to fetch. It is also matched by substring to choose onboarding errors,
     * the sell_gold delay, emandate titles and the blocking-flow check.
     */
    private var dataUri: String? = null
    private var pageType: String? = null
    private var parentBaseUri: String? = null
    private var domainUri: String? = null
    /**
     * parentUri and parentDataUri together form the fallback back-press target when backPressParam
     * is null. Both must be non-null for it to be used.
     */
    private var parentDataUri: String? = null
    private var intentPopup = ""
    private var isAction = false
    /**
     * Redirection run after every render in setData, so it fires again each time the page is
     * rebuilt.
     */
    private var onLoadParam: UrlRedirectionParam? = null
    /**
     * Takes precedence over parentUri/parentDataUri in onBackPressed.
     */
    private var backPressParam: UrlRedirectionParam? = null
    private var backPressDisabled = false
    /**
     * When true, onResume rebuilds the page through refreshPage. initForm sets it for action uris
     * so that coming back to the fragment does not show an empty screen.
     */
    private var refreshFragOnResume = false
    @JvmField
    var mTabActivity: TabActivity? = null
    /**
     * False only when the botNavPos value equals "Hidden", ignoring case. onResponse also hides
     * the bottom navigation for onboarding paths.
     */
    private var showBottomNav = true
    /**
     * Set by the first back press on the home page, or while back is disabled. It is cleared 3000
     * ms later, so a second press inside that window leaves the app.
     */
    @JvmField
    var doubleBackToExitPressedOnce = false
    /**
     * Makes onResume skip the refresh once, on the first resume after onCreate, so a freshly
     * created page is not rebuilt straight away.
     */
    private var onCreateCalled = false
    @JvmField
    var blbPageTitle: String? = null

    @JvmField
    var authManager: AuthManager? = null
    @JvmField
    var mFormHandler: FormHandler? = null

    /**
     * Login progress dialog created by performLoginActivityResult and dismissed through
     * hideLoadingDialog once the sign-in outcome is known.
     */
    private var mLoadingDialog: IDialogManager.LoginDialog? = null
    private var mLoadingDial: IDialogManager.WaitDialog? = null

    private fun hideWaitingDial() {
        if (mLoadingDial != null && mLoadingDial!!.isShowing) {
            mLoadingDial!!.dismiss()
            mLoadingDial = null
        }
    }

    /**
     * Posts a WaitingScreenInflater for this fragment to the activity's UI thread. getRewardData
     * calls it before starting the network call. mTabActivity must be set.
     */
    private fun addWaitLayout() {
        mTabActivity!!.runOnUiThread(WaitingScreenInflater(this))
    }

    override fun getBlbPageAnalyticsTitle(): String? {
        return blbPageTitle
    }

    override fun setBlbPageAnalyticsTitle(pageAnalyticsTitle: String?) {
        blbPageTitle = pageAnalyticsTitle
    }

    fun getBackPressParam(): UrlRedirectionParam? {
        return backPressParam
    }

    fun setBackPressParam(backPressParam: UrlRedirectionParam?) {
        this.backPressParam = backPressParam
    }

    fun getOnLoadParam(): UrlRedirectionParam? {
        return onLoadParam
    }

    fun setOnLoadParam(onLoadParam: UrlRedirectionParam?) {
        this.onLoadParam = onLoadParam
    }

    fun isBackPressDisabled(): Boolean {
        return backPressDisabled
    }

    fun setBackPressDisabled(backPressDisabled: Boolean) {
        this.backPressDisabled = backPressDisabled
    }

    fun isRefreshFragOnResume(): Boolean {
        return refreshFragOnResume
    }

    fun setRefreshFragOnResume(refreshFragOnResume: Boolean) {
        this.refreshFragOnResume = refreshFragOnResume
    }

    fun getChatHandlerWrapper(): ChatHandlerWrapper? {
        return chatHandlerWrapper
    }

    fun getCurrentLoanModel(): CurrentLoanModel? {
        return currentLoanModel
    }

    /**
     * Asks the server whether a blocking consent flow applies, using GET
     * "/frag/privacy_tnc_consent" with the same timeout rule as getRewardData. The answer is
     * handled by BlockingFlowListener. afterViewModelInit calls this only for a fixed set of
     * pages.
     */
    private fun checkingBlockingFlow() {
        if (blockingFlowListener == null) blockingFlowListener = BlockingFlowListener()
        val volleyTimeOutInMS: Int =
            if (mClientConfig == null) 180000 else mClientConfig!!.getValue(
                ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS
            ).toInt()
        val request: CustomRequestHandler.Request =
            CustomRequestHandler.UserRequest(volleyTimeOutInMS)
        val url = "/frag/privacy_tnc_consent"
        request.uri = url
        customRequestHandler!!.scheduleGetRequest(
            request,
            blockingFlowListener,
            blockingFlowListener as Response.ErrorListener?
        )
    }

    /**
     * Handles the consent check. Only a plain "true" body moves the user away from the current
     * page.
     */
    inner class BlockingFlowListener : Response.Listener<String>, Response.ErrorListener {
        /**
         * An error leaves the current page in place; no redirect happens.
         */
        override fun onErrorResponse(error: VolleyError) {
            java.lang.StringBuilder().append("error occured ").append(error.networkResponse)
                .append(error.cause)
                .append(error.message).toString()
        }

        override fun onResponse(response: String) {
            val result = response
            if (StringUtils.isNotEmpty(result) && "true".equals(result, ignoreCase = true)) dynamicViewHelper!!.urlRedirection(
                context,
                "app://reward/native/",
                "/frag/blocking_flow",
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Rebuilds the page. It takes the profile into the static field, clears the shared collections
     * before DynamicViewHelper is initialised, then picks one path: web page, action redirect, or
     * layout fetch. refreshBlbPage calls it again on the same instance.
     */
    override fun initForm() {
        profile = mProfileDetailModel!!.profile
        // This must come before the helper's init calls and before any setData, because setData
        // reads viewMap with !!. Without it a previous page's views and listeners would remain in
        // the static maps.
        resetStaticProperties()
        dynamicViewHelper!!.init(mProfileDetailModel)
        dynamicViewHelper!!.init()
        // Web pages replace the whole layout with a WebView that loads dataUri as a URL at screen
        // height. JavaScript is on, and a WebAppInterface is exposed under the name "interface".
        // The early return skips the fetch, the Google API setup and the MoEngage event.
        if (uri != null && uri!!.contains("res_web")) {
            mMainLayout!!.removeAllViews()
            mMainLayout!!.setBackgroundColor(Color.parseColor("#192469"))
            val loadingWebView = LoadingWebView(context, null)
            loadingWebView.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dynamicViewHelper!!.getScreenHeight(context)
                )
            )
            loadingWebView.webView.settings.javaScriptEnabled = true
            loadingWebView.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            loadingWebView.webView.addJavascriptInterface(
                WebAppInterface(
                    context,
                    dynamicViewHelper
                ), "interface"
            )
            loadingWebView.loadUrlWithDescription(dataUri, "Please Wait..")
            mMainLayout!!.addView(loadingWebView)
            return
        }

        // The Google API client is needed only on pages whose dataUri ends with one of these
        // sign-in or onboarding suffixes, since performLoginActivityResult depends on it later.
        if (dataUri!!.endsWith("CAROUSEL") || dataUri!!.endsWith("USER_SIGN_IN") || dataUri!!.endsWith(
                "USER_SIGN_UP"
            )
            || dataUri!!.endsWith("EMAIL_NOT_FOUND_BS") || dataUri!!.endsWith("BOOTSTRAP")
        ) {
            dynamicViewHelper!!.initGoogleApi(context, this)
            if (dataUri == "/onboarding/userStage/CAROUSEL") mTabActivity!!.getAnalyticsManager()
                .adId
        }
        // Action uris are not rendered here. The redirect runs at once, and the refresh flag makes
        // the next resume rebuild the page.
        if (isAction) {
            refreshFragOnResume = true
            dynamicViewHelper!!.urlRedirection(mTabActivity, UrlRedirectionParam(uri, dataUri))
        } else if ("empty_background_uri" != dataUri) {
            getRewardData()
        }
        // The MoEngage user event is posted unless the stored VERSION_CODE equals 562. A missing
        // key reads as 0, so the event is posted in that case.
        if (mSharedPreferences!!.getInt("VERSION_CODE", 0) != 562) {
            mEventBus!!.postOnMainThread(
                MoengageUserEvent(
                    DynamicViewFragment::class.java.simpleName
                )
            )
        }
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    /**
     * Swaps each static collection for a new empty one instead of clearing it, so anything still
     * holding the old instance keeps its contents. It also resets the helper's file view values.
     */
    private fun resetStaticProperties() {
        bottomSheetDialog = ArrayList()
        checkBoxes = ArrayList()
        viewMap = HashMap()
        formListeners = ArrayList()
        baseComponentBuilders = HashMap()
        dynamicViewHelper!!.resetFileViewValue()
    }

    /**
     * Shows the wait screen, then fetches dataUri through RetrofitCallService with baseUri and
     * domainUri. The result goes to onResponse and any failure to onErrorResponse. Pages under
     * sell_gold wait 5000 ms before the request unless refreshPage left a "sellGold" flag.
     */
    private fun getRewardData() {
        addWaitLayout()
        val timeoutInMS =
            if (mClientConfig == null) 180000 else mClientConfig!!.getValue(
                ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS
            ).toInt()
        val request: CustomRequestHandler.Request =
            CustomRequestHandler.BlbRequest(timeoutInMS, baseUri)
        request.setPriority(Request.Priority.IMMEDIATE)
        request.uri = dataUri
        val prefrencemanager = PreferenceManager.getDefaultSharedPreferences(activity)
        var sellGoldWait = false
        // The "sellGold" flag is read and removed in one step. On the first visit to a sell_gold
        // page there is no flag, so the request waits 5 s. After refreshPage sets the flag, the
        // rebuilt page fetches at once and the flag is gone for the next visit.
        if (dataUri!!.contains("sell_gold") && prefrencemanager.contains("sellGold")) {
            prefrencemanager.edit().remove("sellGold").commit()
        } else if (dataUri!!.contains("sell_gold")) {
            sellGoldWait = true
        }
        val call = retrofitCallService!!.userGetRequest(dataUri, baseUri, domainUri)
        val callback = object : Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: retrofit2.Response<String>
            ) {
                // A 2xx response is passed on as text. body() is dereferenced with !!, so a
                // successful response must carry a body.
                if (response.isSuccessful) {
                    this@DynamicViewFragment.onResponse(response.body()!!)
                } else {
                    // Non-2xx responses become a plain VolleyError, not a NetworkError. On a
                    // non-onboarding page this shows the page-not-found layout. On an onboarding
                    // page no fallback is drawn.
                    val volleyError = VolleyError(response.errorBody().toString())
                    this@DynamicViewFragment.onErrorResponse(volleyError)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Transport failures such as timeouts or no connection become a NetworkError. That
                // gives the no-internet layout, or the onboarding "something went wrong" layout on
                // onboarding paths.
                val myError = NetworkError(t)
                this@DynamicViewFragment.onErrorResponse(myError)
            }

        }
        // The delayed enqueue is posted on the main looper, so leaving the page within the 5 s
        // does not cancel the pending request.
        if (sellGoldWait) {
            Handler(Looper.getMainLooper()).postDelayed({ call.enqueue(callback) }, 5000)
        } else {
            call.enqueue(callback)
        }
    }

    /**
     * Handles a fetched layout. A body containing both "blb_response_error" and "uri" is treated
     * as a redirect envelope with keys uri, data_uri and baseUri. Anything else is rendered
     * through setData after the page's uris are stored. Any exception, such as a JSONException
     * from a missing key, sends the user to the rewards page instead.
     */
    override fun onResponse(response: String) {
        response.toString()
        try {
            if (response.contains("blb_response_error") && response.contains("uri")) {
                val response1 = JSONObject(response)
                val redirectUri = response1.getString("uri")
                val redirectDataUri = response1.getString("data_uri")
                val redirectBaseUri = response1.getString("baseUri")
                val redirectParam = UrlRedirectionParam(redirectUri, redirectDataUri)
                redirectParam.setBaseUriString(redirectBaseUri)
                dynamicViewHelper!!.urlRedirection(mTabActivity, redirectParam)
            } else {
                // Records the last response and uris in the fragment's arguments Bundle when one
                // exists.
                var bundle = arguments
                if (bundle == null) {
                    bundle = Bundle()
                }
                bundle.putString(RESPONSE, response)
                bundle.putString(URI, uri)
                bundle.putString(DATA_URI, dataUri)
                bundle.putString(BASE_URI, baseUri)
                Utility.getMainActivity(context)
                    .showBottomNavigation(showBottomNav && !dataUri!!.contains(ONBOARDING))
                setData(response)
            }
            // Reached for both the redirect and the render branch, so a successful fetch always
            // reports a screen change.
            mTabActivity!!.onScreenChange(this, true, true)
        } catch (e: Exception) {
            e.printStackTrace()
            dynamicViewHelper!!.redirectToRewards(context)
        }
    }

    /**
     * Picks a fallback layout from the error type and page. On onboarding, a NetworkError shows
     * "something went wrong". Elsewhere, a NetworkError shows no-internet and any other error
     * shows page-not-found. A non-network error on an onboarding page leaves the current content.
     * isOlyvApp selects which constant of each pair is used.
     */
    override fun onErrorResponse(e: VolleyError) {
        if (dataUri!!.contains(ONBOARDING) && e is NetworkError) {
            setData(if (isOlyvApp()) ONBOARDING_SOMETHING_WENT_WRONG_OLYV else ONBOARDING_SOMETHING_WENT_WRONG_SMARTCOIN)
        } else if (e is NetworkError) {
            setData(if (isOlyvApp()) NO_INTERNET_JSON_OLYV else NO_INTERNET_JSON_SMARTCOIN)
        } else if (!dataUri!!.contains(ONBOARDING)) {
            setData(if (isOlyvApp()) PAGE_NOT_FOUND_JSON_OLYV else PAGE_NOT_FOUND_JSON_SMARTCOIN)
        }
        Log.e(
            TAG + " :Error Log",
            "error" + e.networkResponse + e.cause + e.message
        )
        // The failure is still reported to analytics as a screen change, tagged "Blb Error
        // Response" with the dataUri.
        mTabActivity!!.onScreenChange(this, "Blb Error Response", dataUri)
    }

    /**
     * Rebuilds this same instance through initForm. refreshPage, by contrast, replaces the
     * fragment with a new one.
     */
    fun refreshBlbPage() {
        initForm()
    }

    /**
     * The hosting activity must implement HasComponent with a UserComponent, otherwise the casts
     * throw. The two view models are registered after injection.
     */
    override fun inject() {
        ((activity as HasComponent<*>).component as UserComponent).inject(this)
        createViewModel(currentLoanModel)
        createViewModel(mProfileDetailModel)
    }

    /**
     * Reads the navigation arguments. domainUri, parent_uri and parent_data_uri are read whenever
     * a Bundle exists. data_uri, baseUri, parentBaseUri and isScreenHeight are read only when uri
     * is non-empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        val intent = activity!!.intent
        val extras = intent.extras
        java.lang.StringBuilder().append("var1 = ").append(extras).toString()
        if (bundle != null) {
            uri = bundle.getString(URI)
            if (bundle.containsKey("domainUri")) domainUri = bundle.getString("domainUri")
            parentUri = bundle.getString("parent_uri")
            parentDataUri = bundle.getString("parent_data_uri")
            if (uri != null && !uri!!.isEmpty()) {
                dataUri = bundle.getString(DATA_URI)
                baseUri = bundle.getString(BASE_URI)
                parentBaseUri = bundle.getString(PARENT_BASE_URI)
                isScreenHeight = bundle.getBoolean("isScreenHeight")
                if (uri.equals(
                        "app://reward/action/",
                        ignoreCase = true
                    )
                ) isAction = true
            }
            uri.toString()
            dataUri.toString()
            baseUri.toString()
        }
        if (dataUri == null || dataUri!!.isEmpty()) {
            uri = "app://reward/native/botNavPos=Home"
            dataUri = HOME_PAGE_DATA_URI
        }
        if (uri!!.contains("botNavPos=")) {
            val startPos = uri!!.indexOf("botNavPos=")
            val position = uri!!.substring(startPos).replace("botNavPos=", "")
            showBottomNav = !position.equals(
                "Hidden",
                ignoreCase = true
            )
            Utility.getMainActivity(context).setBottomNavPosition(position)
        }
        uri.toString()
        dataUri.toString()
        // The builder factory is created here, so setData can only run after onCreate.
        factory = ComponentBuilderFactory()
        // Lets the first onResume that follows skip refreshPage.
        onCreateCalled = true
    }

    override fun onAttach(context: Context) {
        javaClass.name
        super.onAttach(context)
    }

    override fun onDetach() {
        javaClass.name
        super.onDetach()
        // Drops the inherited listener reference once the fragment leaves its activity.
        mListener = null
    }

    /**
     * Puts the host activity's chrome into the state these pages expect. The floating action, TnC,
     * tabs and bottom navigation are hidden, and emandate pages get their own title. onResponse
     * may show the bottom navigation again after a successful fetch.
     */
    private fun createView() {
        if (dataUri!!.contains("emandate_education") || dataUri!!.contains("emandate_contact")) {
            Utility.getMainActivity(context).setTitle("Emandate Registration")
        } else {
            Utility.getMainActivity(context).textFloatingAction.visibility = View.GONE
            Utility.getMainActivity(context).textFloatingAction.visibility = View.GONE
        }
        Utility.getMainActivity(context).textFloatingAction.visibility = View.GONE
        Utility.getMainActivity(context).showTnC(false)
        Utility.getMainActivity(context).hideTab(true)
        Utility.getMainActivity(context).showBottomNavigation(false)
        mMainLayout = findViewById(R.id.dynamic_content) as LinearLayout?
    }

    /**
     * Builds a non-cancelable dialog centred on screen with the dialog_wait_chat layout. It is
     * used only for the 567 activity result, where FaqRedirectTask receives it after 10000 ms.
     */
    private fun showWaitingDial(activity: TabActivity): DynamicDialog {
        val dialog = DynamicDialog(activity)
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_wait_chat, null) as LinearLayout)
        dialog.setCancelable(false)
        dialog.setMessage(" Hope Our Resolution Was Helpful.")
        dialog.setTitle("Thank You")
        val window = dialog.window
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
        return dialog
    }

    /**
     * Routes activity results by request code. RC_SIGN_IN (101) finishes Google login. A code
     * whose string form is a key in the helper's fileViewMap goes to that view. 567 shows the
     * thank-you dialog, 123 goes to the base class, and any other code goes to the upload button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            performLoginActivityResult(data)
        } else {
            val viewMap = dynamicViewHelper!!.fileViewMap
            Log.wtf("Adapter", "On activityResult frag$requestCode")
            val tag = requestCode.toString()
            // For example, requestCode 7 is checked as key "7". If fileViewMap holds that key,
            // only that view receives the result, together with the helper.
            if (viewMap != null && viewMap.containsKey(tag)) viewMap[tag]!!.onActivityResult(
                resultCode,
                data,
                dynamicViewHelper
            ) else if (requestCode == 567) {
                val hideActivityFaq = showWaitingDial(mTabActivity!!)
                hideActivityFaq.show()
                Handler().postDelayed(FaqRedirectTask(this, hideActivityFaq), 10000)
            } else if (requestCode == 123) {
                super.onActivityResult(requestCode, resultCode, data)
            } else {
                // Remaining codes reach the upload button. If none exists yet, one is created with
                // this context before the result is delivered.
                val uploadButton = dynamicViewHelper!!.dynamicUploadButton
                if (uploadButton != null) {
                    uploadButton.onActivityResult(resultCode, data)
                } else {
                    dynamicViewHelper!!.dynamicUploadButton = DynamicUploadButton(context)
                    dynamicViewHelper!!.dynamicUploadButton.onActivityResult(resultCode, data)
                }
            }
        }
    }

    /**
     * The consent check runs only for certain pages. Because && binds tighter than ||, home needs
     * both the exact home uri and the home dataUri. The other listed dataUris match with any
     * non-empty uri. For example, dataUri "/frag/current_loan" triggers it, while the home dataUri
     * under a different uri does not.
     */
    override fun afterViewModelInit() {
        super.afterViewModelInit()
        if (StringUtils.isNotEmpty(uri) && StringUtils.isNotEmpty(dataUri) && (uri.equals(
                "app://reward/native/botNavPos=Home", ignoreCase = true
            ) && dataUri.equals(
                HOME_PAGE_DATA_URI,
                ignoreCase = true
            ) || dataUri.equals(
                "/frag/current_loan",
                ignoreCase = true
            ) || dataUri.equals(
                "/frag/myLoans/section/loansList",
                ignoreCase = true
            ) || dataUri.equals(
                "/frag/goldPage/section/goldDetails",
                ignoreCase = true
            ) || dataUri.equals(
                "/reward_details/",
                ignoreCase = true
            ) || dataUri.equals(
                "/frag/userMore/section/bottomNav",
                ignoreCase = true
            ))
        ) checkingBlockingFlow()
    }

    /**
     * Scopes MoEngage in-app campaigns to this page by resetting the contexts and setting a single
     * context equal to dataUri. Any exception, including one from super.onStart, is recorded to
     * Crashlytics and not rethrown.
     */
    override fun onStart() {
        try {
            super.onStart()
            MoEInAppHelper.getInstance().resetContexts()
            if (DynamicDataHelper.isNotNull(dataUri)) {
                val contexts = HashSet<String>()
                contexts.add(dataUri!!)
                MoEInAppHelper.getInstance().setContexts(contexts)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Rebuilds on return only when the refresh flag is set and this is not the first resume after
     * onCreate. For example, an action page sets the flag in initForm, its first resume is
     * skipped, and the next resume after the user comes back calls refreshPage.
     */
    override fun onResume() {
        javaClass.name
        if (refreshFragOnResume && !onCreateCalled) refreshPage()
        onCreateCalled = false
        super.onResume()
        try {
            // In-app messages and nudges are shown on each resume, using the contexts set in
            // onStart.
            MoEInAppHelper.getInstance().showInApp(requireContext())
            MoEInAppHelper.getInstance().showNudge(requireContext())
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Releases the helper's media player and clears the MoEngage contexts, so no page-scoped
     * campaign outlives the page.
     */
    override fun onDestroy() {
        javaClass.name
        super.onDestroy()
        if (dynamicViewHelper != null) dynamicViewHelper!!.releaseMediaPlayer()
        try {
            MoEInAppHelper.getInstance().resetContexts()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds mMainLayout and adjusts the activity chrome once the view exists.
        createView()
    }

    /**
     * Returns true when the press was handled here. Off the home page with back enabled, it
     * redirects to backPressParam, or else to the parent uris. It returns false when neither
     * exists, and true when the activity is gone. On home, or with back disabled, it asks for a
     * second press within 3000 ms, which opens the launcher and finishes the task.
     */
    open fun onBackPressed(): Boolean {
        if (!backPressDisabled
            && !"/frag/userHome/section/bottomNav".equals(dataUri, ignoreCase = true)
        ) {
            if (mTabActivity != null && !mTabActivity!!.isDestroyed && !"/frag/userHome/section/bottomNav".equals(
                    dataUri,
                    ignoreCase = true
                )
            ) {
                if (backPressParam != null) {
                    dynamicViewHelper!!.urlRedirection(context, backPressParam)
                    return true
                } else if (DynamicDataHelper.isNotNull(parentDataUri) && DynamicDataHelper.isNotNull(parentUri)) {
                    val param = UrlRedirectionParam(parentUri, parentDataUri)
                    dynamicViewHelper!!.urlRedirection(context, param)
                    return true
                }
                return false
            }
            return true
        } else if (doubleBackToExitPressedOnce) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
            if (mTabActivity != null) mTabActivity!!.finishAffinity()
            return true
        }
        // The first press only arms the flag and shows a toast. A main-looper callback disarms it
        // after 3000 ms.
        doubleBackToExitPressedOnce = true
        Toast.makeText(context, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 3000)
        return true
    }

    /**
     * Chooses between the two sets of bundled fallback layouts. A missing "is_olyv_app" preference
     * counts as true.
     */
    fun isOlyvApp(): Boolean {
        return mSharedPreferences!!.getBoolean("is_olyv_app", true)
    }

    /**
     * Nothing is submitted from this form type.
     */
    override fun submit() {}

    /**
     * Renders a JSON layout. On the UI thread it replaces mMainLayout's content with the ROOT
     * builder's view for the current uris and user id, then runs onLoadParam. An upload button is
     * created when the page registered "upload_Button" and none exists. viewMap must already be
     * set by initForm.
     */
    open fun setData(response: String) {
        mTabActivity!!.runOnUiThread {
            mMainLayout!!.removeAllViews()
            mMainLayout!!.addView(
                factory!!.getCompositeBuilder("ROOT").buildView(
                    mTabActivity, uri, dataUri, response,
                    null, authManager!!.userId, isScreenHeight!!, dynamicViewHelper
                )
            )
            if (getOnLoadParam() != null) dynamicViewHelper!!.urlRedirection(context, getOnLoadParam())
            if (viewMap!!.containsKey("upload_Button") && dynamicViewHelper!!.dynamicUploadButton == null) {
                dynamicViewHelper!!.dynamicUploadButton = DynamicUploadButton(context)
                dynamicViewHelper!!.dynamicUploadButton.init((context as TabActivity).fragment, 1)
            }
        }
        // When setData is called on the UI thread, the block above has already run. This step then
        // registers the fragment with the activity and replaces the upload button with one built
        // for the activity's current fragment.
        if (dynamicViewHelper!!.isActivityRunning(context) && viewMap!!.containsKey("upload_Button")) {
            dynamicViewHelper!!.getTabActivity(context).setFragment(this)
            dynamicViewHelper!!.dynamicUploadButton = DynamicUploadButton(mTabActivity)
            dynamicViewHelper!!.dynamicUploadButton.init(mTabActivity!!.fragment, 1)
        }
    }

    /**
     * Connection failures from the Google API client are ignored; the page is unchanged.
     */
    override fun onConnectionFailed(@NonNull connectionResult: ConnectionResult) {
    }

    /**
     * On success, stores the account's id, email, display name and id token with a synchronous
     * commit. It then logs in with the helper's googleLoginType, or "google_sign_in" when that is
     * null. Every outcome ends by hiding the login dialog, through finally or the else branch.
     */
    private fun handleGoogleLoginResult(result: GoogleSignInResult) {
        tag
        result.isSuccess
        if (result.isSuccess) {
            val acct = result.signInAccount
            val editor = mSharedPreferences!!.edit()
            editor.putString("google_id", acct!!.id)
            editor.putString("primary_email", acct.email)
            editor.putString("email_name", acct.displayName)
            editor.putString("id_token", acct.idToken)
            editor.commit()
            authManager!!.initUserLogin(
                dynamicViewHelper!!.googleLoginType ?: GOOGLE_SIGN_IN,
                Response.Listener<JSONObject> { response ->
                    try {
                        // The login response must contain "user" and "param". JSONObject lookups
                        // throw JSONException when either key is missing, which leads to the catch
                        // branch below.
                        val userObj = JSONObject(response["user"].toString())
                        authManager!!.handleResponse(userObj)
                        mEventBus!!.postOnMainThread(UserIdLoadEvent())
                        dynamicViewHelper!!.urlRedirection(
                            context,
                            SerializerUtility.fromJson(
                                response["param"].toString(),
                                UrlRedirectionParam::class.java
                            )
                        )
                    } catch (e: JSONException) {
                        // Without the expected keys, the cached Google account is cleared so the
                        // next sign-in shows the account picker again. The whole response is then
                        // read as a redirection target.
                        dynamicViewHelper!!.getmGoogleApiClient().clearDefaultAccountAndReconnect()
                        val param = SerializerUtility.fromJson(
                            response.toString(),
                            UrlRedirectionParam::class.java
                        )
                        dynamicViewHelper!!.urlRedirection(context, param)
                    } finally {
                        hideLoadingDialog()
                    }
                })
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * hides loading dialog in login process
     */
    private fun hideLoadingDialog() {
        // Dismisses only while the activity is running, and clears the reference so the next login
        // creates a fresh dialog.
        if (dynamicViewHelper!!.isActivityRunning(context)) {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
                mLoadingDialog = null
            }
        }
    }

    /**
     * Replaces this fragment with a new one for the same page, built by the activity from uri.
     * Returns false, doing nothing, when uri or dataUri is missing. Only uri, data_uri and any
     * present baseUri, parentBaseUri and parent_data_uri are carried, so domainUri, parent_uri and
     * isScreenHeight start absent in the new fragment.
     */
    open fun refreshPage(): Boolean {
        if (DynamicDataHelper.isNotNull(dataUri) && DynamicDataHelper.isNotNull(uri)) {
            if (!uri!!.startsWith("app://")) {
                uri = "app://$uri"
            }
            // Any dataUri containing "currentState=noSpinLeft" is replaced by "/reward_details/"
            // before the new fragment is built.
            if (dataUri!!.contains("currentState=noSpinLeft")) {
                dataUri = "/reward_details/"
            }
            val fragment = dynamicViewHelper!!.getTabActivity(context).getFragmentFromUri(uri)
            val bundle = Bundle()
            bundle.putString(URI, uri)
            bundle.putString(DATA_URI, dataUri)
            if (DynamicDataHelper.isNotNull(baseUri)) {
                bundle.putString(BASE_URI, baseUri)
            }
            if (DynamicDataHelper.isNotNull(parentBaseUri)) {
                bundle.putString(PARENT_BASE_URI, parentBaseUri)
            }
            if (DynamicDataHelper.isNotNull(parentDataUri)) {
                bundle.putString("parent_data_uri", parentDataUri)
            }
            // Sets the flag that makes the next getRewardData for a sell_gold page skip its 5 s
            // wait.
            if (dataUri!!.contains("sell_gold")) {
                val editor = PreferenceManager.getDefaultSharedPreferences(
                    dynamicViewHelper!!.getTabActivity(context)
                ).edit()
                editor.putBoolean("sellGold", true)
                editor.commit()
            }
            dynamicViewHelper!!.getTabActivity(context).getSubFragmentManager()
                .replaceCurrentSubFragment(fragment, bundle)
            return true
        }
        return false
    }

    /**
     * dialogManager must be a BaseDialogManager with an activity. A login dialog with blank texts
     * is shown before the sign-in result is read from the intent. The intent must not be null;
     * handleGoogleLoginResult hides the dialog again.
     */
    private fun performLoginActivityResult(data: Intent?) {
        val context = (dialogManager as BaseDialogManager?)!!.activity as Context?
        mLoadingDialog = IDialogManager.LoginDialog(context!!)
        mLoadingDialog!!.setText(R.id.upper_text, " ")
        mLoadingDialog!!.setName(" ")
        mLoadingDialog!!.window!!
            .setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_backgorund_nocolor))
        mLoadingDialog!!.setText(R.id.lower_text, getString(R.string.login_dialog_text))
        (dialogManager as BaseDialogManager?)!!.showDialog(mLoadingDialog)
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
        handleGoogleLoginResult(result!!)
    }

    companion object {
        const val NO_INTERNET_JSON_OLYV =
            "[{\"orientation\":\"1\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"gravity\":16,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"60\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"paddingBottom\":\"16\",\"backPressDisabled\":false,\"hideBottomNav\":false,\"component_view_type\":\"RELATIVE_LAYOUT\",\"child\":[{\"src\":\"https://www.app-assets.example/images/app/onboarding/arrow_left.png\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/back_press\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"layoutGravity\":3,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Oops!\",\"textSize\":\"16\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"id\":\"PAGE_TITLE\",\"visibility\":0,\"visiblity\":0,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"params\":{\"verb\":13,\"subject\":-1},\"component_view_type\":\"TEXT_VIEW\"},{\"orientation\":\"0\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-2\",\"minHeight\":0,\"minWidth\":0,\"elevation\":1.0,\"hideBottomNav\":false,\"params\":{\"verb\":21,\"subject\":-1},\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[]}]},{\"fillViewport\":false,\"weight\":1.0,\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"SCROLL_VIEW\",\"child\":[{\"orientation\":\"1\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"72\",\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"No Internet Connection\",\"textSize\":\"24\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"src\":\"ghost_image\",\"layout_height\":\"140\",\"layout_width\":\"120\",\"marginTop\":\"72\",\"marginBottom\":\"72\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Please check your internet connection or try switching to a different location\",\"textSize\":\"14\",\"textColor\":\"#646464\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"textAlignment\":4,\"marginLeft\":\"8\",\"marginRight\":\"8\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":6.0,\"strokeWidth\":1.0,\"strokeColor\":\"#0E1207\",\"isDisabled\":false,\"uri\":\"app://reward/action\",\"dataUri\":\"/refresh_fragment\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#0E1207\"},\"id\":\"\",\"analyticsComponentText\":\"redirect -> uri: app://reward/action dataUri: /refresh_fragment\",\"analyticsComponentTitle\":\"\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"48\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"marginTop\":\"20\",\"marginBottom\":\"10\",\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"CARD_VIEW\",\"child\":[{\"orientation\":\"0\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"10\",\"paddingRight\":\"10\",\"layoutGravity\":17,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"},{\"text\":\"Retry\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"letterSpacing\":0.1,\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"}]}]}]}]}]}]"
        /**
         * No-internet fallback used when isOlyvApp is false. It has a back button, a help link to
         * the FAQ path, and a RETRY button bound to "/refresh_fragment".
         */
        const val NO_INTERNET_JSON_SMARTCOIN =
            "[{\"fillViewport\":false,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"component_view_type\":\"SCROLL_VIEW\",\"child\":[{\"orientation\":\"1\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-2\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"layoutGravity\":17,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"orientation\":\"0\",\"background\":{\"type\":\"GRADIENT\",\"direction\":\"TOP_BOTTOM\",\"colors\":[\"#24349C\",\"#3E53D8\"]},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"56\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"orientation\":\"0\",\"uri\":\"app://dynamic_reward/action/\",\"dataUri\":\"/back_press\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"56\",\"minHeight\":0,\"minWidth\":0,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"src\":\"ic_arrow_back_white_24dp\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"}]},{\"orientation\":\"0\",\"weight\":1.0,\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"minHeight\":0,\"minWidth\":0,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Oops!\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/notosans_regular\",\"id\":\"PAGE_TITLE\",\"analyticsComponentTitle\":\"NO_INTERNET\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"}]},{\"orientation\":\"0\",\"uri\":\"app://reward/native\",\"dataUri\":\"/FAQ/frag/faq/section/faq?type=MAIN\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"56\",\"minHeight\":0,\"minWidth\":0,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"src\":\"ic_help_icon\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"}]}]},{\"src\":\"internet_disconnect\",\"gravity\":17,\"layout_height\":\"164\",\"layout_width\":\"164\",\"marginTop\":\"125\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"No Internet Connection\",\"textSize\":\"16\",\"textColor\":\"#464F72\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"marginTop\":\"34\",\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"text\":\"Try switching to a different connection or\",\"textSize\":\"14\",\"textColor\":\"#828282\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"marginTop\":\"16\",\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"text\":\"reset your internet\",\"textSize\":\"14\",\"textColor\":\"#828282\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"marginTop\":\"2\",\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":0.0,\"strokeColor\":\"#FD9801\",\"strokeWidth\":1,\"disableClick\":false,\"text\":\"RETRY\",\"textSize\":\"14\",\"textColor\":\"#FD9801\",\"textFontWeight\":\"500\",\"letterSpacing\":0.1,\"onClick\":\"true\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/refresh_fragment\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\",\"cornerRadii\":[6.0,6.0,6.0,6.0,6.0,6.0,6.0,6.0]},\"layout_height\":\"-2\",\"layout_width\":\"200\",\"marginLeft\":\"50\",\"marginRight\":\"50\",\"marginTop\":\"30\",\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"hideBottomNav\":false,\"component_view_type\":\"BUTTON_VIEW\"}]}]}]"
        /**
         * Page-not-found fallback for non-network errors off onboarding when isOlyvApp is true.
         * Its main button goes to the home page, and a text link opens the FAQ path.
         */
        const val PAGE_NOT_FOUND_JSON_OLYV =
            "[{\"orientation\":\"1\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"gravity\":16,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"60\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"paddingBottom\":\"16\",\"backPressDisabled\":false,\"hideBottomNav\":false,\"component_view_type\":\"RELATIVE_LAYOUT\",\"child\":[{\"src\":\"https://www.app-assets.example/images/app/onboarding/arrow_left.png\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/back_press\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"layoutGravity\":3,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Oops!\",\"textSize\":\"16\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"id\":\"PAGE_TITLE\",\"visibility\":0,\"visiblity\":0,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"params\":{\"verb\":13,\"subject\":-1},\"component_view_type\":\"TEXT_VIEW\"},{\"orientation\":\"0\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-2\",\"minHeight\":0,\"minWidth\":0,\"elevation\":1.0,\"hideBottomNav\":false,\"params\":{\"verb\":21,\"subject\":-1},\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[]}]},{\"fillViewport\":false,\"weight\":1.0,\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"SCROLL_VIEW\",\"child\":[{\"orientation\":\"1\",\"gravity\":1,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"72\",\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Page Not Found\",\"textSize\":\"20\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"src\":\"ghost_image\",\"layout_height\":\"140\",\"layout_width\":\"120\",\"marginTop\":\"72\",\"marginBottom\":\"72\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"We\u2019re sorry, the page you requested could not be found\",\"textSize\":\"14\",\"textColor\":\"#646464\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"textAlignment\":4,\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":6.0,\"strokeWidth\":1.0,\"strokeColor\":\"#0E1207\",\"isDisabled\":false,\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#0E1207\"},\"id\":\"\",\"analyticsComponentText\":\"redirect -> uri: app://reward/native/botNavPos=Home dataUri: /frag/userHome/section/bottomNav\",\"analyticsComponentTitle\":\"\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"48\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"marginLeft\":\"20\",\"marginRight\":\"20\",\"marginTop\":\"20\",\"marginBottom\":\"20\",\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"CARD_VIEW\",\"child\":[{\"orientation\":\"0\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"10\",\"paddingRight\":\"10\",\"layoutGravity\":17,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"},{\"text\":\"Take me home\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"letterSpacing\":0.1,\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"}]}]},{\"orientation\":\"1\",\"clipToPadding\":true,\"clipChildren\":true,\"minHeight\":0,\"minWidth\":0,\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Have any questions?\",\"textSize\":\"12\",\"textColor\":\"#9B9B9B\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"marginTop\":\"8\",\"marginBottom\":\"8\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"text\":\"Contact Us\",\"textSize\":\"14\",\"textColor\":\"#87C719\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"}]}]}]}]}]"
        /**
         * Page-not-found fallback when isOlyvApp is false, with a Take me Home card and a CONTACT
         * US card leading to the FAQ path.
         */
        const val PAGE_NOT_FOUND_JSON_SMARTCOIN =
            "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"GRADIENT\",\"direction\":\"TOP_BOTTOM\",\"colorsList\":\"#24349C,#3E53D8\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"padding\":\"16\",\"paddingLeft\":\"16\",\"paddingBottom\":\"16\",\"paddingTop\":\"16\",\"paddingRight\":\"16\",\"child\":[{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_arrow_back_white_24dp\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://dynamic_reward/action/\",\"dataUri\":\"/back_press\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"0\",\"text\":\"Oops!\",\"gravity\":17,\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"600\",\"weight\":1.0,\"marginRight\":\"24\",\"id\":\"PAGE_TITLE\",\"analyticsComponentTitle\":null},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_help_icon\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://reward/native\",\"dataUri\":\"/FAQ/frag/faq/section/faq?type=MAIN\",\"gravity\":5,\"analyticsComponentText\":\"help_and_support_blb\"}]},{\"component_view_type\":\"SCROLL_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"0\",\"weight\":1.0,\"layout_width\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"gravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"Page Not Found\",\"textSize\":\"28\",\"textColor\":\"#14336A\",\"textFontWeight\":\"800\",\"marginTop\":\"60\",\"marginBottom\":\"98\"},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"https://www.app-assets.example/images/app/error_page_image.png\",\"layout_height\":\"140\",\"layout_width\":\"278\",\"marginBottom\":\"90\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"We\u2019re sorry, the page you requested could not be found. Please go back to the homepage\",\"textColor\":\"#14336A\",\"textSize\":\"14\",\"textFontWeight\":\"600\",\"gravity\":17}]}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"24\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FD9801\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"Take me Home\",\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}],\"analyticsComponentText\":\"Take Me Home\",\"analyticsComponentTitle\":null}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"marginLeft\":\"121\",\"marginRight\":\"121\",\"layoutGravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-1\",\"text\":\"Have any Questions?\",\"gravity\":17,\"textColor\":\"#646464\",\"textSize\":\"12\",\"textFontWeight\":\"400\"}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"28\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\", \"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"CONTACT US\",\"textColor\":\"#FD9801\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}]}]}]}]}]}]"
        /**
         * Shown for a NetworkError on an onboarding page when isOlyvApp is true. It has no back
         * button, only a Refresh card bound to "/refresh_fragment".
         */
        const val ONBOARDING_SOMETHING_WENT_WRONG_OLYV =
            "[{\"orientation\":\"1\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"60\",\"paddingBottom\":\"60\",\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Something Went Wrong\",\"textSize\":\"24\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"src\":\"ghost_image\",\"layout_height\":\"140\",\"layout_width\":\"120\",\"marginTop\":\"72\",\"marginBottom\":\"72\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Please check your internet connection or refresh the page.\",\"textSize\":\"14\",\"textColor\":\"#646464\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"textAlignment\":4,\"marginLeft\":\"8\",\"marginRight\":\"8\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":6.0,\"strokeWidth\":1.0,\"strokeColor\":\"#0E1207\",\"isDisabled\":false,\"uri\":\"app://reward/action\",\"dataUri\":\"/refresh_fragment\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#0E1207\"},\"id\":\"\",\"analyticsComponentText\":\"redirect -> uri: app://reward/action dataUri: /refresh_fragment\",\"analyticsComponentTitle\":\"\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"48\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"marginTop\":\"20\",\"marginBottom\":\"10\",\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"CARD_VIEW\",\"child\":[{\"orientation\":\"0\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"10\",\"paddingRight\":\"10\",\"layoutGravity\":17,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"},{\"text\":\"Refresh\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"letterSpacing\":0.1,\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"}]}]}]}]"
        /**
         * Onboarding network-error fallback when isOlyvApp is false, with a single Refresh card
         * bound to "/refresh_fragment".
         */
        const val ONBOARDING_SOMETHING_WENT_WRONG_SMARTCOIN =
            "[{\"component_view_type\": \"LINEAR_LAYOUT\",\"background\": { \"type\": \"SINGLE_COLOR\", \"singleColor\": \"#00FFFFFF\" },\"clipToPadding\": true,\"clipChildren\": true,\"layout_width\": \"-1\",\"layout_height\": \"-1\",\"child\": [{\"component_view_type\": \"SCROLL_VIEW\",\"background\": { \"type\": \"SINGLE_COLOR\", \"singleColor\": \"#00FFFFFF\" },\"clipToPadding\": true,\"clipChildren\": true,\"layout_height\": \"0\",\"weight\": 1.0,\"layout_width\": \"-1\",\"child\": [{\"component_view_type\": \"LINEAR_LAYOUT\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"clipToPadding\": true,\"clipChildren\": true,\"layout_width\": \"-1\",\"layout_height\": \"-2\",\"gravity\": 17,\"child\": [{\"component_view_type\": \"TEXT_VIEW\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"fontFamily\": \"font/notosans_regular\",\"layout_height\": \"-2\",\"layout_width\": \"-2\",\"text\": \"Something Went Wrong!\",\"textSize\": \"24\",\"textColor\": \"#14336A\",\"textFontWeight\": \"800\",\"marginTop\": \"60\",\"marginBottom\": \"98\"},{\"component_view_type\": \"IMAGE_VIEW\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"src\": \"something_went_wrong_page_image\",\"layout_height\": \"140\",\"layout_width\": \"278\",\"marginBottom\": \"90\"},{\"component_view_type\": \"TEXT_VIEW\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"fontFamily\": \"font/notosans_regular\",\"layout_height\": \"-2\",\"layout_width\": \"-2\",\"text\": \"Please check your internet or reopen the app\",\"textColor\": \"#14336A\",\"textSize\": \"14\",\"textFontWeight\": \"600\",\"gravity\": 17}]}]},{\"component_view_type\": \"LINEAR_LAYOUT\",\"background\": { \"type\": \"SINGLE_COLOR\", \"singleColor\": \"#00FFFFFF\" },\"clipToPadding\": true,\"clipChildren\": true,\"layout_width\": \"-1\",\"layout_height\": \"-2\",\"child\": [{\"component_view_type\": \"LINEAR_LAYOUT\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"clipToPadding\": true,\"clipChildren\": true,\"layout_width\": \"-1\",\"layout_height\": \"-2\",\"orientation\": \"1\",\"child\": [{\"component_view_type\": \"LINEAR_LAYOUT\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"clipToPadding\": true,\"clipChildren\": true,\"layout_width\": \"-1\",\"layout_height\": \"48\",\"orientation\": \"1\",\"marginBottom\": \"24\",\"marginLeft\": \"16\",\"marginRight\": \"16\",\"child\": [{\"component_view_type\": \"CARD_VIEW\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#E5800A\"},\"clipToPadding\": true,\"clipChildren\": true,\"bundle\": {},\"isDisabled\": false,\"cornerRadius\": 6.0,\"layout_height\": \"-1\",\"layout_width\": \"-1\",\"uri\": \"app://reward/action\",\"dataUri\": \"/refresh_fragment\",\"child\": [{\"component_view_type\": \"TEXT_VIEW\",\"background\": {\"type\": \"SINGLE_COLOR\",\"singleColor\": \"#00FFFFFF\"},\"fontFamily\": \"font/notosans_regular\",\"layout_height\": \"-1\",\"layout_width\": \"-1\",\"text\": \"Refresh\",\"textColor\": \"#FFFFFF\",\"textSize\": \"14\",\"textFontWeight\": \"500\",\"gravity\": 17}],\"analyticsComponentText\": \"ONBOARDING_SOMETHING_WENT_WRONG_REFRESH\",\"analyticsComponentTitle\": null}]}]}]}]}]"
        /**
         * Matched with contains, so any dataUri with this segment counts as onboarding, for
         * example "/onboarding/userStage/CAROUSEL".
         */
        const val ONBOARDING = "onboarding/"
        /**
         * Login type used when the helper has no googleLoginType.
         */
        private const val GOOGLE_SIGN_IN = "google_sign_in"
        private const val GOOGLE_SIGN_UP = "google_sign_up"
        /**
         * Request code checked first in onActivityResult to route results to
         * performLoginActivityResult.
         */
        const val RC_SIGN_IN = 101
        /**
         * Default page for a missing data_uri, and one half of the home check in
         * afterViewModelInit.
         */
        const val HOME_PAGE_DATA_URI = "/frag/userHome/section/bottomNav"
        /**
         * Static and shared by every instance. initForm replaces it, and setData looks up
         * "upload_Button" in it to decide whether to build an upload button.
         */
        @JvmField
        var viewMap: MutableMap<String, View>? = null
        /**
         * Static map shared like viewMap and replaced by each initForm.
         */
        @JvmField
        var baseComponentBuilders: MutableMap<String, BaseComponentBuilder>? = null
        @JvmField
        var checkBoxes: MutableList<CheckBox>? = null
        @JvmField
        var bottomSheetDialog: MutableList<BottomSheetDialog>? = null
        @JvmField
        var formListeners: MutableList<FormListener>? = null

        @JvmField
        var runnable: Runnable? = null

        @JvmField
        var timerHandler: Handler? = null

        @JvmField
        var PAGE_TITLE: String? = null

        /**
         * Static profile set from mProfileDetailModel at the start of every initForm, so it
         * reflects the page built most recently.
         */
        @JvmField
        var profile: Profile? = null

        /**
         * Returns "" when the profile has no referral code. profile is dereferenced with !!, so
         * this must be called after an initForm has run.
         */
        @JvmStatic
        fun getReferralCode(): String? {
            return if (profile!!.referralCode != null) profile!!.referralCode else ""
        }

        /**
         * Same precondition as getReferralCode: profile must already be set by initForm.
         */
        @JvmStatic
        fun getUserName(): String? {
            return profile!!.name
        }

        /**
         * Argument keys shared by onCreate when reading, onResponse when storing, and refreshPage
         * when building the next fragment's Bundle.
         */
        private const val URI = "uri"
        private const val DATA_URI = "data_uri"
        private const val BASE_URI = "baseUri"
        private const val RESPONSE = "response"
        private const val PARENT_BASE_URI = "parentBaseUri"
    }
}
