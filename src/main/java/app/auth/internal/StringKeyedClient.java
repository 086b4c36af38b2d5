/*
 * Final KeyedClient subclass that passes its text and Encoder straight to the base.
 */
package app.auth.internal;

import app.ads.Encoder;

import clients.KeyedClient;

public final class StringKeyedClient extends KeyedClient {
    public StringKeyedClient(String text, Encoder encoder) {
        super(text, encoder);
    }
}
