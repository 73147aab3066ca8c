/*
 * Holds a public map from string keys to lists of strings, empty at start.
 */
package com.moengage.inapp.internal.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignStats {

    public Map<String, List<String>> campaignMap = new HashMap<>();

}
