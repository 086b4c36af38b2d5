package components;

/**
 * The registry a {@link CompositeLoader} is built on.
 */
public class ComponentRegistry {
}
