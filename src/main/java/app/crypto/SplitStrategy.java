/*
 * The splitter is passed in so a strategy can read its settings.
 */
package app.crypto;

import java.util.Iterator;

/**
 * Finds the pieces of a character sequence for a {@link Splitter}.
 */
public interface SplitStrategy {
  Iterator<String> iterator(Splitter splitter, CharSequence sequence);
}
