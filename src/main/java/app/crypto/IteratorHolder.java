package app.crypto;

import java.util.Collections;
import java.util.Iterator;

/**
 * The shared iterator that {@link SwitchIterable} of type 0 returns: an empty one.
 */
public final class IteratorHolder {
  public static final Iterator<Object> ITERATOR = Collections.emptyIterator();
}
