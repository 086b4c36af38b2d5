/*
 * Holds the same four parts as CompositeLoader as public final fields, but its constructor takes
 * both suppliers before the options; nothing is resolved during construction.
 */
package components;

import com.google.common.base.Supplier;

/** A service built from a registry, two lazily made parts and options. */
public final class CompositeService {
    public final ComponentRegistry registry;
    public final Supplier<Object> first;
    public final Supplier<Object> second;
    public final ComponentOptions options;

    public CompositeService(ComponentRegistry registry, Supplier<Object> first, Supplier<Object> second, ComponentOptions options) {
        this.registry = registry;
        this.first = first;
        this.second = second;
        this.options = options;
    }
}
