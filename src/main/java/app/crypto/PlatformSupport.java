package app.crypto;

/**
 * Platform choices for {@link Splitter}: patterns are compiled with java.util.regex.
 */
public final class PlatformSupport {
  /**
   * A single shared instance, created when this class loads and never replaced, since the field is
   * final.
   */
  public static final PatternFactory PATTERN_FACTORY = new JdkPatternFactory();

  /** The java.util.regex pattern factory. */
  public static final class JdkPatternFactory implements PatternFactory {
  }
}
