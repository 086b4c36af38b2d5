package app.crypto;

import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits character sequences into substrings using a separator strategy.
 */
public final class Splitter {
  public final SplitStrategy tokenizer;

  public final CharMatcher trimmer;

  /** The number of elements to enforce on results. */
  public final int limit;

  public Splitter(SplitStrategy tokenizer) {
    this.tokenizer = tokenizer;
    this.trimmer = CharMatcher.none();
    this.limit = Integer.MAX_VALUE;
  }

  /**
   * Returns an immutable list of the substrings produced by splitting {@code sequence}.
   */
  public List<String> split(CharSequence sequence) {
    Objects.requireNonNull(sequence);

    Iterator<String> iterator = tokenizer.iterator(this, sequence);

    ArrayList<String> result = new ArrayList<>();
    while (iterator.hasNext()) {
      result.add(iterator.next());
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns a splitter that uses the given regular expression as its separator.
   *
   * @param separatorPattern the pattern that should be used as the separator between the results
   * @return a splitter that recognizes that separator
   * @throws IllegalArgumentException if {@code separatorPattern} matches the empty string
   */
  public static Splitter compile(String separatorPattern) {
    Objects.requireNonNull((PlatformSupport.JdkPatternFactory) PlatformSupport.PATTERN_FACTORY);
    PatternWrapper pattern = new PatternWrapper(Pattern.compile(separatorPattern));
    Matcher matcher = pattern.pattern.matcher("");
    Objects.requireNonNull(matcher);
    if (matcher.matches()) {
      throw new IllegalArgumentException(
          Strings.lenientFormat(
              "The pattern may not match the empty string: %s", pattern));
    }
    return new Splitter(new PatternSplitStrategy(pattern));
  }

}
