/*
 * A shared stateless predicate that accepts a form listener only when its view is not a
 * ProtoButton. Filtering with it drops button entries, and a null view passes.
 */
package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.fenbelix.core.proto.ProtoButton;

import java.util.function.Predicate;

public final class ProtoButtonExcludePredicate implements Predicate<FormListener> {
    public static final ProtoButtonExcludePredicate INSTANCE = new ProtoButtonExcludePredicate();

    @Override
    public final boolean test(FormListener formListener) {
        return !(formListener.getView() instanceof ProtoButton);
    }
}
