/*
 * Defines a protobuf-lite message with a version number, a parameter message and a public-key data
 * message. The static setters write straight into the given instance. The getters return the
 * default instances of the field types for message fields never set, so callers never get null.
 * GeneratedMessageLite drives the class through dynamicMethod, which maps the requested operation
 * to a case number through SwitchMapHolder. It returns a fresh instance, a builder, the shared
 * default instance or a lazily made parser.
 */
package app.crypto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * A public key message holding a version, its parameters and the key data.
 */
public final class EciesPublicKey extends
    GeneratedMessageLite<EciesPublicKey, EciesPublicKey.Builder> implements
    MessageLiteOrBuilder {
  private int version_;
  /**
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * @param value The version to set.
   */
  public static void setVersion(EciesPublicKey key, int value) {
    
    key.version_ = value;
  }
  private PublicKeyParams params_;
  /**
   * @return The params.
   */
  public PublicKeyParams getParams() {
    return params_ == null ? PublicKeyParams.getDefaultInstance() : params_;
  }
  /**
   * @param value The params to set.
   */
  public static void setParams(EciesPublicKey key, PublicKeyParams value) {
    // Dereferences value so a null argument throws NullPointerException before the field is
    // replaced.
    value.getClass();
  key.params_ = value;
    
    }
  private PublicKeyData publicKey_;
  /**
   * @return The publicKey.
   */
  public PublicKeyData getPublicKey() {
    return publicKey_ == null ? PublicKeyData.getDefaultInstance() : publicKey_;
  }
  /**
   * @param value The publicKey to set.
   */
  public static void setPublicKey(EciesPublicKey key, PublicKeyData value) {
    value.getClass();
  key.publicKey_ = value;
    
    }

  public static EciesPublicKey parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Delegates to the runtime's generic parser, with DEFAULT_INSTANCE as the prototype for the
    // new message.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Builder for {@link EciesPublicKey}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EciesPublicKey, Builder> implements
      MessageLiteOrBuilder {
    /**
     * The parameter is ignored; case 2 of dynamicMethod passes null.
     */
    public Builder(SwitchMapHolder unused) {
      super(EciesPublicKey.getDefaultInstance());
    }

    public Builder() {
      super(EciesPublicKey.getDefaultInstance());
    }

  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The operation's enum ordinal is translated through SWITCH_MAP; for example ordinal 3 maps to
    // case 1 and ordinal 0 to case 6. An ordinal with no entry maps to 0 and falls to the default
    // branch.
    switch (SwitchMapHolder.SWITCH_MAP[method.ordinal()]) {
      case 1: {
        // New mutable instance.
        return new EciesPublicKey();
      }
      case 2: {
        // New builder.
        return new Builder(null);
      }
      case 3: {
          // Message info.
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        // Default instance.
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Parser, created lazily.
        Object localParser = parser;
        // Double-checked locking: the volatile read skips the lock once the parser exists. The
        // second read inside the lock keeps two threads from each creating one.
        if (localParser == null) {
          synchronized (EciesPublicKey.class) {
            localParser = parser;
            if (localParser == null) {
              localParser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              parser = (Parser) localParser;
            }
          }
        }
        return localParser;
    }
    case 6: {
      // Memoized "is initialized" value.
      return (byte) 1;
    }
    case 7: {
      return null;
    }
    default:
      throw new UnsupportedOperationException();
    }
  }

  private static final EciesPublicKey DEFAULT_INSTANCE;
  static {
    EciesPublicKey defaultInstance = new EciesPublicKey();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering lets the runtime look up this default instance by class.
    GeneratedMessageLite.registerDefaultInstance(
      EciesPublicKey.class, defaultInstance);
  }

  public static EciesPublicKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EciesPublicKey> parser;

}
