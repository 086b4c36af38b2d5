package app.crypto;

/**
 * Base type of the compiled separator patterns used by {@link Splitter}.
 */
public abstract class AbstractPattern {
}
