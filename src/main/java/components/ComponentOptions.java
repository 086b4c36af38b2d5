package components;

/**
 * The options a {@link CompositeLoader} is built with.
 */
public class ComponentOptions {
}
