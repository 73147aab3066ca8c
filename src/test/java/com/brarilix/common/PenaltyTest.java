package com.brarilix.common;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PenaltyTest {

    @Test
    public void lateDaysPastTheGraceAreChargedAtTheDailyRatePlusTheFixedCharge() {
        // 36% a year is 0.1% a day: 9,999 late for 10 days costs 99.99, plus 50 fixed past day 5,
        // rounded up to 150.
        CommonPaymentService.PenaltyParams params = new CommonPaymentService.PenaltyParams(36);
        params.setGracePeriod(3);
        params.setFixedChargesGracePeriod(5);
        params.setFixedCharges(50);
        params.setMaxPenaltyDays(0);

        assertEquals(150, CommonPaymentService.calcPenalty(9999, 10, params));
        assertEquals(0, CommonPaymentService.calcPenalty(9999, 3, params));
        assertEquals(40, CommonPaymentService.calcPenalty(9999, 4, params));
    }

    @Test
    public void aPartPaidInstalmentWithNoStoredPenaltyCountsWhatWasPaid() {
        // 1,100 due, 600 paid on the deadline, 500 still owed, and no penalty stored.
        Date deadline = new Date(1700000000000L);
        CommonPaymentService.Payment doc = new CommonPaymentService.Payment() {
            public Date getPaymentDeadline() { return deadline; }
            public Date getPaymentDate() { return deadline; }
            public long getAmount() { return 1100; }
            public Date getUserLoanDisbursedAt() { return null; }
            public Long getPenalty() { return null; }
            public Long getOverdue() { return 500L; }
            public Long getBouncedCharge() { return null; }
            public long getOldPrincipal() { return 1000; }
            public long getPrincipal() { return 1000; }
        };

        CommonPaymentService.PaymentCalculation result =
                CommonPaymentService.calculate(doc, new CommonPaymentService.PenaltyParams(), deadline);
        assertEquals(600, result.paid);
        assertEquals(500, result.getDue());
    }
}
