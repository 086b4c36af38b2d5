package app.crypto;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.util.Arrays;

/**
 * A KeyEntry type is used to store entries of a given key material.
 */
public final class KeyEntry<P> {
  public final byte[] bytes;
  public final KeyStatusType status;
  public final OutputPrefixType outputPrefixType;
  public final int keyId;
  public final P value;

  public KeyEntry(P value, byte[] bytes, KeyStatusType status, OutputPrefixType outputPrefixType, int keyId) {
    this.value = value;
    this.bytes = Arrays.copyOf(bytes, bytes.length);
    this.status = status;
    this.outputPrefixType = outputPrefixType;
    this.keyId = keyId;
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
