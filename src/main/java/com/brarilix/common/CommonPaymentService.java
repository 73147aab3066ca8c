/*
 * Works out penalties, amounts paid, overdue balances and dues for loan repayments, one repayment
 * at a time or summed over a payment history. PenaltyParams holds the rates, grace periods and
 * caps. calculate builds a PaymentCalculation per Payment from its stored amounts and the days
 * between its deadline and a reference date, using setPenalty and calcPenalty. Each per-payment
 * result is folded into a running total through PaymentCalculation.add, which is also the only
 * place its private due fields are filled. A PenaltyParams object is only read here, so one
 * instance can be shared across calls.
 */
package com.brarilix.common;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CommonPaymentService {
    /**
     * Penalty settings with public fields and setters; the argument constructors fill defaults of
     * a 2-day grace period, a 30-day grace period for fixed charges and zero fixed charges.
     */
    public static class PenaltyParams {
        public int gracePeriod;
        public int fixedChargesGracePeriod;
        public int fixedCharges;
        public int yearlyInterestRate;
        /**
         * Days of delay beyond this are not charged; a value of 0 or less turns the cap off,
         * because both penalty methods only cap when it is above 0.
         */
        public int maxPenaltyDays = 90;

        /**
         * When null, setPenalty always bases the penalty on the payment's old principal.
         */
        public Date newPenaltyFormulaStartDate = null;

        public int principalCapForPenaltyCalculation;

        public PenaltyParams() {
        }

        public PenaltyParams(int yearlyInterestRate, int principalCapForPenaltyCalculation) {
            this.gracePeriod = 2;
            this.fixedChargesGracePeriod = 30;
            this.fixedCharges = 0;

            this.principalCapForPenaltyCalculation = principalCapForPenaltyCalculation;

            this.yearlyInterestRate = yearlyInterestRate;
            // The long literal is a millisecond timestamp; loans disbursed after it switch
            // setPenalty to getPrincipal and the newer unpaid-principal formula.
            this.newPenaltyFormulaStartDate = new Date(1608397115000L);
        }

        public PenaltyParams(int yearlyInterestRate) {
            this.gracePeriod = 2;
            this.fixedChargesGracePeriod = 30;
            this.fixedCharges = 0;

            this.yearlyInterestRate = yearlyInterestRate;
            this.newPenaltyFormulaStartDate = new Date(1608397115000L);
        }

        /**
         * Copies every penalty field but not lastRefresh or cachePeriod, which keep their initial
         * values on the copy.
         */
        public PenaltyParams(PenaltyParams params) {
            this.gracePeriod = params.gracePeriod;
            this.fixedChargesGracePeriod = params.fixedChargesGracePeriod;
            this.fixedCharges = params.fixedCharges;
            this.yearlyInterestRate = params.yearlyInterestRate;
            this.maxPenaltyDays = params.maxPenaltyDays;
            this.newPenaltyFormulaStartDate = params.newPenaltyFormulaStartDate;
            this.principalCapForPenaltyCalculation = params.principalCapForPenaltyCalculation;
        }

        /**
         * Float division by 36000, so a yearly rate of 1125 gives 1125 / 36000 = 0.03125 per day;
         * most rates are not exact in float, which can push a penalty up by one unit after
         * ceiling.
         */
        public float getDailyInterestRate() {
            return yearlyInterestRate / 36000.0F;
        }

        /**
         * Epoch millis of the last reload; the initial -1 makes shouldRefresh true on first use,
         * and cachePeriod defaults to 5 minutes in milliseconds.
         */
        public long lastRefresh = -1;
        public long cachePeriod = 5 * 60 * 1000;

        public void setGracePeriod(int gracePeriod) {
            this.gracePeriod = gracePeriod;
        }

        public void setFixedChargesGracePeriod(int fixedChargesGracePeriod) {
            this.fixedChargesGracePeriod = fixedChargesGracePeriod;
        }

        public void setFixedCharges(int fixedCharges) {
            this.fixedCharges = fixedCharges;
        }

        public void setYearlyInterestRate(int yearlyInterestRate) {
            this.yearlyInterestRate = yearlyInterestRate;
        }

        public void setMaxPenaltyDays(int maxPenaltyDays) {
            this.maxPenaltyDays = maxPenaltyDays;
        }

        public void setNewPenaltyFormulaStartDate(Date newPenaltyFormulaStartDate) {
            this.newPenaltyFormulaStartDate = newPenaltyFormulaStartDate;
        }

        public void setPrincipalCapForPenaltyCalculation(int principalCapForPenaltyCalculation) {
            this.principalCapForPenaltyCalculation = principalCapForPenaltyCalculation;
        }

        public void setCachePeriod(long cachePeriod) {
            this.cachePeriod = cachePeriod;
        }

        public void setLastRefresh(long lastRefresh) {
            this.lastRefresh = lastRefresh;
        }

        /**
         * True once more than cachePeriod milliseconds have passed since lastRefresh; callers must
         * call setLastRefresh after reloading or this stays true.
         */
        public boolean shouldRefresh() {
            return System.currentTimeMillis() - lastRefresh > cachePeriod;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PenaltyParams that = (PenaltyParams) o;

            if (gracePeriod != that.gracePeriod) return false;
            if (fixedChargesGracePeriod != that.fixedChargesGracePeriod) return false;
            if (fixedCharges != that.fixedCharges) return false;
            if (yearlyInterestRate != that.yearlyInterestRate) return false;
            if (maxPenaltyDays != that.maxPenaltyDays) return false;
            if (principalCapForPenaltyCalculation != that.principalCapForPenaltyCalculation) return false;
            return Objects.equals(newPenaltyFormulaStartDate, that.newPenaltyFormulaStartDate);
        }

        @Override
        public int hashCode() {
            int result = gracePeriod;
            result = 31 * result + fixedChargesGracePeriod;
            result = 31 * result + fixedCharges;
            result = 31 * result + yearlyInterestRate;
            result = 31 * result + maxPenaltyDays;
            result = 31 * result + (newPenaltyFormulaStartDate != null ? newPenaltyFormulaStartDate.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PenaltyParams{" +
                    "gracePeriod=" + gracePeriod +
                    ", fixedChargesGracePeriod=" + fixedChargesGracePeriod +
                    ", fixedCharges=" + fixedCharges +
                    ", yearlyInterestRate=" + yearlyInterestRate +
                    ", maxPenaltyDays=" + maxPenaltyDays +
                    ", newPenaltyFormulaStartDate=" + newPenaltyFormulaStartDate +
                    ", principalCapForPenaltyCalculation=" + principalCapForPenaltyCalculation +
                    '}';
        }
    }

    /**
     * Amounts up to and including MAX_TOKEN_AMOUNT count as token payments, so 20 is a token and
     * 21 is not.
     */
    public static boolean isToken(long amount) {
        return amount <= Constants.MAX_TOKEN_AMOUNT;
    }

    public interface Payment {
        public Date getPaymentDeadline();

        public Date getPaymentDate();

        public long getAmount();

        public Date getUserLoanDisbursedAt();

        public Long getPenalty();

        public Long getOverdue();

        public Long getBouncedCharge();

        public long getOldPrincipal();

        public long getPrincipal();

    }

    /**
     * True only when both stored values are present and what is still overdue is no more than the
     * stored penalty, e.g. overdue 40 with penalty 60.
     */
    public static boolean isPrincipalPaid(Payment doc) {
        return doc.getOverdue() != null && doc.getPenalty() != null && doc.getOverdue() <= doc.getPenalty();
    }

    public static boolean isToken(Payment doc) {
        return isToken(doc.getAmount());
    }

    /**
     * Rounds up to the next whole unit, so 156.25 becomes 157 and -3.5 becomes -3.
     */
    public static long roundedAmount(double amount) {
        return Double.valueOf(Math.ceil(amount)).longValue();
    }

    /**
     * Simple daily interest on principal for the delayed days plus an optional flat charge;
     * nothing is charged until the delay passes gracePeriod. With rate 1125, principal 1000 and 5
     * days: 1000 * 0.03125 * 5 = 156.25, rounded up to 157.
     */
    public static long calcPenalty(
            double principal,
            int daysDelayed,
            PenaltyParams penaltyParams
    ) {
        if (daysDelayed > 0 && daysDelayed > penaltyParams.gracePeriod) {
            int daysDelayedAdjusted = daysDelayed;

            // A delay of 100 days with maxPenaltyDays 90 is charged as 90 days.
            if (daysDelayedAdjusted > penaltyParams.maxPenaltyDays && penaltyParams.maxPenaltyDays > 0) {
                daysDelayedAdjusted = penaltyParams.maxPenaltyDays;
            }

            int fixedCharges = 0;

            // The flat charge applies once the capped delay passes fixedChargesGracePeriod; with
            // the 30-day default, 90 days adds it and 5 days does not.
            if (daysDelayedAdjusted > penaltyParams.fixedChargesGracePeriod) {
                fixedCharges = penaltyParams.fixedCharges;
            }

            return roundedAmount(principal * penaltyParams.getDailyInterestRate() * daysDelayedAdjusted + fixedCharges);

        } else {
            return 0;
        }
    }

    /**
     * Fills result.penalty, so result.daysDelayed must already be set; calculate does this first.
     * When the formula start date is set, the loan disbursal date must be non-null.
     */
    private static void setPenalty(Payment doc, PenaltyParams params, Date backDate, PaymentCalculation result) {
        boolean isNewPenaltyFormulaApplied = false;
        if (params.newPenaltyFormulaStartDate != null) {
            isNewPenaltyFormulaApplied = doc.getUserLoanDisbursedAt().after(params.newPenaltyFormulaStartDate);
        }

        long principal = doc.getOldPrincipal();
        if (isNewPenaltyFormulaApplied) {
            principal = doc.getPrincipal();
        }
        // The part of the amount that is not principal is treated as interest, e.g. amount 1100
        // with principal 1000 gives 100.
        long interest = doc.getAmount() - principal;


        // No payment recorded yet: the penalty is computed fresh on the full principal, and
        // bounced charges are added only on this path.
        if (doc.getPaymentDate() == null) {
            result.penalty = calcPenalty(principal, result.daysDelayed, params) + result.bouncedCharges;
        } else {
            long overdue = doc.getOverdue() == null ? 0 : doc.getOverdue();
            long penalty = doc.getPenalty() == null ? 0 : doc.getPenalty();
            result.penalty = penalty;

            // Newer formula: paid = amount + penalty - overdue, less interest, gives the principal
            // repaid. With amount 1100, penalty 50, overdue 650 and interest 100, paid is 500, 400
            // goes to principal and 600 remains. The older formula gives 650 - 50 - 100 = 500.
            long unpaidPrincipal = 0;
            if (isNewPenaltyFormulaApplied) {
                unpaidPrincipal = principal - Math.max(0, doc.getAmount() + penalty - overdue - interest);
                unpaidPrincipal = Math.max(0, unpaidPrincipal);
            } else {
                unpaidPrincipal = overdue - penalty - interest;
            }

            // With nothing left unpaid the stored penalty stands unchanged.
            if (unpaidPrincipal > 0) {
                calculatePenaltyForPartialPayments(doc, params, result, unpaidPrincipal, penalty);
            }
        }
    }

    /**
     * Adds interest on the unpaid principal for the days after the partial payment to the stored
     * penalty. The days are capped by maxPenaltyDays, and the product is done in long before
     * multiplying by the float rate.
     */
    private static void calculatePenaltyForPartialPayments(Payment doc, PenaltyParams params, PaymentCalculation result, long unpaidPrincipal, long penalty) {
        long interest;
        int daysDelayed = result.daysDelayed;
        if (daysDelayed > params.maxPenaltyDays && params.maxPenaltyDays > 0) {
            daysDelayed = params.maxPenaltyDays;
        }

        // Days already covered by a late payment made past the grace period are removed. E.g. 20
        // days delayed and paid 8 days late with grace 2 leaves 12 days; 600 unpaid at 0.03125
        // gives 225.
        if (doc.getPaymentDate().getTime() > doc.getPaymentDeadline().getTime() &&
                DateUtility.getDaysDiff(doc.getPaymentDate(), doc.getPaymentDeadline()) > params.gracePeriod)
            daysDelayed = Math.max(0, daysDelayed - DateUtility.getDaysDiff(doc.getPaymentDate(), doc.getPaymentDeadline()));

        // The grace check uses the uncapped result.daysDelayed, while the charge uses the reduced
        // count.
        interest = daysDelayed > 0 &&
                result.daysDelayed > params.gracePeriod ?
                roundedAmount(params.getDailyInterestRate() * (daysDelayed * unpaidPrincipal))
                :
                0;

        result.penalty = penalty + interest;
    }


    /**
     * Totals for one payment or a whole history; public fields hold raw figures, and due and
     * remaining values come only from add.
     */
    public static class PaymentCalculation {

        public long amount;
        public long penalty;
        public long bouncedCharges;
        public long paid;
        public long overdue;
        public int daysDelayed;

        public long remainingPenalty;
        public long remainingBouncedCharges;

        /**
         * Private and set only inside add, so a calculation that was never passed through add
         * reports zero for them.
         */
        private long currentDue;
        private long currentDueWithPenalty;
        private long totalDue;
        private long totalDueWithPenalty;
        private int daysSinceDeadline;

        /**
         * Sums one payment's figures into this total. It recomputes total dues from the running
         * sums and counts the current due only for payments whose deadline is today or past.
         */
        public void add(PaymentCalculation result) {
            amount += result.amount;
            penalty += result.penalty;
            bouncedCharges += result.bouncedCharges;
            paid += result.paid;
            overdue += result.overdue;
            totalDue = amount - paid;
            totalDueWithPenalty = amount + penalty - paid;
            // Overwritten, not summed: it ends up holding the last added payment's value.
            daysSinceDeadline = result.daysSinceDeadline;

            if (daysSinceDeadline >= 0) {
                // add only if payment is overdue or due today
                currentDue += (result.amount - result.paid);
                currentDueWithPenalty += (result.amount + result.penalty - result.paid);
            }

            // When paid covers the amount, only amount + penalty - paid remains. E.g. amount 1000,
            // penalty 60, bounced 40 and paid 1030 leave 30 of penalty, and 30 of the bounced
            // charge since 30 < 40.
            if (result.paid < result.amount) {
                remainingPenalty += result.penalty;
                remainingBouncedCharges += result.bouncedCharges;
            } else {
                remainingPenalty += (result.amount + result.penalty - result.paid);
                if ((result.amount + result.penalty - result.paid) >= result.bouncedCharges) {
                    remainingBouncedCharges += result.bouncedCharges;
                } else {
                    remainingBouncedCharges += (result.amount + result.penalty - result.paid);
                }
            }
            // keep the largest delay among the added payments
            if (result.daysDelayed > daysDelayed)
                daysDelayed = result.daysDelayed;
        }

        public long getRemainingPenalty() {
            return getRemainingPenalty(true);
        }

        public long getRemainingPenalty(boolean inclBouncedCharges) {
            // Without bounced charges it returns remainingPenalty minus remainingBouncedCharges.
            return inclBouncedCharges ? remainingPenalty : remainingPenalty - remainingBouncedCharges;
        }

        public long getCurrentDue() {
            return getCurrentDue(true);
        }

        public long getCurrentDue(boolean withPenalty) {
            return withPenalty ? currentDueWithPenalty : currentDue;
        }

        public long getDue() {
            return getDue(true);
        }

        public long getDue(boolean withPenalty) {
            return withPenalty ? totalDueWithPenalty : totalDue;
        }

        /**
         * Treats overdue minus penalty, as a float, as the principal still earning interest, and
         * applies one day's rate to it.
         */
        public double getDailyInterest(PenaltyParams params) {
            float principal = overdue - penalty;
            return principal * params.getDailyInterestRate();
        }

        @Override
        public String toString() {
            return "PaymentCalculation{" +
                    "amount=" + amount +
                    ", penalty=" + penalty +
                    ", paid=" + paid +
                    ", overdue=" + overdue +
                    ", daysDelayed=" + daysDelayed +
                    ", currentDue=" + currentDue +
                    ", currentDueWithPenalty=" + currentDueWithPenalty +
                    ", totalDue=" + totalDue +
                    ", totalDueWithPenalty=" + totalDueWithPenalty +
                    ", daysSinceDeadline=" + daysSinceDeadline +
                    '}';
        }
    }

    public static PaymentCalculation calculate(List<? extends Payment> paymentHistory, PenaltyParams penaltyParams) {
        return calculate(paymentHistory, penaltyParams, new Date());
    }

    public static PaymentCalculation calculate(Payment doc, PenaltyParams penaltyParams) {
        return calculate(doc, penaltyParams, new Date());
    }

    /**
     * Folds each payment's single result into one total with the same backDate; an empty list
     * yields all-zero figures.
     */
    public static PaymentCalculation calculate(List<? extends Payment> paymentHistory, PenaltyParams penaltyParams, Date backDate) {
        PaymentCalculation result = new PaymentCalculation();
        for (Payment item : paymentHistory) {
            result.add(calculate(item, penaltyParams, backDate));
        }
        return result;
    }

    /**
     * A null backDate means now. The single result is wrapped through add into a fresh total so
     * that its due and remaining fields get filled.
     */
    public static PaymentCalculation calculate(Payment doc, PenaltyParams penaltyParams, Date backDate) {
        if (backDate == null) {
            backDate = new Date();
        }
        PaymentCalculation total = new PaymentCalculation();
        PaymentCalculation result = new PaymentCalculation();

        result.amount = doc.getAmount();
        result.daysSinceDeadline = DateUtility.getDaysDiff(backDate, doc.getPaymentDeadline());
        result.bouncedCharges = doc.getBouncedCharge() == null ? 0 : doc.getBouncedCharge();

        // A stored overdue of exactly zero means settled, so paid is derived from the stored
        // values: amount 1000 with penalty 60 gives paid 1060, and no new penalty is computed.
        if (doc.getOverdue() != null && doc.getOverdue() == 0) {
            result.overdue = doc.getOverdue();
            result.penalty = doc.getPenalty() == null ? 0 : doc.getPenalty();
            result.paid = result.amount + result.penalty - result.overdue;
            result.daysDelayed = 0;
        } else {
            // Days since the deadline, clamped at zero so future deadlines give no delay before
            // setPenalty reads it.
            result.daysDelayed = result.daysSinceDeadline;

            if (result.daysDelayed < 0)
                result.daysDelayed = 0;

            setPenalty(doc, penaltyParams, backDate, result);

            // Without a stored overdue, paid stays 0.
            if (doc.getOverdue() != null) {
                result.paid = doc.getAmount() + (doc.getPenalty() == null ? 0 : doc.getPenalty()) - doc.getOverdue();
            }

            // Overdue is only recomputed when the payment is late; otherwise it stays 0.
            if (result.daysDelayed > 0) {
                result.overdue = result.amount + result.penalty - result.paid;
            }
        }

        total.add(result);
        return total;
    }
}
