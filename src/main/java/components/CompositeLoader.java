/*
 * Stores a registry, options and two suppliers as public final fields; the constructor only
 * assigns them, so neither supplier's get runs during construction.
 */
package components;

import com.google.common.base.Supplier;

/**
 * A loader built from a registry and options, with two dependencies resolved on first use.
 */
public class CompositeLoader {
    public final ComponentRegistry registry;
    public final Supplier<Object> first;
    public final ComponentOptions options;
    public final Supplier<Object> second;

    /**
     * Takes the second supplier after the options, the reverse of CompositeService's order, so
     * argument lists do not carry over.
     */
    public CompositeLoader(ComponentRegistry registry, Supplier<Object> first, ComponentOptions options, Supplier<Object> second) {
        this.registry = registry;
        this.first = first;
        this.options = options;
        this.second = second;
    }
}
