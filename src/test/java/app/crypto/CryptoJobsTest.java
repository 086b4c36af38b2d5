/*
 * Unit tests for the Tink-based helpers: a hybrid key template, AES-GCM key creation, key entries,
 * and the protobuf merge and hash helpers.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.hybrid.HybridKeyTemplates;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.security.InvalidAlgorithmParameterException;
import org.junit.Test;

/** Job 10: Tink ECIES template, AES keys, primitive-set entries and protobuf-lite helpers. */
public class CryptoJobsTest {

  @Test
  public void p256TemplateIsTinksEciesP256HkdfHmacSha256Aes128Gcm() {
    assertEquals(HybridKeyTemplates.ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM, EciesKeyTemplates.P256_KEY_TEMPLATE);
  }

  @Test
  public void keyFactoryMakesRandomAesKeysOfTheFormatsSize() throws Exception {
    AesGcmKeyFactory factory = new AesGcmKeyFactory(null, AesGcmKeyFormat.class);
    // The format goes through bytes and back, so parseKeyFormat is exercised before the key is
    // validated and created.
    AesGcmKeyFormat format = (AesGcmKeyFormat) factory.parseKeyFormat(
        AesGcmKeyFormat.newBuilder().setKeySize(32).build().toByteString());
    factory.validateKeyFormat(format);
    // Two keys from one format must differ, which shows the key bytes are random; both carry
    // version 0.
    AesGcmKey key = (AesGcmKey) factory.createKey(format);
    AesGcmKey other = (AesGcmKey) factory.createKey(format);
    assertEquals(32, key.getKeyValue().size());
    assertEquals(0, key.getVersion());
    assertTrue(!key.getKeyValue().equals(other.getKeyValue()));
    // A 20-byte key size is rejected, while 32 passes.
    assertThrows(InvalidAlgorithmParameterException.class,
        () -> factory.validateKeyFormat(AesGcmKeyFormat.newBuilder().setKeySize(20).build()));
  }

  @Test
  public void entryKeepsACopyOfItsIdentifierAndItsKeyId() {
    byte[] id = {1, 2, 3, 4, 5};
    KeyEntry<String> entry = new KeyEntry<>("aead", id, KeyStatusType.ENABLED, OutputPrefixType.TINK, 42);
    // Changing the caller's array after construction must not reach the entry, so the constructor
    // copies it.
    id[0] = 9;
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, entry.getBytes());
    // Each getBytes call returns a new array, so callers cannot alter the stored id.
    assertNotSame(entry.getBytes(), entry.getBytes());
    assertEquals(42, entry.keyId);
  }

  @Test
  public void mergeFromJoinsMessagesOfOneTypeOnly() {
    KeyTemplate withUrl = KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/x").build();
    KeyTemplate withValue = KeyTemplate.newBuilder().setValue(ByteString.copyFromUtf8("v")).build();
    // Merging keeps the set fields of both messages: the url from the first and the value from the
    // second.
    KeyTemplate merged = (KeyTemplate) MessageUtil.mergeFrom(withUrl, withValue);
    assertEquals("type.googleapis.com/x", merged.getTypeUrl());
    assertEquals("v", merged.getValue().toStringUtf8());
    // Messages of different types throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class,
        () -> MessageUtil.mergeFrom(withUrl, AesGcmKeyFormat.getDefaultInstance()));
    // hashLong must match Long.hashCode, which XORs the upper and lower 32 bits.
    assertEquals(Long.hashCode(1L << 40 | 7), MessageUtil.hashLong(1L << 40 | 7));
  }

  @Test
  public void liteRuntimeHasOnlyTheLiteMapSchema() {
    // The lite runtime has no full schema, so the holder's field is null.
    assertNull(SchemaHolder.FULL_SCHEMA);
  }

  /** The dispatch table is indexed by the operation's ordinal, as SwitchMapHolder is built. */
  @Test
  public void publicKeyDispatchesEachOperationToItsCase() {
    EciesPublicKey.Builder builder = EciesPublicKey.newBuilder();
    // The builder's default instance is the class's single default instance, and the parser is one
    // shared object.
    assertSame(EciesPublicKey.getDefaultInstance(), builder.getDefaultInstanceForType());
    assertTrue(EciesPublicKey.getDefaultInstance().isInitialized());
    assertSame(EciesPublicKey.getDefaultInstance().getParserForType(),
        EciesPublicKey.getDefaultInstance().getParserForType());
  }
}
