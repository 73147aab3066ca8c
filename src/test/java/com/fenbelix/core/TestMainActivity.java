package com.fenbelix.core;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.adapter.TabAdapter;
import com.fenbelix.core.fragment.SubFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A main activity on the core framework with the tab pages TabActivity uses; the hooks that the
 * app's activity fills in only record the screens reported to them.
 */
public class TestMainActivity extends BaseViewPagerActivity {

    public final List<String> screens = new ArrayList<>();

    @Override
    public void checkingUserLogin() {
    }

    @Override
    public void getBottomNavData() {
    }

    @Override
    public TabAdapter newAdapter() {
        return new TabAdapter(this, R.array.tabs, R.array.tab_titles, new Bundle());
    }

    @Override
    public String getViewTypeFromUri(String key) {
        return null;
    }

    @Override
    public int getFragmentFromUri(String uri) {
        return 0;
    }

    @Override
    public int getFragmentFromString(String key) {
        return 0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onCheckToggle(String id, boolean isChecked) {
    }

    @Override
    public void onScreenChange(String screenName, boolean show) {
        screens.add(screenName + ":" + show);
    }

    @Override
    public void onScreenChange(DialogFragment dialog, boolean show) {
        screens.add(dialog.getClass().getSimpleName() + ":" + show);
    }

    @Override
    public void onScreenChange(Object screen, String name, String type) {
        screens.add(name + ":" + type);
    }

    @Override
    public void onScreenChange(SubFragment subFragment, boolean show) {
        screens.add(subFragment.getClass().getSimpleName() + ":" + show);
    }

    @Override
    public void showSecureIcon(boolean show) {
    }

    @Override
    public void showTnC(boolean show) {
    }

    @Override
    public void setBottomNavPosition(String position) {
    }
}
