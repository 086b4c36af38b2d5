/*
 * Binder interface whose nested Remote.Proxy wraps a remote IBinder, which asBinder returns
 * unchanged.
 */
package service;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of a browser's Custom Tabs service. */
public interface ICustomTabsService extends IInterface {
    final class Remote {
        /**
         * The private constructor means Remote is never instantiated; it only groups Proxy.
         */
        private Remote() {
        }

        /** Talks to a Custom Tabs service in another process. */
        public static final class Proxy implements ICustomTabsService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
