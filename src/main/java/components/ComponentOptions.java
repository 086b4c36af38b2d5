package components;

/** Options of a composite service. */
public final class ComponentOptions {
}
