/*
 * Holds one loan product's terms as a plain mutable record implementing LoanProductRecord: amount,
 * duration and its unit, interest rate, optional other charges, EMI count, start and end dates, a
 * dialog flag and a sync status. Its identity is remoteId alone, which getId returns. In LoanDao's
 * deep load, loans are matched to a product by comparing their loan product id with this value.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.LoanProductRecord;
import com.brarilix.common.DurationUnit;

import java.util.Date;

public class LoanProduct implements LoanProductRecord {

    /**
     * May be null, in which case getId also returns null.
     */
    private Long remoteId;
    private int amount;
    private int duration;
    private DurationUnit durationUnit;
    private double interestRate;
    /**
     * otherCharges and isShowLoanAmountIncreaseDialog are boxed and may be null, while the
     * primitive fields default to 0 or 0.0 when not set.
     */
    private Integer otherCharges;
    private int emiCount;
    private Date startDate;
    private Date endDate;
    private Boolean isShowLoanAmountIncreaseDialog;
    private DataSyncStatus restStatus;

    public LoanProduct() {
    }

    @Override
    public String getResourcePath() {
        // Returns the same fixed string for every product, whatever its fields hold.
        return "/null/";
    }

    public int getAmount() {
        return amount;
    }

    public int getDuration() {
        return duration;
    }

    public DurationUnit getDurationUnit() {
        return durationUnit;
    }

    public int getEmiCount() {
        return emiCount;
    }

    public Date getEndDate() {
        return endDate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public Boolean getIsShowLoanAmountIncreaseDialog() {
        return isShowLoanAmountIncreaseDialog;
    }

    public Integer getOtherCharges() {
        return otherCharges;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationUnit(DurationUnit durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setEmiCount(int emiCount) {
        this.emiCount = emiCount;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setIsShowLoanAmountIncreaseDialog(Boolean isShowLoanAmountIncreaseDialog) {
        this.isShowLoanAmountIncreaseDialog = isShowLoanAmountIncreaseDialog;
    }

    public void setOtherCharges(Integer otherCharges) {
        this.otherCharges = otherCharges;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public Long getId() {
        // Reporting remoteId as the id means two products with the same remoteId share an id.
        return this.remoteId;
    }

    @Override
    public void setId(Long id) {
        // The id mirrors remoteId, which is set through setRemoteId(Long).
    }

    /**
     * Sets every field, taking the arguments in the order the fields are declared.
     */
    public LoanProduct(Long remoteId, int amount, int duration, DurationUnit durationUnit,
                       double interestRate, Integer otherCharges, int emiCount, Date startDate, Date endDate,
                       Boolean isShowLoanAmountIncreaseDialog, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.amount = amount;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.interestRate = interestRate;
        this.otherCharges = otherCharges;
        this.emiCount = emiCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isShowLoanAmountIncreaseDialog = isShowLoanAmountIncreaseDialog;
        this.restStatus = restStatus;
    }

    /**
     * Builds a product carrying only its id; numeric fields stay 0 and the other references stay
     * null.
     */
    public LoanProduct(Long remoteId) {
        this.remoteId = remoteId;
    }
}
