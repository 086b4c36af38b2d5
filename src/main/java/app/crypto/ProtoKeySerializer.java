package app.crypto;

import keys.KeyCreator;

/**
 * Creates, parses and validates symmetric keys from their key formats.
 */
public final class ProtoKeySerializer extends KeyCreator {
  @Override
  public final Object createKey(ProtoMessage format) {
    SymmetricKeyFormat keyFormat = (SymmetricKeyFormat) format;
    GeneratedProto.Builder builder = SymmetricKey.newBuilder();
    byte[] keyBytes = RandomSource.nextBytes(keyFormat.getKeySize());
    ImmutableBytes keyValue = ImmutableBytes.copyFrom(keyBytes, 0, keyBytes.length);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    SymmetricKey.setKeyValue((SymmetricKey) builder.instance, keyValue);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    SymmetricKey.clearVersion((SymmetricKey) builder.instance);
    return (SymmetricKey) (GeneratedProto) builder.build();
  }

  public ProtoKeySerializer(SymmetricKeyManager manager, Class keyClass) {
    super(keyClass);
  }

  @Override
  public final ProtoMessage parseKeyFormat(ImmutableBytes byteString) {
    return SymmetricKeyFormat.parseFrom(byteString, ProtoExtensions.empty());
  }

  @Override
  public final void validateKeyFormat(ProtoMessage format) {
    KeyValidators.validateKeySize(((SymmetricKeyFormat) format).getKeySize());
  }
}
