package app.crypto;

/**
 * Pre-generated key templates for ECIES AEAD hybrid encryption.
 */
@Deprecated
public final class EciesKeyTemplates {

  public static KeyTemplateData createKey(
      CurveType curveType,
      DigestType hashType,
      PointFormat pointFormat,
      KeyTemplateData demKeyTemplate,
      PrefixType outputPrefixType,
      byte[] salt) {
    GeneratedProto.Builder formatBuilder = EciesKeyFormat.newBuilder();
    GeneratedProto.Builder kemBuilder = KemParams.newBuilder();
    if (kemBuilder.isBuilt) {
      kemBuilder.copyOnWrite();
      kemBuilder.isBuilt = false;
    }
    KemParams.setCurveType((KemParams) kemBuilder.instance, curveType);
    if (kemBuilder.isBuilt) {
      kemBuilder.copyOnWrite();
      kemBuilder.isBuilt = false;
    }
    KemParams.setHashType((KemParams) kemBuilder.instance, hashType);
    ImmutableBytes saltBytes = ImmutableBytes.copyFrom(salt, 0, salt.length);
    if (kemBuilder.isBuilt) {
      kemBuilder.copyOnWrite();
      kemBuilder.isBuilt = false;
    }
    KemParams.setSalt((KemParams) kemBuilder.instance, saltBytes);
    KemParams kemParams = (KemParams) (GeneratedProto) kemBuilder.build();
    GeneratedProto.Builder demBuilder = DemParams.newBuilder();
    if (demBuilder.isBuilt) {
      demBuilder.copyOnWrite();
      demBuilder.isBuilt = false;
    }
    DemParams.setAeadDem((DemParams) demBuilder.instance, demKeyTemplate);
    DemParams demParams = (DemParams) (GeneratedProto) demBuilder.build();
    GeneratedProto.Builder paramsBuilder = EciesParams.newBuilder();
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    EciesParams.setKemParams((EciesParams) paramsBuilder.instance, kemParams);
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    EciesParams.setDemParams((EciesParams) paramsBuilder.instance, demParams);
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    EciesParams.setPointFormat((EciesParams) paramsBuilder.instance, pointFormat);
    EciesParams eciesParams = (EciesParams) (GeneratedProto) paramsBuilder.build();
    if (formatBuilder.isBuilt) {
      formatBuilder.copyOnWrite();
      formatBuilder.isBuilt = false;
    }
    EciesKeyFormat.setParams((EciesKeyFormat) formatBuilder.instance, eciesParams);
    AbstractProto eciesKeyFormat = (EciesKeyFormat) (GeneratedProto) formatBuilder.build();
    KeyTemplateData.Builder templateBuilder = KeyTemplateData.newBuilder();
    new EciesPrivateKeyManager();
    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    templateBuilder.setOutputPrefixType(outputPrefixType);
    templateBuilder.setValue(eciesKeyFormat.toByteString());
    return (KeyTemplateData) (GeneratedProto) templateBuilder.build();
  }

  public static final KeyTemplateData P256_KEY_TEMPLATE;

  static {
    byte[] salt = new byte[0];
    CurveType curveType = CurveType.NIST_P256;
    DigestType hashType = DigestType.SHA256;
    PointFormat uncompressed = PointFormat.UNCOMPRESSED;
    KeyTemplateData demKeyTemplate = DemTemplates.PRIMARY;
    PrefixType tinkPrefix = PrefixType.TINK;
    P256_KEY_TEMPLATE = createKey(curveType, hashType, uncompressed, demKeyTemplate, tinkPrefix, salt);
    createKey(curveType, hashType, PointFormat.COMPRESSED, demKeyTemplate, PrefixType.RAW, salt);
    createKey(curveType, hashType, uncompressed, DemTemplates.SECONDARY, tinkPrefix, salt);
  }
}
