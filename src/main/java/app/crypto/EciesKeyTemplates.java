/*
 * Builds Tink key templates for ECIES hybrid encryption, where an elliptic-curve KEM with HKDF
 * derives the key for an inner AEAD. createKey puts the curve, HKDF hash and salt into KEM
 * parameters and the inner AEAD template into DEM parameters, then adds the point format. It
 * serializes the result as the template value. The static initializer then uses it to fill
 * P256_KEY_TEMPLATE.
 */
package app.crypto;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EciesAeadDemParams;
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Pre-generated key templates for ECIES AEAD hybrid encryption.
 */
@Deprecated
public final class EciesKeyTemplates {

  /**
   * Returns a template whose value is the serialized key format built here, tagged with the
   * private-key type URL and the given output prefix. A null salt throws NullPointerException when
   * its length is read.
   */
  public static KeyTemplate createKey(
      EllipticCurveType curveType,
      HashType hashType,
      EcPointFormat pointFormat,
      KeyTemplate demKeyTemplate,
      OutputPrefixType outputPrefixType,
      byte[] salt) {
    EciesAeadHkdfKeyFormat.Builder formatBuilder = EciesAeadHkdfKeyFormat.newBuilder();
    EciesHkdfKemParams.Builder kemBuilder = EciesHkdfKemParams.newBuilder();
    kemBuilder.setCurveType(curveType);
    kemBuilder.setHkdfHashType(hashType);
    // Copies the salt, so later changes to the caller's array do not alter the template.
    ByteString saltBytes = ByteString.copyFrom(salt, 0, salt.length);
    kemBuilder.setHkdfSalt(saltBytes);
    EciesHkdfKemParams kemParams = kemBuilder.build();
    EciesAeadDemParams.Builder demBuilder = EciesAeadDemParams.newBuilder();
    demBuilder.setAeadDem(demKeyTemplate);
    EciesAeadDemParams demParams = demBuilder.build();
    EciesAeadHkdfParams.Builder paramsBuilder = EciesAeadHkdfParams.newBuilder();
    paramsBuilder.setKemParams(kemParams);
    paramsBuilder.setDemParams(demParams);
    paramsBuilder.setEcPointFormat(pointFormat);
    EciesAeadHkdfParams eciesParams = paramsBuilder.build();
    formatBuilder.setParams(eciesParams);
    AbstractMessageLite eciesKeyFormat = formatBuilder.build();
    KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    templateBuilder.setOutputPrefixType(outputPrefixType);
    templateBuilder.setValue(eciesKeyFormat.toByteString());
    return templateBuilder.build();
  }

  /**
   * Keys on NIST P-256 with SHA-256 HKDF, uncompressed points, AES128-GCM as the inner AEAD and
   * the TINK output prefix.
   */
  public static final KeyTemplate P256_KEY_TEMPLATE;

  static {
    byte[] salt = new byte[0];
    EllipticCurveType curveType = EllipticCurveType.NIST_P256;
    HashType hashType = HashType.SHA256;
    EcPointFormat uncompressed = EcPointFormat.UNCOMPRESSED;
    KeyTemplate demKeyTemplate = AeadKeyTemplates.AES128_GCM;
    OutputPrefixType tinkPrefix = OutputPrefixType.TINK;
    P256_KEY_TEMPLATE = createKey(curveType, hashType, uncompressed, demKeyTemplate, tinkPrefix, salt);
    createKey(curveType, hashType, EcPointFormat.COMPRESSED, demKeyTemplate, OutputPrefixType.RAW, salt);
    createKey(curveType, hashType, uncompressed, AeadKeyTemplates.AES128_CTR_HMAC_SHA256, tinkPrefix, salt);
  }
}
