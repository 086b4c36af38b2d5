/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): tells the app's native-ad listeners which template loaded. */
package app.ads;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class NativeAdNotifier {
    public Template template;
    public final Listeners listeners = new Listeners();
    public Supplier<Object> defaultAd;
    public Supplier<Object> alternateAd;
    public Supplier<Object> customAd;
    public Supplier<Object> unifiedAd;
    public Supplier<Object> compactAd;
    public String source;

    public void reportSource(String name, boolean known) {
        source = name;
    }

    public interface Template {
        int getTemplateType();

        String getTemplateKey();

        Object getAttachment();
    }

    public interface Loaded {
        void onDefaultAdLoaded(Object ad) throws RemoteException;

        void onAlternateAdLoaded(Object ad) throws RemoteException;

        void onUnifiedAdLoaded(Object ad) throws RemoteException;

        void onCompactAdLoaded(Object ad) throws RemoteException;
    }

    public static class Listeners {
        public Loaded defaultListener;
        public Loaded alternateListener;
        public Loaded unifiedListener;
        public Loaded compactListener;
        public final Map<String, CustomAdListener> customListeners = new HashMap<>();
    }
}
