/*
 * Holds nine string values for an e-mandate registration, each with a plain getter and setter and
 * no validation, so any of them may be null until set; toString renders all nine as name='value'
 * pairs.
 */
package com.brarilix.common;

/**
 * This object holds the details of an e-mandate registration
 *
 */
public class EmandateRegistrationDto
{

    private String orderId;

    private String customerId;

    private String displayName;

    private String description;

    private String logoImgUrl;

    private String apiKey;

    private String mid;

    private String lenderId;

    private String loanId;

    /**
     * Getters return the stored reference as is, including null when the matching setter was never
     * called.
     */
    public String getApiKey()
    {
	return apiKey;
    }

    public String getCustomerId()
    {
	return customerId;
    }

    public String getDescription()
    {
	return description;
    }

    public String getDisplayName()
    {
	return displayName;
    }

    public String getLenderId()
    {
	return lenderId;
    }

    public String getLoanId()
    {
	return loanId;
    }

    public String getLogoImgUrl()
    {
	return logoImgUrl;
    }

    public String getMid()
    {
	return mid;
    }

    public String getOrderId()
    {
	return orderId;
    }

    /**
     * Setters accept any value, null included, and overwrite the previous one without checks.
     */
    public void setApiKey(String apiKey)
    {
	this.apiKey = apiKey;
    }

    public void setCustomerId(String customerId)
    {
	this.customerId = customerId;
    }

    public void setDescription(String description)
    {
	this.description = description;
    }

    public void setDisplayName(String displayName)
    {
	this.displayName = displayName;
    }

    public void setLenderId(String lenderId)
    {
	this.lenderId = lenderId;
    }

    public void setLoanId(String loanId)
    {
	this.loanId = loanId;
    }

    public void setLogoImgUrl(String logoImgUrl)
    {
	this.logoImgUrl = logoImgUrl;
    }

    public void setMid(String mid)
    {
	this.mid = mid;
    }

    public void setOrderId(String orderId)
    {
	this.orderId = orderId;
    }

    @Override
    public String toString()
    {
	// Fields appear in declaration order, each wrapped in single quotes; a null field prints as
	// the text null, e.g. orderId='null'.
	final StringBuilder sb = new StringBuilder("EmandateRegistrationDto{");
	sb.append("orderId='");
	sb.append(orderId).append('\'').append(", customerId='");
	sb.append(customerId).append('\'').append(", displayName='");
	sb.append(displayName).append('\'').append(", description='");
	sb.append(description).append('\'').append(", logoImgUrl='");
	sb.append(logoImgUrl).append('\'').append(", apiKey='");
	sb.append(apiKey).append('\'').append(", mid='");
	sb.append(mid).append('\'').append(", lenderId='");
	sb.append(lenderId).append('\'').append(", loanId='");
	// The last field is followed by a closing brace instead of a comma, so the output ends like
	// loanId='L9'}.
	sb.append(loanId).append('\'').append('}');
	return sb.toString();
    }
}
