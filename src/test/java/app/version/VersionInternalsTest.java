/*
 * Covers several roles that MultiTypeHandler takes, chosen by its constructor argument. It posts a
 * CCT batch to a local server and reads the code, wait and redirect, reads ads flags and the media
 * type, and forwards a listener failure and native media content. Alongside these it collects
 * library versions into a user-agent string through ComponentRuntime, and it creates and then
 * reauthenticates an account through FirebaseAuth operations.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.ads.NativeMediaContent;
import app.auth.internal.ClientListener;
import app.auth.internal.LinkEmailCredentialOperation;
import app.auth.internal.ReauthenticateEmailLinkOperation;
import app.delegate.Delegate;
import app.mediatype.MediaType;
import app.transport.TransportBackend;

import auth.core.AuthResultRecord;
import auth.model.CredentialsRequest;

import cctserver.LogBatchServer;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The CCT backend call, the user-agent registry, the auth dispatch, the ads flags and the mended callbacks. */
@RunWith(RobolectricTestRunner.class)
public class VersionInternalsTest {

    private static LogEvent event(long n) {
        // The JSON and both times come from n, with a zero timezone offset.
        return LogEvent.jsonBuilder("{\"n\":" + n + "}").setEventTimeMs(n).setEventUptimeMs(n).setTimezoneOffsetSeconds(0).build();
    }

    @Test
    public void aBatchIsPostedGzippedAndTheEndpointsWaitIsRead() throws Exception {
        LogBatchServer server = new LogBatchServer(0);
        // Set before the backend is built and cleared in finally, so the property does not carry
        // over into other tests.
        System.setProperty("datatransport.cct.endpoint", server.url());
        try {
            TransportBackend backend = new TransportBackend(40_000);
            BatchedLogRequest batch = BatchedLogRequest.create(Arrays.asList(LogRequest.builder().setRequestTimeMs(1).setRequestUptimeMs(2)
                    .setSource(7).setLogEvents(Arrays.asList(event(1), event(2))).build()));
            MultiTypeHandler handler = new MultiTypeHandler(backend);
            // sendRequest returns Object, hence the cast; the request carries the endpoint, the
            // batch and the API key.
            TransportBackend.Response sent = (TransportBackend.Response) handler.sendRequest(new TransportBackend.Request(backend.endPoint, batch, "key-2"));
            assertEquals(200, sent.code);
            // Two events give a wait of 2 * 100 = 200 ms in the response.
            assertEquals(2 * 100, sent.nextRequestMillis);
            assertEquals("key-2", server.batches.get(0).apiKey);
            assertEquals(2, server.batches.get(0).body.getAsJsonArray("logRequest").get(0).getAsJsonObject().getAsJsonArray("logEvent").size());
            // Dropping /v0cc leads to a path the server answers with 307 and the real endpoint;
            // the response reports the redirect without following it, so the server still holds
            // one batch.
            TransportBackend.Response moved = (TransportBackend.Response) handler.sendRequest(
                    new TransportBackend.Request(new URL(server.url().replace("/v0cc", "")), batch, null));
            assertEquals(307, moved.code);
            assertEquals(server.url(), moved.redirectUrl.toString());
            assertEquals(1, server.batches.size());
        } finally {
            System.clearProperty("datatransport.cct.endpoint");
            server.stop();
        }
    }

    @Test
    public void theUserAgentListsEveryRegisteredLibrary() {
        // Both libraries go into a set of Library that VersionSource depends on, and
        // LibraryVersionRegistrar builds the VersionSource from that set.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new LibraryVersion("fire-core", "20.0.0"), Library.class),
                Component.intoSet(new LibraryVersion("fire-fcm", "22.0.0"), Library.class),
                Component.builder(VersionSource.class).add(Dependency.setOf(Library.class)).factory(LibraryVersionRegistrar.INSTANCE).build());
        String userAgent = runtime.get(VersionSource.class).getVersionInfo();
        // The user agent is name/version pairs joined by spaces, compared as sets so their order
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.0.0", "fire-fcm/22.0.0")), new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }

    @Test
    public void linkingAnEmailCredentialCreatesTheAccountWhichThenReauthenticates() {
        FirebaseAuth auth = new FirebaseAuth();
        // Linking an email credential when no account exists creates one, and the result's user
        // carries that email.
        Task<Object> linked = auth.run(new LinkEmailCredentialOperation(new CredentialsRequest("cat@mail.test", "pw3")));
        assertEquals("cat@mail.test", ((AuthResultRecord) linked.getResult()).getUser().getEmail());
        Task<Object> again = auth.run(new ReauthenticateEmailLinkOperation(new CredentialsRequest("cat@mail.test", "pw3")));
        // Reauthenticating with the same credential returns the current user.
        assertEquals(auth.getCurrentUser().getUid(), ((AuthResultRecord) again.getResult()).getUser().getUid());
    }

    @Test
    public void adsFlagsComeFromPlayServicesPreferencesAndTheMediaTypeFromTheConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no Play services package installed, every flag reads as false.
        assertFalse(new MultiTypeHandler(context).isFlagEnabled("gads:flag"));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new android.content.pm.ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        // Gives the installed package a data directory under the app, so its shared preferences
        // can be written below.
        gms.applicationInfo.dataDir = context.getDir("gms", 0).getPath();
        shadowOf(context.getPackageManager()).installPackage(gms);
        MultiTypeHandler flags = new MultiTypeHandler(context);
        // The flag is written after flags was built and is still seen, so values written after
        // construction take effect; gads:other stays false because it was never set.
        context.createPackageContext("com.google.android.gms", 3).getSharedPreferences("google_ads_flags", 0)
                .edit().putBoolean("gads:flag", true).commit();
        assertTrue(flags.isFlagEnabled("gads:flag"));
        assertFalse(flags.isFlagEnabled("gads:other"));

        // A config that returns 0 for every key gives no JavaScript name.
        assertNull(new MultiTypeHandler((app.config.Config) (key, fallback) -> 0).getJavascriptName());
        // media_type 1 gives VIDEO here, and every other key falls back to its default.
        MultiTypeHandler video = new MultiTypeHandler((app.config.Config) (key, fallback) -> key.equals("media_type") ? 1 : fallback);
        assertEquals(MediaType.VIDEO, video.getMediaType());
        assertEquals("javascript", video.getJavascriptName());
    }

    @Test
    public void aWrappedListenerHearsFailuresAndNativeMediaReachesTheDelegate() {
        List<String> heard = new ArrayList<>();
        new MultiTypeHandler(new ClientListener() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(String errorCode) {
                heard.add(errorCode);
            }
        }).onFailure("TOKEN_EXPIRED");
        assertEquals(Arrays.asList("TOKEN_EXPIRED"), heard);

        Delegate delegate = new Delegate();
        NativeMediaContent media = new NativeMediaContent();
        // The delegate receives the same object, not a copy.
        new MultiTypeHandler(delegate).setMediaContent(media);
        assertSame(media, delegate.mediaContent);
    }
}
