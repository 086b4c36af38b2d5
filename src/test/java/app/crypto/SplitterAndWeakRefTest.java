/*
 * Checks Splitter against Guava's Splitter.onPattern on the same input, including a zero-width
 * separator. It also checks that a pattern matching the empty string is refused at compile time
 * with a fixed message, and that IdentityWeakRef bases equality and hash on the referent's
 * identity rather than on equals.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.lang.ref.ReferenceQueue;
import org.junit.Test;

/** Jobs 11 and 12: regex splitting (Guava as the oracle) and the weak identity key. */
public class SplitterAndWeakRefTest {

  @Test
  public void splitsLikeGuavaOnPattern() {
    // The double comma leaves an empty field and the trailing separator leaves another, so both
    // lists must agree on keeping empty pieces.
    String text = "a, b,,c, ";
    assertEquals(com.google.common.base.Splitter.onPattern(",\\s*").splitToList(text),
        Splitter.compile(",\\s*").split(text));
  }

  @Test
  public void emptySeparatorMatchesSplitLikeGuava() {
    // \b does not match an empty input, so it passes the empty-string check that x* fails, yet it
    // still matches with zero width at each word boundary.
    String text = "ab cd";
    assertEquals(com.google.common.base.Splitter.onPattern("\\b").splitToList(text),
        Splitter.compile("\\b").split(text));
  }

  @Test
  public void patternMatchingTheEmptyStringIsRefused() {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Splitter.compile("x*"));
    assertEquals("The pattern may not match the empty string: x*", e.getMessage());
  }

  @Test
  public void weakKeysCompareByIdentity() {
    ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
    Throwable t = new IllegalStateException("x");
    IdentityWeakRef a = new IdentityWeakRef(t, queue);
    IdentityWeakRef b = new IdentityWeakRef(t, queue);
    // Two references to one throwable are equal and hash to its identity hash, while a second
    // exception of the same type and message is not equal.
    assertEquals(a, b);
    assertEquals(System.identityHashCode(t), a.hashCode());
    assertNotEquals(a, new IdentityWeakRef(new IllegalStateException("x"), queue));
  }
}
