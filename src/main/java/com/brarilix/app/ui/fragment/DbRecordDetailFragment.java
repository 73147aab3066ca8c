/*
 * Base for detail screens bound to one database record. onCreate reads the record id from the
 * fragment arguments, and initViewModel later hands that id to the view model before creating it.
 * Both methods carry @CallSuper, so overrides must call them.
 */
package com.brarilix.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.brarilix.app.ui.viewmodel.DbRecordDetailModel;

public abstract class DbRecordDetailFragment<T extends DbRecordDetailModel> extends GenericDetailFragment<T> {
    public enum Extras {
        RECORD_ID,
    }

    public Long mRecordId;

    @CallSuper
    @Override
    public void initViewModel() {
        ButterKnife.bind(this, getActivity());
        // With no view model or no record id, the id is not set and createViewModel is skipped.
        if (null != this.mViewModel && null != this.mRecordId) {
            this.mViewModel.setRecordId(mRecordId);
            this.createViewModel(this.mViewModel);
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        long tmpId;
        // The default of -1 stands for a missing key, so a stored id of -1 is treated like no id
        // and gives null. With no arguments bundle at all, mRecordId keeps whatever value it
        // already had.
        if (args != null && (tmpId = args.getLong(Extras.RECORD_ID.name(), -1)) != -1) {
            mRecordId = tmpId;
        } else if (args != null) {
            mRecordId = null;
        }
    }
}
