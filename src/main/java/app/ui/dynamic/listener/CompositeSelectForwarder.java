/*
 * Passes the id chosen in a composite button group to the builder's root, so the root records it
 * as the selected value.
 */
package app.ui.dynamic.listener;

import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CompositeButtonComponentBuilder;

public final class CompositeSelectForwarder implements CompositeButtonComponentBuilder.SelectListener {
    public final CompositeButtonComponentBuilder builder;
    public CompositeSelectForwarder(CompositeButtonComponentBuilder builder) {
        this.builder = builder;
    }
    @Override
    public final void onSelect(String selectedId) {
        // The builder's root is read at call time, not at construction.
        this.builder.root.setSelectedValue(selectedId);
    }
}
