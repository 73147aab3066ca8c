/*
 * Saripaar rule for Equals that compares the annotated field's value with the text of other views,
 * looked up through the shared ValidationContext.
 */
package com.fenbelix.core.validations;

import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

import java.util.List;

public class EqualsRule extends ContextualAnnotationRule<Equals, String> {


    public EqualsRule(ValidationContext validationContext, Equals equals) {
        super(validationContext, equals);
    }

    @Override
    public boolean isValid(String s) {
        // Only views that carry Equals are searched, so a target id must belong to a view that is
        // itself annotated with Equals.
        List<View> views = mValidationContext.getAnnotatedViews(Equals.class);
        boolean valid = true;
        int[] match = this.mRuleAnnotation.matchTextIds();
        // Only the first entry is tested, so {-1} or any array starting with -1 means there is
        // nothing to match.
        if(match[0] == -1)
            return true;

        // Null never matches once at least one target id is configured.
        if(s == null)
            return false;
        // For each id, the first annotated view with that id is compared and the inner loop stops.
        // Ids that no annotated view has are skipped, so they count as matching. Example: ids {7},
        // view 7 holds "abc": s "abc" gives true, s "abd" gives false.
        for(int id: match) {
            for(View v:views) {
                if(v.getId() == id) {
                    // Assumes every matched target is an EditText. Another view type fails the
                    // cast.
                    EditText editText = (EditText) v;
                    if(!editText.getText().toString().equals(s)) {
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
