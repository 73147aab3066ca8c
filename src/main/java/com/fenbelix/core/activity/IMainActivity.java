/*
 * Contract the main activity fulfils for fragments and managers: resolving screens from URIs or
 * keys, reacting to UI events, and controlling the header, toolbar icons, navigation and tabs.
 * Managers reach the rest of the app through it. For example, BaseDialogManager uses
 * getSubFragmentManager to host dialog fragments, and BaseLocaleManager calls refreshNavMenu after
 * a language change.
 */
package com.fenbelix.core.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenbelix.core.OnFragmentInteractionListener;
import com.fenbelix.core.adapter.TabAdapter;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.view.FloatingActionButton;

import java.util.List;

public interface IMainActivity extends OnFragmentInteractionListener {

    /**
     * Page layouts; the three built with true are blocking and the rest are not.
     */
    enum PageType {
        NORMAL,
        FULLSCREEN,
        HEADER_COLLAPSED,
        HEADER_COLLAPSED_BLOCKING(true),
        HEADER_COLLAPSED_NAV,
        FULLSCREEN_BLOCKING(true),
        HEADER_COLLAPSED_NAV_BLOCKING(true);

        private PageType(){

        }

        private PageType(boolean isBlocking){
            this.isBlocking = isBlocking;
        }

        /**
         * Field initializers run before the constructor body, so the true passed in is kept, while
         * the no-argument constructor leaves the value false.
         */
        private boolean isBlocking = false;

        public boolean isBlocking(){
            return isBlocking;
        }
    }


    String getViewTypeFromUri(String key);
    int getFragmentFromUri(String uri);
    int getFragmentFromString(String key);

    void onRefresh(RefreshLayout refreshLayout);
    void onButtonClick(Fragment fragment, String button, String source);
    void onCheckToggle(String id, boolean isChecked);
    void onScreenChange(String screenName, boolean show);
    /**
     * These overloads let a screen change be reported by name, by dialog fragment, or as an object
     * with a name and a type.
     */
    void onScreenChange(DialogFragment dialog, boolean show);
    void onScreenChange(Object screen, String name, String type);

    IDialogManager getDialogManager();

    void onBackPressed();
    void setTitle(String title);
    void setHeaderBackgroundColor(int color);
    /**
     * Unlike the single color int above, the gradient takes start and end colors as strings plus a
     * direction.
     */
    void setHeaderBackgroundColorGradient(String colorStart, String colorEnd, GradientDrawable.Orientation orientation);
    void setFloatingActions(ProtoButton textFloatingAction, List<FloatingActionButton> floatingActionButtonList, boolean autoHide);
    void setHeader(View header);
    void setPageType(PageType type, boolean swipeEnabled);
    void showSecureIcon(boolean show);
    void showNotificationIcon(boolean show);
    void showChatIcon(boolean show);
    void showHelpIcon(boolean show);
    void showTnC(boolean show);
    void showAppIcon(boolean show);

    void showBottomNavigation(Boolean show);
    void toggleDrawer(boolean show);
    void onScreenChange(SubFragment subFragment, boolean show);

    ISubFragmentManager getSubFragmentManager();
    void refreshNavMenu();
    void showTab(int type);
    TabAdapter getTabAdapter();
    ProtoButton getTextFloatingAction();
    void hideScroll(boolean show);
    void hideTab(boolean show);
    public void setBottomNavPosition(String position);
    public void showSnackBar(String message, String actionText, View.OnClickListener actionClickListener);
    public PermissionHelper getPermissionHelper();
}
