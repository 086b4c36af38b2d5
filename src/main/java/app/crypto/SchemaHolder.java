package app.crypto;

/**
 * Holds the map field schemas for the full and lite runtimes.
 */
public final class SchemaHolder {

  /**
   * The schema for full messages, or null if the full runtime is not available.
   */
  public static final MapSchema FULL_SCHEMA = loadSchemaForFullRuntime();

  /**
   * The schema for lite messages.
   */
  public static final MapSchema LITE_SCHEMA = new LiteMapSchema();

  private static MapSchema loadSchemaForFullRuntime() {
    MapSchema mapFieldSchema = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      mapFieldSchema = (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // The full runtime is not present.
    }

    return mapFieldSchema;
  }
}
