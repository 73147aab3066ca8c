/*
 * Holds the campaign attribution fields for one traffic source and gives it value equality. equals
 * and hashCode cover source, medium, campaignName, campaignId, content, term and extras but not
 * sourceUrl, so two sources that differ only in URL compare equal and hash alike; toString does
 * print sourceUrl.
 */
package com.moengage.core.internal.model.analytics;

import java.util.HashMap;

public class TrafficSource {

    public String source;
    public String medium;
    public String campaignName;
    public String campaignId;
    public String content;
    public String term;
    public String sourceUrl;
    /**
     * Starts as an empty map, so the no-argument constructor leaves it non-null; the full
     * constructor replaces it with the caller's map reference, which may be null.
     */
    public HashMap<String, String> extras = new HashMap<String, String>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes exactly, rather than with instanceof, means a subclass instance is
        // never equal to a TrafficSource.
        if (o == null || TrafficSource.class != o.getClass()) {
            return false;

        }

        TrafficSource that = (TrafficSource) o;

        // Each string field matches when both values are null or both are equal strings.
        if (source != null ? !source.equals(that.source) : that.source != null) {
            return false;
        }
        if (medium != null ? !medium.equals(that.medium) : that.medium != null) {
            return false;
        }
        if (campaignName != null ? !campaignName.equals(that.campaignName) : that.campaignName != null) {
            return false;
        }
        if (campaignId != null ? !campaignId.equals(that.campaignId) : that.campaignId != null) {
            return false;
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (term != null ? !term.equals(that.term) : that.term != null) {
            return false;
        }

        // Map equality compares entries by key and value, whatever the insertion order.
        return extras.equals(that.extras);

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, with the usual 31 multiplier and null
        // counting as 0, so equal objects get equal hash codes.
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (medium != null ? medium.hashCode() : 0);
        result = 31 * result + (campaignName != null ? campaignName.hashCode() : 0);
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (term != null ? term.hashCode() : 0);
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder("{source : '");

        stringBuilder.append(source).append('\'').append(", medium : '");
        stringBuilder.append(medium).append('\'').append(", campaignName : '");
        stringBuilder.append(campaignName).append('\'').append(", campaignId : '");
        stringBuilder.append(campaignId).append('\'').append(", sourceUrl : '");
        stringBuilder.append(sourceUrl).append('\'').append(", content : '");
        stringBuilder.append(content).append('\'').append(", term : '");
        // Null fields print as the text null inside the quotes.
        stringBuilder.append(term).append('\'').append(", extras : ");

        stringBuilder.append(extras.toString());
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public TrafficSource() {
    }

    public TrafficSource(String source, String medium, String campaignName, String campaignId, String content, String term, String sourceUrl, HashMap<String, String> extras) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.content = content;
        this.term = term;
        this.sourceUrl = sourceUrl;
        this.extras = extras;
    }

}
