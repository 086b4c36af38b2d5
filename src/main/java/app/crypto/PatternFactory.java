package app.crypto;

/**
 * Compiles separator patterns for {@link Splitter}.
 */
public interface PatternFactory {
}
