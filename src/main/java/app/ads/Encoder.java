package app.ads;

/** Encodes a keyed value. */
public interface Encoder {
}
