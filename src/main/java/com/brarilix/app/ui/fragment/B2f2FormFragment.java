/*
 * Shows one feature screen either as a Litho list fetched from the server or as a web page in a
 * LoadingWebView. onCreate reads the fragment arguments, initViewModel resolves the feature
 * record, and initForm picks the path: a "uri" argument is parsed into a source ("litho" or "web")
 * and options, otherwise the feature's remote id decides. On the Litho path delayedLoad builds the
 * context and layout, schedules a GET and shows a spinner. LithoListener then replaces the spinner
 * with a Recycler of parsed components, or clears it on error. viewContext and mMainLayout are
 * shared between these steps and the listener.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.UserB2f2FeatureActiveRecord;
import com.brarilix.app.interactor.UserB2f2FeatureRecord;
import com.brarilix.app.ui.specs.Loading;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.util.Config;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.view.LoadingWebView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class B2f2FormFragment extends GenericFormFragment {
  public LinearLayout mMainLayout;
  public LinearLayout mMainLayout1;
  private String uri;
  private String dataUri;
  private ComponentContext viewContext;
  /**
   * Read from the "b2f2_feature_id" argument, which yields 0 when the key is absent; replaced by
   * the record's remote id when a feature name is given.
   */
  private Long b2f2FeatureId;
  private String b2f2FeatureName;
  /**
   * When true, the web path sizes the web view from getScreenHeight instead of its layout height.
   */
  public Boolean isScreenHeight = false;
  /**
   * Number of "/"-separated segments of uri, set in initForm; the source and options are read only
   * when it is above 1.
   */
  public Integer uriSize = 0;

  /**
   * One instance receives both the success and the error callback of every request scheduled by
   * getFragmentData.
   */
  public LithoListener listener = new LithoListener();
  @Inject
  public AuthManager authManager;
  public UserB2f2FeatureRecord b2f2FeatureRecord;
  @Inject
  public UserB2f2FeatureActiveRecord b2f2FeatureActiveRecord;
  @Inject
  public ProfileDetailModel mProfileDetailModel;
  @Inject
  public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
  @Inject
  public CustomRequestHandler customRequestHandler;
  @Inject
  public ClientConfigurationActiveRecord mClientConfig;

  @Bind(R.id.main_layout2)
  public LinearLayout mMainLayout2;

  @Bind(R.id.loading_web_view)
  public LoadingWebView loadingWebView;

  @Override
  public void afterViewModelInit() {
    super.afterViewModelInit();
  }

  @Override
  public void inject() {
    ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    // Runs after the component has filled the @Inject fields, since mProfileDetailModel is null
    // before that.
    createViewModel(mProfileDetailModel);
  }

  @Override
  public void submit() {

  }

  /**
   * Lets the web view consume a back press: returns true after stepping back in its history, and
   * false when there is no web view or no history, so the caller handles it.
   */
  public boolean onBackPressed() {
    if (loadingWebView != null && loadingWebView.getWebView().canGoBack()) {
      loadingWebView.getWebView().goBack();
      return true;
    }
    return false;
  }

  @Override
  public void initViewModel() {
    super.initViewModel();
    // Looked up by id first; a non-empty name then overrides both the record and b2f2FeatureId, so
    // later requests use the named feature's remote id.
    b2f2FeatureRecord = b2f2FeatureActiveRecord.findById(b2f2FeatureId);
      if(b2f2FeatureName != null && !b2f2FeatureName.isEmpty()){
          b2f2FeatureRecord = b2f2FeatureActiveRecord.findByName(b2f2FeatureName);
          b2f2FeatureId = b2f2FeatureRecord.getRemoteId();
      }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      String argsText = "args = " + args;
        // Missing keys give defaults: 0 for the id, null for the strings and false for the flag.
        b2f2FeatureId = args.getLong("b2f2_feature_id");
        b2f2FeatureName = args.getString("b2f2_feature_name");
        isScreenHeight = args.getBoolean("isScreenHeight");
      uri = args.getString("uri");
      dataUri = args.getString("data_uri");
    }
  }

  /**
   * Reads the comma-separated "litho.featureids" config value, allowing spaces around commas: "2,
   * 5 ,7" gives [2, 5, 7]. When the key is absent the list is [1, 3]. An entry that is not a whole
   * number makes Long.parseLong throw NumberFormatException.
   */
  private List<Long> getLithoFeatureIds() {
    List<Long> defaultFeatureIds = Arrays.asList(1L, 3L);
    List<Long> featureIds = new ArrayList<>();
    String featureIdsStr = clientConfigurationActiveRecord.getStringValue("litho.featureids", null);
    if (featureIdsStr != null) {
      String[] featureStr = featureIdsStr.split("\\s*,\\s*");

      for (String featureId : Arrays.asList(featureStr)) {
        featureIds.add(Long.parseLong(featureId));
      }
    }

    // The list can be empty here only when the config value was null, since every split entry is
    // either parsed or throws.
    if (featureIds.isEmpty()) {
      featureIds = defaultFeatureIds;
    }
    return featureIds;
  }

  @Override
  public void initForm() {
    final IMainActivity activity = (IMainActivity) getActivity();
    // A non-empty uri takes precedence over the feature record, even when both are set.
    if (uri != null && !uri.isEmpty()) {
      if (uri.contains("app://")) {
        uri = uri.substring(6);
      }
      // segment 1 names the source, later "key:value" segments carry options
      String[] uriValues = uri.split("/");
      // For "/web/title:Offers/waiting_desc:Loading" the split gives ["", "web", "title:Offers",
      // "waiting_desc:Loading"], so uriSize is 4 and the source is "web".
      uriSize = uriValues.length;
      // Without a data_uri neither path runs, so the title is not set and nothing loads.
      if (uriSize > 1 && dataUri != null && !dataUri.isEmpty()) {
        String source = uriValues[1];
        String title = "";
        Map<String, String> pathMap = new HashMap<>();
        for (int i = 2; i < uriSize; i++) {
          // Only the text up to a second colon is kept, e.g. "title:A:B" gives title → A. A
          // repeated key keeps its last value. A segment such as "title:" gives an empty value.
          if (uriValues[i].contains(":")) {
            String[] uriVal = uriValues[i].split(":", -1);
            pathMap.put(uriVal[0], uriVal[1]);
          }
        }
        String pathMapText = "pathMap = " + pathMap;
        // Falls back to "Brarilix" when no title option is given; an empty "title:" option sets an
        // empty title.
        title = pathMap.containsKey("title") ? pathMap.get("title") : "Brarilix";
        activity.setTitle(title);

        if ("litho".equals(source)) {
          activity.hideTab(true);
          // The back button is hidden here and shown again by delayedLoad; its click forwards to
          // the activity's back handling.
          final ImageView backButton = (ImageView) findViewById(R.id.credit_back_button);
          backButton.setVisibility(View.GONE);
          backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              activity.onBackPressed();
            }
          });
          // true makes getFragmentData request dataUri instead of the feature path.
          delayedLoad(backButton, true);
        } else if ("web".equals(source)) {
          // Below API 26 the web view gets a fixed height from the dimen_2000 resource; a
          // screen-height request further down replaces these params.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            loadingWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dimen_2000)));
          }
          String userId = authManager.getUserId();
          if (mMainLayout2 != null) {
            mMainLayout2.setBackgroundColor(Color.parseColor("#192469"));
            mMainLayout2.removeAllViews();
          }
          StringBuilder sb = new StringBuilder();
          // The page URL is the web app base, "/users/", the user id and data_uri appended as is,
          // so data_uri must begin with "/" to form its own path segment.
          sb.append(Config.webAppUrl).append("/users/").append(userId).append(dataUri);
          String url = sb.toString();
          if (isScreenHeight)
          {
            loadingWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getScreenHeight(getContext())));
          }
          // The "waiting_desc" option sets the text shown while the page loads.
          String description = pathMap.containsKey("waiting_desc") ? pathMap.get("waiting_desc") : "Please Wait..";
          loadingWebView.loadUrlWithDescription(url, description);
        }
      }
    } else if (b2f2FeatureRecord != null) {
      activity.setTitle(b2f2FeatureRecord.getTitle());
      String remoteIdText = "initForm: remoteId:  " + b2f2FeatureRecord.getRemoteId();
        // Feature 1 uses Litho, as does any id listed by getLithoFeatureIds; every other feature
        // opens as a web page.
        if(b2f2FeatureRecord.getRemoteId() == 1 || getLithoFeatureIds().contains(b2f2FeatureRecord.getRemoteId())) {

          activity.hideTab(true);
          final ImageView backButton = (ImageView) findViewById(R.id.credit_back_button);
          backButton.setVisibility(View.GONE);
          backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              activity.onBackPressed();
            }
          });
          // false makes getFragmentData request "/feature/" plus b2f2FeatureId.
          delayedLoad(backButton, false);
        } else if (b2f2FeatureRecord != null) {
          StringBuilder sb = new StringBuilder();
          String userId = authManager.getUserId();
          // Unlike the uri path, this URL uses a fixed host, "/user/" and the feature's remote id.
          sb.append("https://webapp.brarilix.example/user/").append(userId).append("/b2f2_feature/").append(b2f2FeatureRecord.getRemoteId());
          String url = sb.toString();

          if (mMainLayout2 != null) {
          mMainLayout2.setBackgroundColor(Color.parseColor("#192469"));
            mMainLayout2.removeAllViews();
          }
          loadingWebView.loadUrlWithDescription(url, b2f2FeatureRecord.getWaitingDesc());
        }
      }

  }

  /**
   * createLithoView must run before the spinner is built, because it creates viewContext and sets
   * up mMainLayout, both used below. The request it schedules ends in LithoListener, which clears
   * mMainLayout and so removes this spinner.
   */
  private void delayedLoad(ImageView backButton, Boolean usingUri) {
    backButton.setVisibility(View.VISIBLE);
    loadingWebView.removeAllViews();

    createLithoView(usingUri);

    Component loadingCom = Loading.create(viewContext).transparent(false).build();
    LithoView loadingView = LithoView.create(getContext(), loadingCom);
    mMainLayout.addView(loadingView);
  }

  private void createLithoView(Boolean usingUri) {
    viewContext = new ComponentContext(getContext(), null, null, null);

    // The layout is looked up only on the first call; later calls reuse it and skip the colour
    // setup.
    if (mMainLayout == null) {
      mMainLayout = (LinearLayout) findViewById(R.id.credit_product_layout);
      mMainLayout.setBackgroundColor(Color.parseColor("#3F51B5"));

      mMainLayout2.setBackgroundColor(Color.parseColor("#3F51B5"));
    }
    getFragmentData(usingUri);
  }

  private void getFragmentData(Boolean usingUri) {
    // The timeout comes from VOLLEY_TIMEOUT_IN_MS in the client config, or is 180000 ms (three
    // minutes) when no config was injected.
    CustomRequestHandler.UserRequest userRequest = new CustomRequestHandler.UserRequest(mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());


    if (usingUri) {
      userRequest.uri = dataUri;
    } else {
      userRequest.uri = "/feature/" + b2f2FeatureId;
    }

    userRequest.getUrl(authManager.getUserId());


    customRequestHandler.scheduleGetRequest(userRequest, listener, listener);
  }

  /**
   * Screen pixel height minus a fifth of the height in dp. For 1920 px at density 3 the dp height
   * is 640, the cut is 128, and the result is 1792 px.
   */
  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    getScreenHeightDp(context);
    return metrics.heightPixels - (int) (getScreenHeightDp(context) * 0.2);
  }

  /**
   * Pixel height divided by density, e.g. 1920 px at density 3 gives 640 dp.
   */
  public static float getScreenHeightDp(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    return metrics.heightPixels / metrics.density;
  }


  /**
   * One object serves both success and error. On an error the spinner is cleared and a message is
   * shown. On a parse exception the views are not touched, so the loading spinner stays.
   */
  public class LithoListener implements Response.Listener<String>, Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      String errorMsg = "error Occurred" + volleyError.networkResponse + volleyError.getCause() + volleyError.getMessage();
      if (getContext() != null) {
        // Skipped once the fragment has no context, so an error arriving after detaching shows no
        // toast.
        mMainLayout.removeAllViews();
        Toast.makeText(getContext(), "Unable to load. Please try again.", Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onResponse(String jsonData) {
      LithoDataParser dataParser = new LithoDataParser();

      try {
        // Any parse or build failure is caught below and leaves the current views as they are.
        List<Component> componentList = dataParser.parse(jsonData, getContext(), viewContext);
        RecyclerBinder.Builder newBuilder = new RecyclerBinder.Builder();
        // 1 = vertical orientation
        newBuilder.layoutInfo(new LinearLayoutInfo(getContext(), 1, false));

        RecyclerBinder mRecyclerBinder = newBuilder.build(viewContext);

        // Items keep the parser's order, one Recycler row per component.
        for (int i= 0; i<componentList.size(); i++) {
          mRecyclerBinder.insertItemAt(i, componentList.get(i));
        }

        Context c = getContext();

        Recycler.Builder mRecyclerComponent = Recycler.create(viewContext);

        mRecyclerComponent.binder(mRecyclerBinder);

        LithoView lithoView = LithoView.create(c, mRecyclerComponent.build());
        // Removes the spinner added by delayedLoad before adding the list.
        mMainLayout.removeAllViews();
        mMainLayout.addView(lithoView);
      } catch (Exception e) {
        String exceptionText = "onResponse: exception - " + e;
      }

    }
  }
}
