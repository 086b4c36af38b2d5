/*
 * Wraps a Factory in a Guava memoizing supplier: concurrent first gets still call provide once,
 * and if provide throws, nothing is cached and the next get asks again.
 */
package di;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Lazy handles on factories.
 */
public final class Lazies {
    /** Asks the factory on the first get only, and keeps that instance. */
    public static Supplier<Object> of(Factory factory) {
        return Suppliers.memoize(factory::provide);
    }
}
