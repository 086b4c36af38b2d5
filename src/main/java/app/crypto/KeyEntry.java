package app.crypto;

import java.util.Arrays;

/**
 * A KeyEntry type is used to store entries of a given key material.
 */
public final class KeyEntry<P> {
  public final byte[] bytes;
  public final KeyParameters parameters;
  public final PrefixType outputPrefixType;
  public final P value;

  public KeyEntry(P value, byte[] bytes, KeyParameters parameters, PrefixType outputPrefixType, int keyId) {
    this.value = value;
    this.bytes = Arrays.copyOf(bytes, bytes.length);
    this.parameters = parameters;
    this.outputPrefixType = outputPrefixType;
  }

  /** Returns a copy of the stored bytes, or null if there are none. */
  public final byte[] getBytes() {
    if (bytes == null) {
      return null;
    } else {
      return Arrays.copyOf(bytes, bytes.length);
    }
  }
}
