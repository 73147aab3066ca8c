package com.brarilix.common;

/*
 * This class contains methods to calculate EMI of loan and payments.
 */
public class EmiCalculator
{

    /**
     * Returns EMI calculated on loan amount and calculates defer emi with
     * monthly interest. If you get a defer request you should calculate the
     * interest till that point and then apply calcDeferedEmi().
     *
     * @param loanAmount
     *                       The amount for which the loan was applied
     * @param months
     *                       The tenure(in months) for which the loan is
     *                       applicable.
     * @param apr
     *                       Interest rate (in percent) per month
     * @param monthsToDefer
     *                       Number of months for which the EMI is deferred.
     * @param monthlyDeduction
     *                       Amount deducted from the principal each deferred
     *                       month.
     * @return EMI amount for the loan amount
     */
    public static double calcDeferedEmi(
					double loanAmount, double months, double apr, long monthsToDefer, double monthlyDeduction)
    {
	double remainingPrincipal = loanAmount;
	// Calculating future value of loanAmount
	for (int i = 0; i < monthsToDefer; i++) {
	    remainingPrincipal += ((remainingPrincipal * apr) / 100 - monthlyDeduction);
	}
	return calcEmi(remainingPrincipal, months, apr);
    }

    /**
     * Returns EMI calculated on loan amount and calculates emi with monthly
     * interest
     *
     * @param loanAmount
     *                       The amount for which the loan was applied
     * @param numOfMonth
     *                       The tenure(in months) for which the loan is
     *                       applicable.
     * @param apr
     *                       Interest rate (in percent) per month
     * @return EMI amount for the loan amount
     */
    @SuppressWarnings("static-access")
    public static double calcEmi(double loanAmount, double numOfMonth, double apr)
    {
	double monthlyInterest = apr / 100;
	if (monthlyInterest == 0) {
	    return Math.round(loanAmount / numOfMonth);
	}
	double factor = Math.pow(1 + monthlyInterest, numOfMonth);
	return Math.round((loanAmount * monthlyInterest * factor) / (factor - 1));
    }

    public static double calcEmiWithDailyInterest(double capital, double tenure, double dailyInterest, final int month)
    {
	return calcEmi(capital, tenure, dailyInterest * month);
    }

    /**
     * Returns interest amount charged on loan amount
     *
     * @param loanAmount
     *                       The amount for which the loan was applied
     * @param months
     *                       The tenure(in months) for which the loan is
     *                       applicable.
     * @param interest
     *                       The interest for the loan amount.
     * @param durationUnitValue
     *                       The duration unit associated with interest.
     * @param durationUnitCnt
     *                       The duration unit associated with emi.
     * @return interest amount for the loan amount
     */
    public static double calcInterest(
				      double loanAmount, double months, double interest, int durationUnitValue,
				      DurationUnit durationUnitCnt)
    {
	double emi = calcEmi(loanAmount, months, interest, durationUnitValue, durationUnitCnt);
	double totalPayableAmount = months * emi;
	return totalPayableAmount - loanAmount;
    }

    public static double getBoundOnAmount(int tenure, int emi, double annualRate)
    {
	double interest = (annualRate / 100);
	double factor = Math.pow(interest + 1, tenure);
	return Math.floor((emi * (factor - 1)) / (interest * factor));
    }

    public static double getBoundOnDuration(int tenure, int emi, double annualRate)
    {
	double interest = (annualRate / 100);
	double factor = Math.log(interest + 1);
	return Math.ceil(Math.log(emi / (emi - (tenure * interest))) / factor);
    }

    public static double apr(double interest)
    {
	return 12 * interest;
    }

    public static double calcEmi(double loanAmount, double months, double apr, int durationUnit,
				 DurationUnit durationUnitType)
    {
	return calcEmi(loanAmount, months, apr, durationUnit, durationUnitType, 30);
    }

    /**
     * Returns EMI calculated on loan amount and calculates emi with monthly
     * interest
     *
     * @param loanAmount
     *                       The amount for which the loan was applied
     * @param months
     *                       The tenure(in months) for which the loan is
     *                       applicable.
     * @param apr
     *                       Interest rate (in percent) per month
     * @param durationUnit
     *                       The duration unit for which the loan is
     *                       applicable.
     * @param durationUnitType
     *                       The duration unit's type( monthly, daily or
     *                       weekly)
     * @param effectiveDays
     *                       This is total time for which loan is
     *                       applicable.
     * @return EMI amount for the loan amount
     */
    public static double calcEmi(
				 double loanAmount, double months, double apr, int durationUnit, DurationUnit durationUnitType,
				 int effectiveDays)
    {
	double aprPerMonth = 0;
	switch (durationUnitType) {
	    case DAY:
		aprPerMonth = (apr * durationUnit) / (double) 30;
		break;
	    case WEEK:
		aprPerMonth = (apr * durationUnit * 7d) / (double) 30;
		break;
	    case MONTH:
	    default:
		aprPerMonth = apr;
		break;
	}
	/**
	 * The factor which determines the 1 day's interest . It is important
	 * for calculation of EMI of loans which have Total effective days (
	 * 30*tenureMonth ) with some extra days( Let us denote it by n ). So
	 * it will be multiplied with total EMI returned before and give the
	 * EMI amount.
	 */
	double loss = (apr * effectiveDays) / 30 / 100 + 1;
	return (calcEmi(loanAmount, months, aprPerMonth) * loss) / (1 + (apr / 100));
    }
}
