/*
 * Shows a credit product detail screen built with Litho. onCreate loads the cards from
 * CreditApiService. afterViewModelInit then adds a Loading component if no cards were loaded, or
 * otherwise a CreditProductDetail component built from the first HeaderCardData among the cards.
 * The target LinearLayout is looked up by id the first time it is needed and kept in mMainLayout.
 * onDetach clears mListener.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.brarilix.app.data.ApiService;
import com.brarilix.app.data.CreditApiService;
import com.brarilix.app.data.GenericData;
import com.brarilix.app.data.HeaderCardData;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.ui.specs.CreditProductDetail;
import com.brarilix.app.ui.specs.Loading;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

public class B2F2CreditV2ProductDetailFragment extends GenericLithoFragment {

    private static final String PODCAST_LIST = "podcastList";
    private static final String PODCASTS_CATEGORY = "podcastsCategory";

    private ApiService api;
    public LinearLayout mMainLayout;
    public LinearLayout mMainLayout2;

    /**
     * Null stands for "not loaded yet"; onCreate fills this field.
     */
    private List<GenericData> cards = null;

    private String podcastsCategory;
    private ComponentContext viewContext;


    @Override
    public void afterViewModelInit() {
        String tag = this.getClass().getName();

        super.afterViewModelInit();

        // A new ComponentContext is made on each call and is shared by whichever component is
        // built below.
        viewContext = new ComponentContext(getContext(), null, null, null);

        // With no cards, only the loading component is added and the method returns early.
        if (cards == null) {
            LithoView loadingComponent = LithoView.create(getContext(), Loading.create(viewContext).build());
            if (mMainLayout == null) {
                mMainLayout = (LinearLayout) findViewById(R.id.credit_product_detail_layout);
            }
            mMainLayout.addView(loadingComponent);
            return;
        }
        List<HeaderCardData> list = new ArrayList<>();
        // Only HeaderCardData items are kept; for example, [other, headerA, headerB] gives
        // [headerA, headerB] and headerA is rendered. At least one header card is needed, because
        // list.get(0) throws IndexOutOfBoundsException on an empty list.
        for(GenericData item : cards){
            if(item instanceof HeaderCardData)
                list.add(((HeaderCardData)item));
        }
        LithoView lithoView = LithoView.create
                (getContext(),
                        CreditProductDetail.create(viewContext)
                                .cardData(list.get(0))
                                .build());

        if (mMainLayout == null) {
            mMainLayout = (LinearLayout) findViewById(R.id.credit_product_detail_layout);
        }

        // addView appends, so each call of this method adds one more view after any already
        // present.
        mMainLayout.addView(lithoView);

    }

    @Override
    public void inject() {
        ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    public void onAttach(Context context) {
        String tag = this.getClass().getName();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String tag = this.getClass().getName();
        super.onCreate(savedInstanceState);
        // The cards are fetched statically here, so they are ready before afterViewModelInit reads
        // them.
        cards = CreditApiService.getCardData();
    }

    @Override
    public void onDetach() {
        String tag = this.getClass().getName();
        super.onDetach();
        // mListener is cleared after the parent's detach.
        mListener = null;
    }
}
