/*
 * Declares the activity-level graph for fragments, dialogs and dynamic views. It inherits
 * tabActivity() from ActivityComponent and adds one members-injection overload per UI class that
 * needs its fields filled.
 */
package com.brarilix.app.di.components;

import com.brarilix.app.di.PerActivity;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SearchableListDialog;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.AnimationDialog;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.brarilix.app.ui.fragment.B2F2CreditV2ProductDetailFragment;
import com.brarilix.app.ui.fragment.B2F2MainFragment;
import com.brarilix.app.ui.fragment.B2f2FormFragment;
import com.brarilix.app.ui.fragment.CreatePinFragment;
import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.app.ui.fragment.GoldPaymentOptionFragment;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment;
import com.brarilix.app.ui.view.GamificationRewardPopUp;
import com.brarilix.app.ui.view.GenericBottomSheetLitho;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;

/**
 * Extending ActivityComponent obliges any implementation to supply tabActivity() as well, and lets
 * a UserComponent be passed wherever an ActivityComponent is expected.
 */
@PerActivity
public interface UserComponent extends ActivityComponent {
    void inject(AddReferenceFragment addReferenceFragment);

    void inject(DynamicViewFragment dynamicViewFragment);

    void inject(B2f2FormFragment b2f2CreditFormFragment);

    void inject(B2F2CreditV2ProductDetailFragment b2F2CreditV2ProductDetailFragment);

    void inject(AnimationDialog b2F2FormActivity);

    /**
     * Each overload fills the members declared on exactly its parameter type and that type's
     * supertypes. Calling it on a subclass leaves the subclass's own injected fields null.
     */
    void inject(DynamicDialog dynamicDialog);

    void inject(DynamicRadioGroup dynamicRadioGroup);

    void inject(DynamicBottomSheetDialog dynamicBottomSheetDialog);

    void inject(DynamicUploadButton dynamicUploadButton);

    void inject(LoanAmountIncreasePopUp loanAmountIncreasePopUp);

    void inject(B2F2MainFragment b2F2MainActivity);

    void inject(GamificationRewardPopUp gamificationRewardPopUp);

    void inject(LanguageSelectorFragment languageSelectorFragment);

    void inject(CreatePinFragment createPinFragment);

    void inject(GenericBottomSheetLitho genericBottomSheetLitho);

    void inject(SearchableListDialog searchableListDialog);

    void inject(GoldWithdrawFragment goldWithdrawFragment);

    void inject(GoldPaymentOptionFragment goldPaymentOptionFragment);

    /**
     * A new fragment, dialog or view that declares injected members needs its own overload added
     * here before it can be injected through this graph.
     */
    void inject(GoldDetailFragment goldDetailFragment);
}
