/*
 * Single-method source of instances; Lazies wraps one so that provide runs once.
 */
package di;

/**
 * Provides an instance each time it is asked.
 */
public interface Factory {
    Object provide();
}
