package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CardViewBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, JSONObject child, DynamicViewHelper dynamicViewHelper) throws JSONException {
        // The whole child object is deserialized into DynamicCardData. Its card type picks the
        // builder, which then receives the card's JSON with the card type as view type.
        DynamicCardData cardData = SerializerUtility.fromJson(child.toString(), DynamicCardData.class);
        return dynamicViewHelper.getFactory().getBuilder(cardData.getCardType())
                .buildView(context, cardData.getCardType(), child, dynamicViewHelper);
    }
}
