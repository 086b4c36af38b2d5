package app.crypto;

import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Utility class for working with Protocol Buffer messages.
 */
public final class MessageUtil {

  /** The UTF-8 {@link Charset}. */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /** An empty byte array instance. */
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputStream.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length);
  }

  /**
   * Merges {@code msg} into a builder of {@code destination} and returns the partially built
   * result.
   *
   * @param destination the message whose builder receives the merge
   * @param msg a message of the same type to merge in
   * @return the partially built merged message
   * @throws IllegalArgumentException if the two messages are of different types
   */
  public static Object mergeFrom(Object destination, Object msg) {
    MessageLite.Builder builder = ((MessageLite) destination).toBuilder();
    MessageLite message = (MessageLite) msg;
    GeneratedMessageLite.Builder generatedBuilder = (GeneratedMessageLite.Builder) builder;
    if (!generatedBuilder.getDefaultInstanceForType().getClass().isInstance(message)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    generatedBuilder.mergeFrom((GeneratedMessageLite) message);
    return generatedBuilder.buildPartial();
  }

  /**
   * Returns the hash code for the given {@code long} value.
   *
   * @param value the {@code long} value
   * @return hash code for the {@code value}
   */
  public static int hashLong(long value) {
    return (int) (value ^ (value >>> 32));
  }

  /**
   * Returns the hash code for the given {@code boolean} value.
   *
   * @param value the {@code boolean} value
   * @return hash code for the {@code value}
   */
  public static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }
}
