/*
 * One shared empty iterator: hasNext is always false, and next throws NoSuchElementException.
 */
package iterators;

import java.util.Collections;
import java.util.Iterator;

/**
 * The shared iterator that {@code app.crypto.SwitchIterable} of any type returns: an empty one.
 */
public final class IteratorSource {
  public static final Iterator<Object> ITERATOR = Collections.emptyIterator();
}
