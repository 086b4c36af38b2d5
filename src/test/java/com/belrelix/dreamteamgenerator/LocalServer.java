/*
 * Gives all tests in the JVM one shared data server. The first call starts it on a free port and
 * records its base URL in the dreamteam.server property. Later calls find the property set and
 * return without starting another.
 */
package com.belrelix.dreamteamgenerator;

import java.io.IOException;

import dataserver.DataServer;

/** Starts the stand-in data server once and points the app at it through its setting. */
public final class LocalServer {

    private LocalServer() {
    }

    public static synchronized void start() {
        if (System.getProperty("dreamteam.server") == null) {
            try {
                System.setProperty("dreamteam.server", DataServer.start(0).baseUrl());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
