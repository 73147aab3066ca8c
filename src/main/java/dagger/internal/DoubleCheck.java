/*
 * Wraps a Provider so that its get result is computed once and then cached, using double-checked
 * locking. Field c holds the sentinel a until the first get stores the result. Field b holds the
 * wrapped provider until that point and is cleared afterwards. The static a method wraps a
 * provider unless it already is a DoubleCheck.
 */
package dagger.internal;

import java.util.Objects;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {

    /**
     * Sentinel meaning the value is not yet computed; it is a unique Object, so no real result,
     * null included, can equal it.
     */
    public static final Object a = new Object();

    public volatile Provider<T> b;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully published result.
     */
    public volatile Object c = a;

    public DoubleCheck(Provider<T> provider) {
        this.b = provider;
    }

    /**
     * Returning an existing DoubleCheck unchanged avoids stacking two caches over one provider.
     */
    public static <P extends Provider<T>, T> Provider<T> a(P provider) {
        Objects.requireNonNull(provider);
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck<>(provider);
    }

    @Override
    public T get() {
        // Reads the volatile field once into a local, so the cached path costs a single volatile
        // read.
        Object result = c;
        if (result == a) {
            synchronized (this) {
                // Re-read inside the lock, because another thread may have filled c while this one
                // waited.
                result = c;
                if (result == a) {
                    result = b.get();
                    // If b.get() re-entered this get and stored a value, c is no longer the
                    // sentinel, and b throws unless that call returned the same instance.
                    b(c, result);
                    c = result;

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    b = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns newInstance when currentInstance is still the sentinel, or when it is the identical
     * object (checked by identity, not equals); otherwise it throws IllegalStateException.
     */
    public static Object b(Object currentInstance, Object newInstance) {
        boolean isInitialized = currentInstance != a;

        if (isInitialized && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a "
                            + "circular dependency.");
        }

        return newInstance;
    }
}
