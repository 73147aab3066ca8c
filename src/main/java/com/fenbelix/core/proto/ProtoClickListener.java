/*
 * Click handler that turns a NextLayoutType plus a resource id or data string into an action
 * through the main activity. The actions are showing a tab, replacing the current sub-fragment,
 * opening a dialog or header dialog, showing a snack bar, opening a market page, or loading a page
 * with a uri bundle. It is built either from values read from XML or from a "type:argument"
 * string. Depending on the type, the argument becomes a layout id, a string resource id, or the
 * raw dataUri.
 */
package com.fenbelix.core.proto;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.activity.ISubFragmentManager;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.HeaderDialog;

public class ProtoClickListener implements View.OnClickListener {

  public NextLayoutType nextLayoutType;
  public boolean dismissDialogs;
  public String uri, dataUri, baseUri, domainUri;
  public int resId;

  public ProtoClickListener(NextLayoutType nextLayoutType, boolean dismissDialogs, int resId,String dataUri) {
    this.dismissDialogs = dismissDialogs;
    this.dataUri = dataUri;
    this.resId = resId;
    this.nextLayoutType = nextLayoutType;
  }

  public ProtoClickListener(NextLayoutType nextLayoutType, boolean dismissDialogs, int resId, String uri, String  dataUri, String baseUri, String domainUri) {
    this.dismissDialogs = dismissDialogs;
    this.dataUri = dataUri;
    this.resId = resId;
    this.uri = uri;
    this.baseUri = baseUri;
    this.domainUri = domainUri;
    this.nextLayoutType = nextLayoutType;
  }

  public ProtoClickListener(Context context, String func, boolean dismissDialogs) {
    this.dismissDialogs = dismissDialogs;
    // For example, "page:home" resolves layout "home" into resId, while "snack_bar:Saved/Undo"
    // stores "Saved/Undo" as dataUri. An unknown type name makes valueOf throw
    // IllegalArgumentException.
    String[] params = func.split(":");
    nextLayoutType = NextLayoutType.valueOf(params[0]);
    switch (nextLayoutType) {
      case snack_bar:
      case redirect:
      case blb:
      case json:
        dataUri = params[1];
        break;
      case alert:
      case tab:
      case page:
      case dialog:
      case dialog_header:
        resId = context.getResources().getIdentifier(params[1], "layout",
            context.getPackageName());
        break;
      case confirm:
        resId = context.getResources().getIdentifier(params[1], "string",
            context.getPackageName());
        break;
    }
  }

  /**
   * Joins paths with "/" from left to right and stops at the first null, keeping what was built so
   * far: ("a", "b", null, "c") gives "a/b". A null first path leaves dataUri unchanged.
   */
  public void setDataPath(String... paths) {
    if (paths.length > 0) {
      if (paths[0] == null) return;
      dataUri = paths[0];
      for (int i = 1; i < paths.length; i++) {
        if (paths[i] == null) return;
        dataUri += "/" + paths[i];
      }
    }
  }

  @Override
  public void onClick(View v) {
    IMainActivity mainActivity = Utility.getMainActivity(v.getContext());
    IDialogManager dialogManager = mainActivity.getDialogManager();
    ISubFragmentManager subFragmentManager = mainActivity.getSubFragmentManager();
    if (dismissDialogs) {
      ((BaseDialogManager) dialogManager).dismissTopDialog();
    }
    if (nextLayoutType == null)
      return;
    // -1 is the "not set" value the XML readers use; snack_bar is exempt because it uses only
    // dataUri.
    if (nextLayoutType.hasResource && resId == -1)
      return;
    // alert and confirm have no case here, so they do nothing after the checks.
    switch (nextLayoutType) {
      case tab:
        mainActivity.showTab(resId);
        break;
      case page:
        subFragmentManager.replaceCurrentSubFragment(resId, null);
        break;
      case dialog:
        ((BaseDialogManager) dialogManager).showDialogSubFragment(resId, null);
        break;
      case dialog_header:
        HeaderDialog headerDialog = dialogManager.createHeaderDialog(resId);
        ((BaseDialogManager) dialogManager).showDialog(headerDialog);
        break;
      case snack_bar:
        // Text before the first slash is the message and the next segment is the second argument,
        // e.g. "Saved/Undo".
        String[] dataUriParts = dataUri.split("/");
        mainActivity.showSnackBar(dataUriParts[0], dataUriParts.length > 1 ? dataUriParts[1] : null, null);
        break;
      case redirect:
        // "redirect:<target>" carries the target itself; an XML button names a string resource.
        Utility.openMarketPage(v.getContext(), dataUri != null ? dataUri : v.getContext().getString(resId));
        break;
      case blb:
      case json:
          Bundle bundle = new Bundle();
          bundle.putString("uri", uri);
          bundle.putString("data_uri", dataUri);
          bundle.putString("baseUri", baseUri);
          bundle.putString("domainUri", domainUri);
          // A dataUri containing botNavPos closes the current sub-fragment before the replacement.
          if(dataUri.contains("botNavPos")){
            subFragmentManager.closeCurrentSubFragment();
          }
          subFragmentManager.replaceCurrentSubFragment(resId, bundle);
      break;
    }
  }

  /**
   * Attribute readers map ints to these constants by ordinal, so reordering or inserting constants
   * changes what existing XML values mean.
   */
  public enum NextLayoutType {
    alert,
    confirm,
    tab,
    page,
    dialog,
    dialog_header,
    snack_bar(false),
    redirect,
    blb,
    json;

    private boolean hasResource = true;

    NextLayoutType() {
      this(true);
    }

    NextLayoutType(boolean hasResource) {
      this.hasResource = hasResource;
    }
  }
}
