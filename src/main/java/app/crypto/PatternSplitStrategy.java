package app.crypto;

import java.util.Iterator;

/**
 * Splits at each match of a separator pattern, with the splitter's trimmer and limit, as Guava's
 * pattern splitter does.
 */
public final class PatternSplitStrategy implements SplitStrategy {
  public final PatternWrapper separator;

  public PatternSplitStrategy(PatternWrapper separator) {
    this.separator = separator;
  }

  @Override
  public Iterator<String> iterator(Splitter splitter, CharSequence sequence) {
    // Builds a fresh Guava splitter on every call, so the splitter's current trimmer and limit
    // apply; the iterator is lazy, and Guava rejects a pattern that can match the empty string.
    return com.google.common.base.Splitter.on(separator.pattern).trimResults(splitter.trimmer)
        .limit(splitter.limit).split(sequence).iterator();
  }
}
