package com.fenbelix.core.validations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.validation.OptionalPattern;
import com.brarilix.app.validation.OptionalPatternRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    @NotEmpty(trim = true, minLength = 2)
    private String name;

    @OptionalPattern(regex = "[A-Z]{5}[0-9]{4}[A-Z]")
    private String pan;

    @Test
    public void notEmptyTrimsBeforeItCountsAndOptionalPatternLetsBlankPass() throws Exception {
        NotEmptyRule notEmpty = new NotEmptyRule(getClass().getDeclaredField("name").getAnnotation(NotEmpty.class));
        assertFalse(notEmpty.isValid("  a "));
        assertFalse(notEmpty.isValid(null));
        assertTrue(notEmpty.isValid(" ab "));

        OptionalPatternRule pattern = new OptionalPatternRule(getClass().getDeclaredField("pan").getAnnotation(OptionalPattern.class));
        assertTrue(pattern.isValid(""));
        assertTrue(pattern.isValid("ABCDE1234F"));
        assertFalse(pattern.isValid("ABCDE1234"));
    }
}
