/*
 * Saripaar rule for UniqueValue that fails when the field's value equals the text of any listed
 * view found in the shared ValidationContext.
 */
package com.fenbelix.core.validations;

import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

import java.util.List;

public class UniqueValueRule extends ContextualAnnotationRule<UniqueValue, String> {


    public UniqueValueRule(ValidationContext validationContext, UniqueValue uniqueValue) {
        super(validationContext, uniqueValue);
    }

    @Override
    public boolean isValid(String s) {
        // Only views that carry UniqueValue are searched, so each source id must belong to a view
        // that is itself annotated with UniqueValue.
        List<View> views = mValidationContext.getAnnotatedViews(UniqueValue.class);
        boolean valid = true;
        int[] match = this.mRuleAnnotation.sourceViewIds();
        // Only the first entry is tested, so an array starting with -1 disables the check.
        if(match[0] == -1) {
            return valid;
        }

        // For each id, the first annotated view with that id is compared and the inner loop stops.
        // Ids with no such view are skipped. A null s never equals the text, so it passes.
        // Example: ids {4}, view 4 shows "abc": s "abc" gives false, s "xyz" gives true.
        for(int id: match) {
            for(View v:views) {
                if(v.getId() == id) {
                    // Assumes every matched source is a TextView. Another view type fails the
                    // cast.
                    TextView textView = (TextView) v;
                    if(textView.getText().toString().equals(s)) {
                        return false;
                    }
                    else
                        break;
                }
            }
        }
        return valid;
    }
}
