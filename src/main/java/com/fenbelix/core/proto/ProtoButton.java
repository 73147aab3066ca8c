/*
 * Button whose clicks pass through a wrapper that can report the click to the main activity and
 * ask for runtime permissions before running the real listener. The constructor turns attrIdsSix
 * attributes into a ProtoClickListener (navigation type, dialog dismissal, target resource, data
 * path) and tints compound drawables when a non-white tint is set. setOnClickListener stores the
 * given listener in clickListener and installs the wrapper in its place. The wrapper calls
 * clickListener directly, or, when permissions are set, hands this button to PermissionHelper.
 * onPermissionGranted then replays the click on the remembered pendingView.
 */
package com.fenbelix.core.proto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.ExtendedContextCompat;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.ICopyableView;

import in.rebase.app.R;

public class ProtoButton extends AppCompatButton
    implements ICopyableView<ProtoButton>, PermissionHelper.PermissionListener {

  /**
   * Holds the real listener; the wrapper reads this field on each click, so assigning it changes
   * behaviour without reinstalling the wrapper.
   */
  public OnClickListener clickListener;
  public String[] permissions;
  /**
   * Holds the view of a click awaiting a permission result; it is set on every click and cleared
   * once onPermissionGranted has replayed it.
   */
  public View pendingView;
  public String pageTitle;
  /**
   * White means no tint: drawable tinting is skipped for this value.
   */
  public int tintColor = Color.WHITE;
  public boolean analyticsEnabled = true;

  public ProtoButton(Context context) {
    super(context, null);
  }

  public ProtoButton(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet,
        R.styleable.attrIdsSix, 0, 0);
    try {
      boolean dismissDialogs = typedArray.getBoolean(1, false);
      int tabId = typedArray.getResourceId(2, -1);
      int ordinal = typedArray.getInt(3, -1);
      ProtoClickListener.NextLayoutType[] types = ProtoClickListener.NextLayoutType.values();
      ProtoClickListener.NextLayoutType layoutType = null;
      // 10 equals the number of NextLayoutType constants. Any other ordinal leaves the type null,
      // so a click does nothing beyond the dialog-dismiss step that dismissDialogs asks for.
      if (ordinal >= 0 && ordinal < 10) {
        layoutType = types[ordinal];
      }
      ProtoClickListener clickListener = new ProtoClickListener(
          layoutType, dismissDialogs, tabId, null);
      String dataPath = typedArray.getString(4);
      String basePath = typedArray.getString(5);
      // Joins the two paths with a slash, so dataPath "items" and basePath "list" give
      // "items/list". A null dataPath leaves the listener's dataUri null.
      clickListener.setDataPath(dataPath, basePath);
      setOnClickListener(clickListener);
      tintColor = typedArray.getColor(0, tintColor);
      if (tintColor != Color.WHITE) {
        ExtendedContextCompat.tintCompoundDrawables(this, tintColor);
      }
    } finally {
      typedArray.recycle();
    }
  }

  @Override
  public void copyFrom(ProtoButton other) {
    setText(other.getText());
    setOnClickListener(other.clickListener);
    Drawable[] drawables = other.getCompoundDrawables();
    setCompoundDrawables(
        drawables.length > 0 ? drawables[0] : null,
        drawables.length > 1 ? drawables[1] : null,
        drawables.length > 2 ? drawables[2] : null,
        drawables.length > 3 ? drawables[3] : null);

    // The other background is copied unless it has the same drawable class as R.drawable.ripple,
    // so this button keeps its own ripple.
    if (other.getBackground().getClass() != getContext().getDrawable(R.drawable.ripple).getClass()) {
      setBackground(other.getBackground());
    }
  }

  public OnClickListener getOnClickListener() {
    return clickListener;
  }

  @Override
  public void setOnClickListener(final OnClickListener l) {
    super.setOnClickListener(l);
    clickListener = l;

    // Permissions are captured here, so setPermissions must be called before setOnClickListener
    // for the wrapper to request them.
    final String[] permissions = getPermissions();
    final IMainActivity mainActivity = Utility.getMainActivity(getContext());
    final PermissionHelper permissionHelper = mainActivity.getPermissionHelper();
    final ProtoButton self = this;

    super.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        pendingView = v;
        // With no listener set, the click is ignored entirely, including the analytics call.
        if (clickListener != null) {
          if (analyticsEnabled) {
            mainActivity.onButtonClick(
                mainActivity.getSubFragmentManager().getCurrentSubFragment(), self.getText().toString(),
                self.getPageTitleText());
          }

          if (permissions != null) {
            permissionHelper.requestPermissions(getContext(), self, permissions);
          } else {
            clickListener.onClick(v);
          }
        }
      }
    });
  }

  public String[] getPermissions() {
    return permissions;
  }

  public void setPermissions(String... permissions) {
    this.permissions = permissions;
  }

  public void setPageTitleText(String pageTitleText) {
    pageTitle = pageTitleText;
  }

  public String getPageTitleText() {
    return pageTitle;
  }

  @Override
  public void onPermissionGranted(String... permissions) {
    if (clickListener != null) {
      clickListener.onClick(pendingView);
      pendingView = null;
    }
  }

  public void setAnalyticsEnable(boolean enable) {
    this.analyticsEnabled = enable;
  }

  /**
   * A freshly set drawable is untinted, so the tint is reapplied when tintColor is not white.
   */
  public void setLeftDrawable(int resId) {
    setCompoundDrawablesWithIntrinsicBounds(
        resId,
        0,
        0,
        0);
    if (tintColor != Color.WHITE) {
      ExtendedContextCompat.tintCompoundDrawables(this, tintColor);
    }
  }

  public void setRightDrawable(int resId) {
    setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        resId,
        0);
    if (tintColor != Color.WHITE) {
      ExtendedContextCompat.tintCompoundDrawables(this, tintColor);
    }
  }
}
