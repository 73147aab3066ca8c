/*
 * Base for dialog forms that wire a submit button to an injected FormHandler and tie their view
 * models to the dialog's view. onViewCreated binds views and passes this fragment, as both
 * fragment and listener, and the submit button to mFormHandler.init. onSubmitButtonClick is the
 * FormHandler.Listener callback. It runs the subclass's submit and then closes the dialog unless
 * setCloseOnSubmit(false) was called. View models registered through createViewModel are destroyed
 * and forgotten in onDestroyView.
 */
package com.brarilix.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.BaseViewModel;
import com.fenbelix.core.fragment.DialogSubFragment;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class DialogFormFragment extends DialogSubFragment implements FormHandler.Listener
{
    @Inject
    public EventBus mEventBus;
    @Inject
    public FormHandler mFormHandler;

    private List<BaseViewModel> mUnderlyingViewModels;
    private boolean mCloseOnSubmit = true;

    @Override
    public void onSubmitButtonClick() {
        this.submit();

        if (this.mCloseOnSubmit) {
            this.close();
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        int submitButtonId = this.getSubmitButtonId();
        View submitButton = null;
        // A subclass can return View.NO_ID from getSubmitButtonId, and the FormHandler is then
        // initialised with a null submit button. An id missing from the layout also leaves the
        // button null, because findViewById returns null.
        if (submitButtonId != View.NO_ID) {
            submitButton = view.findViewById(submitButtonId);
        }
        mFormHandler.init(this, this, submitButton);
    }

    /**
     * The list is created on first use, and each model is created at once. The same model added
     * twice is stored twice, so it would also be destroyed twice.
     */
    public void createViewModel(@NonNull BaseViewModel viewModel) {
        if (null == mUnderlyingViewModels) {
            mUnderlyingViewModels = new ArrayList<>();
        }
        mUnderlyingViewModels.add(viewModel);
        viewModel.create();
    }

    public int getSubmitButtonId() {
        return R.id.submit_button;
    }

    public FormHandler getFormHandler() {
        return mFormHandler;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Models are destroyed before the parent tears down the view. Clearing the list lets the
        // fragment register new models if its view is created again.
        if (null != this.mUnderlyingViewModels) {
            for (BaseViewModel dismvm : this.mUnderlyingViewModels) {
                dismvm.destroy();
            }
            this.mUnderlyingViewModels.clear();
        }
        super.onDestroyView();
    }

    public void setCloseOnSubmit(boolean closeOnSubmit) {
        mCloseOnSubmit = closeOnSubmit;
    }

    public abstract void submit();

}
