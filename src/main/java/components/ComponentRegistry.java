package components;

/** The registry a composite service's components come from. */
public final class ComponentRegistry {
}
