/*
 * Turns a JSON array of component descriptions into Litho Components, one for each recognised
 * entry, in array order. Each entry's "component_name" picks a branch, which reads "main_title"
 * and "data", deserializes data into model objects with SerializerUtility.fromJson, and builds the
 * matching component with the caller's ComponentContext. parse covers the credit-health and
 * general names, and parseWithCallback covers the gold names, wiring the caller's click and scroll
 * callbacks into the components it builds. An unknown name is skipped silently, while a missing
 * key or malformed JSON throws JSONException, so no list is returned.
 */
package com.brarilix.app.data;

import android.content.Context;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.specs.CreditHealthBarChartHeading;
import com.brarilix.app.ui.specs.CreditHealthEducationCard;
import com.brarilix.app.ui.specs.CreditHealthErrorCard;
import com.brarilix.app.ui.specs.CreditHealthFactorsExceptionCard;
import com.brarilix.app.ui.specs.CreditHealthFactorsNegativeCard;
import com.brarilix.app.ui.specs.CreditHealthFactorsPositiveCard;
import com.brarilix.app.ui.specs.CreditHealthImage;
import com.brarilix.app.ui.specs.CreditHealthMeterNew;
import com.brarilix.app.ui.specs.CreditHealthText;
import com.brarilix.app.ui.specs.CreditHealthTipsCard;
import com.brarilix.app.ui.specs.HorizontalScrollCardList;
import com.brarilix.app.ui.specs.ProtoButtonLitho;
import com.brarilix.app.ui.specs.ShimmerButton;
import com.brarilix.app.ui.specs.gold_rewards.GoldBalanceCard;
import com.brarilix.app.ui.specs.gold_rewards.GoldBalanceCardSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldButtons;
import com.brarilix.app.ui.specs.gold_rewards.GoldButtonsSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldNudgeCard;
import com.brarilix.app.ui.specs.gold_rewards.GoldNudgeCardList;
import com.brarilix.app.ui.specs.gold_rewards.GoldNudgeCardSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldTopBar;
import com.brarilix.app.ui.specs.gold_rewards.GoldTopBarSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldTransactionRowSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldTransactionsCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LithoDataParser {

    /**
     * Builds one component for each recognised entry, keeping input order, and returns an empty
     * list for "[]". For example, [{"component_name":"TEXT","main_title":"T","data":{...}}] yields
     * a single CreditHealthText component.
     */
    public List<Component> parse(String json, Context context, ComponentContext componentContext) throws JSONException {
        JSONObject compoObj;
        // Throws JSONException when json is not the text of a JSON array, before any component is
        // built.
        JSONArray jsonArray =new JSONArray(json);
        int size =jsonArray.length();
        List<Component> componentList = new ArrayList<>();
        for(int i=0; i<size; i++){
            // Every element must be a JSON object; a string or number element makes getJSONObject
            // throw.
            compoObj = jsonArray.getJSONObject(i);
            // The name is matched below by exact, case-sensitive equals, so "text" would fall
            // through every branch and add nothing.
            String lithoDataType = compoObj.getString("component_name");
            if (lithoDataType.equals("HEADER_CARD")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<HeaderCardData> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    // Each element is turned back into a string and deserialized on its own, so
                    // the list keeps the order of the data array.
                    HeaderCardData d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), HeaderCardData.class);
                    list.add(d);
                }

                // The card variant depends on a case-sensitive substring of the title: "Your
                // negative factors" picks the negative card, but "Negative factors" has a capital
                // N and gets the positive card.
                if(mainTitle.contains("negative")){
                    componentList.add(CreditHealthFactorsNegativeCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());
                }else{
                    componentList.add(CreditHealthFactorsPositiveCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());
                }


            }
            else if (lithoDataType.equals("IMAGE_BOTTOM_TEXT_CARD_1")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<ImageBottomTextCard1> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    // Same element-by-element deserialization as HEADER_CARD, here into
                    // ImageBottomTextCard1 for the education card.
                    ImageBottomTextCard1 d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), ImageBottomTextCard1.class);
                    list.add(d);
                }
                componentList.add(CreditHealthEducationCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());

            }
            else if (lithoDataType.equals("IMAGE_BOTTOM_TEXT_CARD_2")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<ImageBottomTextCard2> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    ImageBottomTextCard2 d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), ImageBottomTextCard2.class);
                    list.add(d);
                }

                // "Credit Insights" contains "Insight" and becomes a horizontal scroll list.
                // "credit insights" does not, so the same data goes to the error card.
                if(mainTitle.contains("Insight")){
                    componentList.add(HorizontalScrollCardList.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());
                }else{
                    componentList.add(CreditHealthErrorCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());
                }



            }  else if (lithoDataType.equals("TEXT_SIDE_IMAGE_CARD_1")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<TextSideImageCard1> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    // Elements of this data array become TextSideImageCard1 models, and the list
                    // feeds a single tips card.
                    TextSideImageCard1 d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), TextSideImageCard1.class);
                    list.add(d);
                }

                componentList.add(CreditHealthTipsCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());

            } else if (lithoDataType.equals("TEXT_SIDE_IMAGE_CARD_2")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<TextSideImageCard2> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    // TEXT_SIDE_IMAGE_CARD_2 uses the same array handling, with TextSideImageCard2
                    // models and the factors exception card.
                    TextSideImageCard2 d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), TextSideImageCard2.class);
                    list.add(d);
                }

                componentList.add(CreditHealthFactorsExceptionCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());

            }
            else if (lithoDataType.equals("METER")) {
                // main_title must be present, or getString throws. Data here is a single object,
                // not an array, so an array value makes getJSONObject throw.
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                ViewPagerCard viewPagerCard = SerializerUtility.fromJson(headerCardObj.toString(), ViewPagerCard.class);
                List<ViewPagerCard> list = new ArrayList<>();

                list.add(viewPagerCard);

                // The meter is built from the ViewPagerCard model alone.
                componentList.add(CreditHealthMeterNew.create(componentContext).model(viewPagerCard).build());

            } else if (lithoDataType.equals("BAR_CHART")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // BAR_CHART reads the same ViewPagerCard shape as METER but builds a bar-chart
                // heading that also gets the title.
                ViewPagerCard viewPagerCard = SerializerUtility.fromJson(headerCardObj.toString(), ViewPagerCard.class);
                List<ViewPagerCard> list = new ArrayList<>();

                list.add(viewPagerCard);

                componentList.add(CreditHealthBarChartHeading.create(componentContext).cardData(viewPagerCard).mainTitle(mainTitle).build());


            }else if (lithoDataType.equals("IMAGE")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // IMAGE and TEXT each take one data object, as a BasicImage or a BasicText, paired
                // with the title.
                BasicImage image = SerializerUtility.fromJson(headerCardObj.toString(), BasicImage.class);
                componentList.add(CreditHealthImage.create(componentContext).cardData(image).mainTitle(mainTitle).build());

            }else if (lithoDataType.equals("TEXT")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                BasicText text = SerializerUtility.fromJson(headerCardObj.toString(), BasicText.class);
                componentList.add(CreditHealthText.create(componentContext).cardData(text).mainTitle(mainTitle).build());

            }else if (lithoDataType.equals("PROTO_BUTTON")) {

                // Button entries read no main_title, so they may omit that key without failing.
                JSONObject headerCardObj = compoObj.getJSONObject("data");
                ButtonData buttonData = SerializerUtility.fromJson(headerCardObj.toString(), ButtonData.class);
                componentList.add(ProtoButtonLitho.create(componentContext).buttonData(buttonData).build());

            }else if (lithoDataType.equals("SHIMMER_BUTTON")) {

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // Uses the same ButtonData model as PROTO_BUTTON; only the component built from it
                // differs.
                ButtonData buttonData = SerializerUtility.fromJson(headerCardObj.toString(), ButtonData.class);
                componentList.add(ShimmerButton.create(componentContext).buttonData(buttonData).build());

            } else if (lithoDataType.equals("NUDGE_CARD_LIST")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                // Builds GoldNudgeCardList without any callback. The callback-wired version comes
                // from GOLD_NUDGE_CARD_LIST in parseWithCallback.
                List<NudgeCard> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    NudgeCard d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), NudgeCard.class);
                    list.add(d);
                }

                componentList.add(GoldNudgeCardList.create(componentContext).cardDataList(list).mainTitle(mainTitle).build());

            }

        }

        // Holds only the recognised entries, so its size can be smaller than the input array's
        // length.
        return componentList;

    }

    /**
     * Walks the array the same way as parse but recognises only the gold names. Names that parse
     * handles, such as TEXT, are skipped here, and the gold names are skipped there. Each callback
     * goes only to its own component: clickCallback and chatCallback to the top bar, the three
     * button callbacks to GoldButtons, clickCardCallback and scrollCallback to the nudge list.
     */
    public List<Component> parseWithCallback(
            String json,
            Context context,
            ComponentContext componentContext,
            GoldTopBarSpec.ClickCallback clickCallback,
            GoldTopBarSpec.ChatCallback chatCallback,
            GoldButtonsSpec.ClickFreeGoldCallback clickFreeGoldCallback,
            GoldNudgeCardSpec.ClickCallback clickNudgeCallback,
            GoldBalanceCardSpec.ClickBuyGoldCallback clickBuyGoldCallback,
            GoldTransactionRowSpec.ClickInvoiceCallback clickInvoiceCallback,
            CallBackData.ClickCallback clickCardCallback,
            CallBackData.ScrollCallback scrollCallback,
            GoldButtonsSpec.ClickSellGoldCallback clickSellGoldCallback,
            GoldButtonsSpec.ClickPriceGoldCallback clickPriceGoldCallback) throws JSONException {
        JSONObject compoObj;
        // Any JSONException here or inside the loop aborts the call, so none of the components
        // built so far are returned.
        JSONArray jsonArray =new JSONArray(json);
        int size =jsonArray.length();
        List<Component> componentList = new ArrayList<>();
        for(int i=0; i<size; i++){
            compoObj = jsonArray.getJSONObject(i);
            String lithoDataType = compoObj.getString("component_name");

            if (lithoDataType.equals("GOLD_TOP_BAR")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // The top bar's data is a single BasicImage object, and both top-bar callbacks are
                // attached to it.
                BasicImage image = SerializerUtility.fromJson(headerCardObj.toString(), BasicImage.class);
                componentList.add(GoldTopBar.create(componentContext).image(image).mainTitle(mainTitle).callback(clickCallback).chatCallback(chatCallback).build());

            }else if (lithoDataType.equals("GOLD_BALANCE_CARD")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // The balance card takes one TextSideImageButtonCard1 object and gets only the
                // buy-gold callback.
                TextSideImageButtonCard1 cardData = SerializerUtility.fromJson(headerCardObj.toString(), TextSideImageButtonCard1.class);
                componentList.add(GoldBalanceCard.create(componentContext).cardData(cardData).mainTitle(mainTitle).callbackBuyGold(clickBuyGoldCallback).build());

            }else if (lithoDataType.equals("GOLD_BUTTONS")) {
                String mainTitle = compoObj.getString("main_title");

                // Despite the variable name, data here must be an array; each element becomes one
                // BasicImage, in order.
                JSONArray headerCardObj = compoObj.getJSONArray("data");
                List<BasicImage> imageList = new ArrayList<>();
                for(int j =0; j<headerCardObj.length(); j++){
                    BasicImage d = SerializerUtility.fromJson(headerCardObj.getJSONObject(j).toString(), BasicImage.class);
                    imageList.add(d);
                }

                // One GoldButtons component receives the whole image list plus the free, price and
                // sell callbacks.
                componentList.add(GoldButtons.create(componentContext).imageList(imageList).mainTitle(mainTitle).callbackFreeGold(clickFreeGoldCallback).callbackPriceGold(clickPriceGoldCallback).callbackSellGold(clickSellGoldCallback).build());

            }else if (lithoDataType.equals("GOLD_NUDGE_CARD")) {
                String mainTitle = compoObj.getString("main_title");

                JSONObject headerCardObj = compoObj.getJSONObject("data");
                // A single nudge card reads one object, while GOLD_NUDGE_CARD_LIST below reads an
                // array of NudgeCard.
                TextSideImageButtonCard2 cardData = SerializerUtility.fromJson(headerCardObj.toString(), TextSideImageButtonCard2.class);
                componentList.add(GoldNudgeCard.create(componentContext).cardData(cardData).mainTitle(mainTitle).callback(clickNudgeCallback).build());

            }else if (lithoDataType.equals("GOLD_NUDGE_CARD_LIST")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<NudgeCard> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    NudgeCard d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), NudgeCard.class);
                    list.add(d);
                }

                // Only this list gets scrollCallback, together with clickCardCallback.
                componentList.add(GoldNudgeCardList.create(componentContext).cardDataList(list).mainTitle(mainTitle).callback(clickCardCallback).scrollCallback(scrollCallback).build());

            }else if (lithoDataType.equals("GOLD_TRANSACTION_CARD")) {
                String mainTitle = compoObj.getString("main_title");

                JSONArray headerCardArray = compoObj.getJSONArray("data");
                List<TextSideImageCard3> list = new ArrayList<>();
                for(int j=0; j<headerCardArray.length(); j++){
                    // Transaction rows become TextSideImageCard3 models, and the invoice callback
                    // goes to the card that holds them all.
                    TextSideImageCard3 d = SerializerUtility.fromJson(headerCardArray.getJSONObject(j).toString(), TextSideImageCard3.class);
                    list.add(d);
                }

                componentList.add(GoldTransactionsCard.create(componentContext).cardDataList(list).mainTitle(mainTitle).callbackInvoiceGold(clickInvoiceCallback).build());

            }

        }
        // Empty when no entry carries a gold name.
        return componentList;
    }


}
