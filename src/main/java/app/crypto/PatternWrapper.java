/*
 * Holds a compiled regular expression, rejecting null, and renders itself as the pattern's source
 * text.
 */
package app.crypto;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Wraps a java.util.regex {@link Pattern}.
 */
public final class PatternWrapper extends AbstractPattern implements Serializable {

  public final Pattern pattern;

  public PatternWrapper(Pattern pattern) {
    Objects.requireNonNull(pattern);
    this.pattern = pattern;
  }

  @Override
  public final String toString() {
    return pattern.toString();
  }
}
