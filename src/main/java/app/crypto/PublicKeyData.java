package app.crypto;

/**
 * A message field of {@link EciesPublicKey}. Its schema is not in the tree, so only the default
 * instance exists.
 */
public final class PublicKeyData {
  /**
   * Created once at class load; getDefaultInstance always returns this same object, so ==
   * comparison works.
   */
  private static final PublicKeyData DEFAULT_INSTANCE = new PublicKeyData();

  public static PublicKeyData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
