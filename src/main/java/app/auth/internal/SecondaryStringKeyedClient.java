/*
 * Final KeyedClient subclass whose constructor hands its text and Encoder unchanged to the base.
 */
package app.auth.internal;

import app.ads.Encoder;

import clients.KeyedClient;

public final class SecondaryStringKeyedClient extends KeyedClient {
    public SecondaryStringKeyedClient(String text, Encoder encoder) {
        super(text, encoder);
    }
}
