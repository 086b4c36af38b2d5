package app.auth.internal;

/** Marks a shared, stateless instance. */
public interface InstanceProvider {
}
