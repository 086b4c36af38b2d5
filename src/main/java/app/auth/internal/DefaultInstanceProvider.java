/*
 * Single shared InstanceProvider with no state or methods of its own.
 */
package app.auth.internal;

/**
 * Shared {@link InstanceProvider} instance
 */
public final class DefaultInstanceProvider implements InstanceProvider {
    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
}
