/*
 * A shared stateless predicate that returns true for form listeners whose view is not a
 * ProtoButton. A null view also passes, because instanceof is false for null.
 */
package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.fenbelix.core.proto.ProtoButton;

import java.util.function.Predicate;

public final class ProtoButtonFilterPredicate implements Predicate<FormListener> {
    public static final ProtoButtonFilterPredicate INSTANCE = new ProtoButtonFilterPredicate();

    @Override
    public final boolean test(FormListener formListener) {
        return !(formListener.getView() instanceof ProtoButton);
    }
}
