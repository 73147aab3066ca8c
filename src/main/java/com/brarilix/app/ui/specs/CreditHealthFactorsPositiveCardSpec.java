package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.brarilix.app.data.HeaderCardData;

import java.util.List;

/**
 * Credit health factors that help the score: one row per factor, marked green.
 */
public class CreditHealthFactorsPositiveCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<HeaderCardData> cardDataList, @Prop String mainTitle) {
        return CreditHealthFactorsNegativeCardSpec.factors(c, cardDataList, mainTitle, Color.parseColor("#27AE60"));
    }
}
