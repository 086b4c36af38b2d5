package components;

import javax.inject.Provider;

/** A service built from a registry, two lazily made parts and options. */
public final class CompositeService {
    public final ComponentRegistry registry;
    public final Provider<Object> first;
    public final Provider<Object> second;
    public final ComponentOptions options;

    public CompositeService(ComponentRegistry registry, Provider<Object> first, Provider<Object> second, ComponentOptions options) {
        this.registry = registry;
        this.first = first;
        this.second = second;
        this.options = options;
    }
}
