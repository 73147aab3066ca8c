package com.brarilix.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorTest {

    @Test
    public void monthlyEmiAndInterestOfALoan() {
        // 10,000 over 12 months at 2% a month: 10000 * 0.02 * 1.02^12 / (1.02^12 - 1) = 945.6
        assertEquals(946, EmiCalculator.calcEmi(10000, 12, 2), 0);
        assertEquals(12 * 946 - 10000, EmiCalculator.calcInterest(10000, 12, 2, 1, DurationUnit.MONTH), 0);
    }

    @Test
    public void anInterestFreeLoanIsRepaidInEqualParts() {
        assertEquals(1000, EmiCalculator.calcEmi(12000, 12, 0, 1, DurationUnit.MONTH), 0);
    }
}
