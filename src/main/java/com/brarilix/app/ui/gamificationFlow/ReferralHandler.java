/*
 * Builds the help texts for a referral gamification task by filling reward placeholders in the
 * task's help JSON. Before the user has a task record, the placeholders are filled from the task's
 * maximum reward. Once a record exists, they come from a per-risk-band table in the task's extra
 * JSON, chosen by the band stored in the user task's extra JSON. The button is always shown and is
 * labelled for the referral page.
 */
package com.brarilix.app.ui.gamificationFlow;

import in.rebase.app.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

public class ReferralHandler extends BaseGamificationFlow {

    private static final String REFERRAL_SCHEMA = "###REFERRAL_SCHEMA###";

    private String getReferralAmountMessage(String referralMessageBody) {
        String extra =  task.getExtra();
        String [] extraList = extra.split(",");
        HashMap<Integer, Integer> referralRewardMap = new HashMap<>();
        String referralMessage = "";
        if (extraList != null && extra.length() > 9) {
            String messageString = extraList[9];
            String [] messages = messageString.split(":")[1].split("###");
            for (int i = 0; i < messages.length; i++) {
                String message = messages[i];
                referralMessage = TextHelper.concatStrings(referralMessage, referralMessage);
            }
        }
        return referralMessage;
    }

    /**
     * Both the help and the extra text are parsed before the key is looked up. If either is not
     * valid JSON, or the key is absent, the result is an empty string.
     */
    @Override
    public String messageBuilder(String key) {
        String message = "";
        HashMap<Integer, Integer> referralRewardMap = new HashMap<>();
        try {
            JSONObject helpJson = new JSONObject(task.getHelp());
            JSONObject extraJson = new JSONObject(task.getExtra());
            if (helpJson.has(key)) {
                message = helpJson.getString(key);
                // With no user task, both placeholders get the same text. For a max reward of 100,
                // each one becomes " upto 100".
                if (userGamificationTask == null) {
                    if (message.contains("##1COINS##")) {
                        String coinText =  " upto " + task.getMaxReward();
                        // replaceAll treats its first argument as a regular expression. These
                        // placeholders contain only plain characters, so they match literally.
                        message = message.replaceAll("##1COINS##", coinText);
                    }
                    if (message.contains("##2COINS##")) {
                        String coinText = " upto " + task.getMaxReward();
                        message = message.replaceAll("##2COINS##", coinText);
                    }
                } else {
                    // With a user task, its extra JSON must also parse. Substitution happens only
                    // if the message contains ##1COINS## and the user extra has a RISK_BAND entry.
                    JSONObject userExtraJson = new JSONObject(userGamificationTask.getExtra());
                    if (message.contains("##1COINS##") && userExtraJson.has("RISK_BAND")) {
                        // The band value names a key in the task's extra JSON. If that key is
                        // missing, the JSONException is caught and message keeps the raw help text
                        // assigned above.
                        String referralConfigMessage = extraJson.getString(userExtraJson.getString("RISK_BAND"));
                        // The config is a list of number-reward pairs joined by '-' and separated
                        // by ###. For "1-50###2-100" the map gets 1→50 and 2→100. Entries without
                        // a '-' are skipped, a repeated number keeps its last value, and a
                        // non-numeric part throws NumberFormatException, which this catch does not
                        // handle.
                        String[] referralList = referralConfigMessage.split("###");
                        if (referralList != null && referralList.length > 0) {
                            for (int i = 0; i < referralList.length; i++) {
                                String [] referralEntry = referralList[i].split("-");
                                if (referralEntry != null && referralEntry.length > 1) {
                                    referralRewardMap.put(Integer.parseInt(referralEntry[0]), Integer.parseInt(referralEntry[1]));
                                }
                            }
                        }
                        // Each map key n replaces every ##nCOINS## in the message with its reward,
                        // so with the map above "##2COINS##" becomes "100". Placeholders with no
                        // map entry are left as they are.
                        Iterator iterator = referralRewardMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            int key2 = (int) iterator.next();
                            if (referralRewardMap.containsKey(key2)) {
                                String referralPlaceHolders = "##" + key2 + "COINS##";
                                int value = 0;
                                if (message.contains(referralPlaceHolders)) {
                                    value = referralRewardMap.get(key2);
                                    message = message.replaceAll(referralPlaceHolders, value + "");
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Always true, so the referral button is offered whatever the task state.
     */
    @Override
    public boolean canShowPositiveButton() {
        return true;
    }

    @Override
    public int getPositiveButtonText() {
        return R.string.go_to_referral_page;
    }

    @Override
    public void openRelativeFragment() {

    }

}
