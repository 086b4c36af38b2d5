package app.crypto;

import iterators.IteratorSource;
import java.util.Iterator;

/**
 * An iterable that returns one of two shared iterators, chosen by {@code type}.
 */
public final class SwitchIterable implements Iterable<Object> {

  public final int type;

  public SwitchIterable(int type) {
    this.type = type;
  }

  @Override
  public final Iterator<Object> iterator() {
    switch (type) {
      case 0:
        return IteratorSource.ITERATOR;
      default:
        return IteratorSource.ITERATOR;
    }
  }
}
