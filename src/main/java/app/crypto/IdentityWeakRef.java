package app.crypto;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * A WeakReference that compares by the identity of its referent. Different
 * objects that are {@link Object#equals(Object)} may create instances that have
 * different hashCodes.
 */
public final class IdentityWeakRef extends WeakReference<Throwable> {
  public final int identityHash;

  public IdentityWeakRef(Throwable referent, ReferenceQueue<Throwable> q) {
    super(referent, q);
    Objects.requireNonNull(referent, "The referent cannot be null");
    this.identityHash = System.identityHashCode(referent);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || obj.getClass() != IdentityWeakRef.class) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    IdentityWeakRef ref = (IdentityWeakRef)obj;
    return identityHash == ref.identityHash && get() == ref.get();
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }
}
