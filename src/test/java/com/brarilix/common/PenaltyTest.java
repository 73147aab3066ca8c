package com.brarilix.common;

import static org.junit.Assert.assertEquals;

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
}
