/*
 * Holds a set of credit limits, amount and duration bounds, an interest rate and an EMI cap, and
 * derives loan figures from them through EmiCalculator. Gson maps the id field from the JSON key
 * clientId. setInterestRate resets a cached yearly rate, which getInterestRate(Duration) fills
 * again on demand.
 */
package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserCreditDataRecord;
import com.brarilix.common.Duration;
import com.brarilix.common.EmiCalculator;

public class UserCreditData implements UserCreditDataRecord {
	@SerializedName("clientId")
	private Long id = 1L;
	private Long remoteId;
	private long lenderId;
	private long loanLimit;
	private double interestRate;
	private int minAmount;
	private int defaultAmount;
	private long maxLoanLimit;
	private int minDuration;
	private int defaultDuration;
	private int maxDuration;
	private double minInterestRate;
	private double maxEmi;
	private double otherCharges;
	private int emiDate;
	private DataSyncStatus restStatus;
	/**
	 * The value -1.0 marks the cache as empty; getInterestRate fills the cache and setInterestRate
	 * resets it. Gson also skips transient fields by default.
	 */
	private transient double yearlyInterestRate = -1.0; // transient type in java specifies that this variable should not be serialized.
	private boolean isSynced = false;

	public int getBoundOnAmount(int emi_period) {
		// maxEmi is truncated to int before the call, so 1500.9 becomes 1500, and the result is
		// then truncated to int as well.
		return (int) EmiCalculator.getBoundOnAmount(emi_period, (int) maxEmi, interestRate);
	}

	public int getBoundOnDuration(int emi) {
		// Applies the same int truncation of maxEmi and of the result as getBoundOnAmount.
		return (int) EmiCalculator.getBoundOnDuration(emi, (int) maxEmi, interestRate);
	}

	public int getDefaultAmount() {
		return defaultAmount;
	}

	public int getDefaultDuration() {
		return defaultDuration;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public Double getEmi(long amount, long amount_duration) {
		// Passes the stored interestRate to EmiCalculator unchanged.
		return EmiCalculator.calcEmi(amount, amount_duration, interestRate);
	}

	public int getEmiDate() {
		return emiDate;
	}

	public Double getInterestRate(Duration duration) {
		// A Duration whose ordinal is neither 1 nor 2 gives null, so callers must handle a null
		// result.
		int ordinal = duration.ordinal();
		// ordinal 1: monthly rate as stored, ordinal 2: compounded yearly rate
		if (ordinal != 1) {
			if (ordinal != 2) {
				return null;
			}
			// Computed on the first yearly request and reused until the monthly rate is set again.
			if (yearlyInterestRate == -1.0) {
				// Compounds the rate over 12 periods and rounds it to a whole percent. For
				// example, a rate of 2 gives (1.02^12 - 1) * 100 = 26.82, which is stored as 27.0.
				yearlyInterestRate = Math.round((Math.pow(1 + (interestRate / 100), 12) - 1) * 100);
			}
			return yearlyInterestRate;
		}
		return interestRate;
	}

	public long getLenderId() {
		return lenderId;
	}

	public long getLoanLimit() {
		return loanLimit;
	}

	public int getMaxDuration() {
		return maxDuration;
	}

	public double getMaxEmi() {
		return maxEmi;
	}

	public long getMaxLoanLimit() {
		return maxLoanLimit;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public int getMinDuration() {
		return minDuration;
	}

	public double getMinInterestRate() {
		return minInterestRate;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	@Override
	public Long getRemoteId() {
		return remoteId;
	}

	@Override
	public DataSyncStatus getRestStatus() {
		return restStatus;
	}

	public boolean isSynced() {
		return isSynced;
	}

	public void setDefaultAmount(int defaultAmount) {
		this.defaultAmount = defaultAmount;
	}

	public void setDefaultDuration(int defaultDuration) {
		this.defaultDuration = defaultDuration;
	}

	public void setEmiDate(int emiDate) {
		this.emiDate = emiDate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
		// Clears the cached yearly rate, so the next yearly request recomputes it from the new
		// rate.
		this.yearlyInterestRate = -1.0;
	}

	public void setLenderId(long lenderId) {
		this.lenderId = lenderId;
	}

	public void setLoanLimit(long loanLimit) {
		this.loanLimit = loanLimit;
	}

	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	public void setMaxEmi(double maxEmi) {
		this.maxEmi = maxEmi;
	}

	public void setMaxLoanLimit(long maxLoanLimit) {
		this.maxLoanLimit = maxLoanLimit;
	}

	public void setMinAmount(int minAmount) {
		this.minAmount = minAmount;
	}

	public void setMinDuration(int minDuration) {
		this.minDuration = minDuration;
	}

	public void setMinInterestRate(double minInterestRate) {
		this.minInterestRate = minInterestRate;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	public void setRemoteId(Long remoteId) {
		this.remoteId = remoteId;
	}

	@Override
	public void setRestStatus(DataSyncStatus restStatus) {
		this.restStatus = restStatus;
	}

	public void setSynced(boolean isSynced) {
		this.isSynced = isSynced;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getResourcePath() {
		return "/user_credit_data/";
	}

}
