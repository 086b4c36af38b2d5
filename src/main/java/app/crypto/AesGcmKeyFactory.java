/*
 * Tink key factory for AES-GCM: formats are parsed from bytes and checked for key size, then
 * turned into keys holding fresh random bytes.
 */
package app.crypto;

import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;
import java.security.InvalidAlgorithmParameterException;

/**
 * Creates, parses and validates symmetric keys from their key formats.
 */
public final class AesGcmKeyFactory extends KeyTypeManager.KeyFactory {
  @Override
  public final MessageLite createKey(MessageLite format) {
    AesGcmKeyFormat keyFormat = (AesGcmKeyFormat) format;
    AesGcmKey.Builder builder = AesGcmKey.newBuilder();
    // Key length in bytes comes from the format, e.g. keySize 16 draws 16 random bytes.
    byte[] keyBytes = Random.randBytes(keyFormat.getKeySize());
    // Copies the array into an immutable ByteString, so later changes to keyBytes do not reach the
    // key.
    ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
    builder.setKeyValue(keyValue);
    // Leaves the version at its default of 0.
    builder.clearVersion();
    return builder.build();
  }

  public AesGcmKeyFactory(AesGcmKeyManager manager, Class keyClass) {
    super(keyClass);
  }

  @Override
  public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
    // Parses with an empty extension registry; malformed bytes throw
    // InvalidProtocolBufferException.
    return AesGcmKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public final void validateKeyFormat(MessageLite format) throws InvalidAlgorithmParameterException {
    // Tink accepts only 16 or 32 bytes here; 24, for example, throws
    // InvalidAlgorithmParameterException.
    Validators.validateAesKeySize(((AesGcmKeyFormat) format).getKeySize());
  }
}
