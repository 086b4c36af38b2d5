package app.crypto;

/**
 * A message field of {@link EciesPublicKey}. Its schema is not in the tree, so only the default
 * instance exists.
 */
public final class PublicKeyParams {
  /**
   * Created once at class load; getDefaultInstance always returns this same object, so ==
   * comparison works.
   */
  private static final PublicKeyParams DEFAULT_INSTANCE = new PublicKeyParams();

  public static PublicKeyParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
