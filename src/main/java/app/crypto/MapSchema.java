package app.crypto;

/**
 * The map-field schema of a protobuf runtime (full or lite); see {@link SchemaHolder}.
 */
public interface MapSchema {
}
