/*
 * Stand-in for Firebase Instance ID (firebase-iid is not served): the instance's id, the app version and
 * the shared token store, under the names its callers use.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    /** The token store shared by all instances. */
    public static Store store;
    public final Metadata metadata;
    private final String id;

    /**
     * The id is given here, while the SDK generates it and hands out instances through
     * getInstance().
     */
    public FirebaseInstanceId(String id, String appVersion) {
        this.id = id;
        this.metadata = new Metadata(appVersion);
    }

    /** The instance id. */
    public String getId() {
        return id;
    }

    public static final class Metadata {
        private final String appVersion;

        Metadata(String appVersion) {
            this.appVersion = appVersion;
        }

        /** The app version the tokens are issued for. */
        public String getAppVersion() {
            return appVersion;
        }
    }
}
