package app.crypto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Splits at each match of a separator pattern. Each piece is trimmed with the splitter's trimmer;
 * once the splitter's limit is one piece away, the rest of the sequence is the last piece.
 */
public final class PatternSplitStrategy implements SplitStrategy {
  public final PatternWrapper separator;

  public PatternSplitStrategy(PatternWrapper separator) {
    this.separator = separator;
  }

  @Override
  public Iterator<String> iterator(Splitter splitter, CharSequence sequence) {
    Matcher matcher = separator.pattern.matcher(sequence);
    List<String> pieces = new ArrayList<>();
    int start = 0;
    int searchFrom = 0;
    while (pieces.size() < splitter.limit - 1
        && searchFrom <= sequence.length() && matcher.find(searchFrom)) {
      if (matcher.end() == start) {
        // An empty separator where the piece starts splits nothing: look from the next character.
        // At the end of the sequence, nothing is left to split.
        if (start == sequence.length()) {
          return pieces.iterator();
        }
        searchFrom = start + 1;
        continue;
      }
      pieces.add(trimmed(splitter, sequence, start, matcher.start()));
      start = matcher.end();
      searchFrom = start;
    }
    pieces.add(trimmed(splitter, sequence, start, sequence.length()));
    return pieces.iterator();
  }

  private static String trimmed(Splitter splitter, CharSequence sequence, int start, int end) {
    while (start < end && splitter.trimmer.matches(sequence.charAt(start))) {
      start++;
    }
    while (end > start && splitter.trimmer.matches(sequence.charAt(end - 1))) {
      end--;
    }
    return sequence.subSequence(start, end).toString();
  }
}
