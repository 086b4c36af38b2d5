/*
 * Immutable pair: the key and the encoder are fixed at construction and exposed as final public
 * fields.
 */
package clients;

import app.ads.Encoder;

/** A value under a string key with the encoder it is written with. */
public class KeyedClient {
    public final String key;
    public final Encoder encoder;

    public KeyedClient(String key, Encoder encoder) {
        this.key = key;
        this.encoder = encoder;
    }
}
