/*
 * Wraps a component so that each create() call runs that component's own factory inside a named
 * FirebaseTrace section. The trace is pushed before creation and popped afterwards.
 */
package app.component.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

/**
 * A wrapper to trace the creation of components via a {@link ComponentFactory}.
 */
public final class TracedComponentFactory implements ComponentFactory {

    public final String traceName;
    public final Component component;

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(traceName);
            return component.getFactory().create(container);
        } finally {
            // Popping in finally keeps each push paired with a pop even when the wrapped factory
            // throws, so a failed creation does not leave its trace section open.
            FirebaseTrace.popTrace();
        }
    }
}
