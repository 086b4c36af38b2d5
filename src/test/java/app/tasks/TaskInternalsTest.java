/*
 * Exercises the upload pipeline against a real SQLiteEventStore and the JobInfoScheduler that
 * InterstitialListenerForwarder builds, then a set of unrelated callbacks. Events are persisted
 * per TransportContext. An EventUploader sends a batch to a backend, then either deletes the
 * events and records the next call time or asks the scheduler for a later attempt. scheduled()
 * reads back what reached the JobScheduler. The remaining tests feed MfaEnrollRequest,
 * DispatchRunnable and TaskRunner their inputs and check the bodies, statuses and listener calls
 * they produce.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import account.ProviderInfo;
import account.ProviderInfoList;
import account.UserLookupResponse;
import account.UserRecord;

import ads.AdFlags;
import ads.AdapterConfig;
import ads.AdapterInitListener;
import ads.AdapterInitializer;
import ads.InitRequest;
import ads.MediationAdapter;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import app.ads.FlagRegistry;
import app.auth.internal.ResultCallback;

import authapi.RetrySettings;
import authapi.SignInResponse;

import callbacks.SuccessNotifier;

import cctserver.LogBatchServer;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import completion.FailureNotifier;
import completion.PendingTask;
import constraints.InterstitialListenerForwarder;

import measurement.EventFrontend;
import measurement.MeasurementFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

/** The uploader, the start-up reschedule, the MFA bodies and lookup, and the ads, measurement and task callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TaskInternalsTest {
    /**
     * The store, the scheduler and scheduled() all go through this one application context, so the
     * uploader and the assertions see the same database and the same pending jobs.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fixed clock of 1,000,000 ms serves as both the wall clock and the uptime clock, which
     * makes the next call time in the first test exact.
     */
    private final Clock clock = () -> 1_000_000L;
    /**
     * Built from the library's own factories with the default store config and schema version on
     * an events.db file.
     */
    private final SQLiteEventStore store = SQLiteEventStore_Factory.newInstance(clock, clock,
            EventStoreModule_StoreConfigFactory.storeConfig(),
            SchemaManager_Factory.newInstance(context, "events.db", EventStoreModule_SchemaVersionFactory.schemaVersion()));
    /** The tree's own scheduler provider, which builds the served JobInfoScheduler. */
    private final Provider<Object> schedulers = new InterstitialListenerForwarder((Provider<Context>) () -> context,
            () -> store, () -> SchedulerConfig.getDefault(clock), () -> clock);
    private final WorkScheduler scheduler = (WorkScheduler) schedulers.get();

    /** The upload jobs the real scheduler left with the JobScheduler, as backend#attempt. */
    private List<String> scheduled() {
        List<String> jobs = new ArrayList<>();
        for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // Each entry joins the backendName and attemptNumber extras of a pending job; for
            // example, backend busy at attempt 3 gives busy#3.
            jobs.add(job.getExtras().getString("backendName") + "#" + job.getExtras().getInt("attemptNumber"));
        }
        return jobs;
    }

    private static TransportContext batch(String backend, byte[] extras) {
        // The extras carry the serialized CCT destination when there is one; the other tests pass
        // null.
        return TransportContext.builder().setBackendName(backend).setExtras(extras).build();
    }

    private static EventInternal event(int n) {
        // The event times and the single payload byte all come from n, while the transport name is
        // the same for every event.
        return EventInternal.builder().setTransportName("t").setEventMillis(n).setUptimeMillis(n)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {(byte) n})).build();
    }

    @Test
    public void aStoredBatchGoesToTheCctEndpointAndItsWaitIsKept() throws Exception {
        // Port 0 asks for any free port, and url() then gives the address that the CCT destination
        // needs.
        LogBatchServer server = new LogBatchServer(0);
        try {
            TransportBackend cct = new CctBackendFactory().create(CreationContext.create(context, clock, clock, "cct"));
            // The CCTDestination bytes put the server's URL and the key into the context's extras,
            // and that key is what the server later reports for the batch.
            TransportContext batch = batch("cct", new CCTDestination(server.url(), "key-1").asByteArray());
            for (int i = 0; i < 3; i++) {
                // Three events in one context become one logRequest with three logEvents, as
                // checked below.
                store.persist(batch, cct.decorate(event(i)));
            }
            // The uploader is built through this provider form of MfaEnrollRequest from providers
            // for the context, a registry that maps every name to cct, the store, the scheduler
            // provider, an inline executor, the store again and the clock.
            EventUploader uploader = (EventUploader) new MfaEnrollRequest(() -> context, () -> (com.google.android.datatransport.runtime.backends.BackendRegistry) name -> cct,
                    () -> store, schedulers, () -> (java.util.concurrent.Executor) Runnable::run, () -> store, () -> clock).get();
            // Attempt 1; with the inline executor the upload finishes before the assertions run.
            uploader.uploadBatch(batch, 1);
            assertEquals("key-1", server.batches.get(0).apiKey);
            assertEquals(3, server.batches.get(0).body.getAsJsonArray("logRequest").get(0).getAsJsonObject().getAsJsonArray("logEvent").size());
            // The stored next call time is the fixed clock plus the wait the server returned, 100
            // ms per event here: 1,000,000 + 300 = 1,000,300.
            assertEquals(1_000_000L + 3 * 100, store.getNextCallTime(batch));
            // A successful send removes the events and leaves no retry job.
            assertFalse(store.hasPendingEventsFor(batch));
            assertTrue(scheduled().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTransientErrorKeepsTheEventsForTheNextAttemptAndAnUnknownBackendDropsThem() {
        TransportBackend busy = new TransportBackend() {
            @Override
            public EventInternal decorate(EventInternal event) {
                return event;
            }

            @Override
            public BackendResponse send(BackendRequest request) {
                // Every send reports a transient error, so the events must stay in the store.
                return BackendResponse.transientError();
            }
        };
        TransportContext kept = batch("busy", null);
        TransportContext dropped = batch("gone", null);
        store.persist(kept, event(1));
        store.persist(dropped, event(2));
        // The registry returns null for any name but busy, so the gone context has no backend.
        EventUploader uploader = new EventUploader(context, name -> name.equals("busy") ? busy : null, store, scheduler, Runnable::run, store, clock);
        // Attempt 2 for busy fails transiently and is rescheduled as attempt 3, giving busy#3,
        // while gone's events are dropped without a job.
        uploader.uploadBatch(kept, 2);
        uploader.uploadBatch(dropped, 1);
        assertEquals(Arrays.asList("busy#3"), scheduled());
        assertTrue(store.hasPendingEventsFor(kept));
        assertFalse(store.hasPendingEventsFor(dropped));
    }

    @Test
    public void startUpReschedulesEachContextWithStoredEventsOnce() {
        store.persist(batch("a", null), event(1));
        store.persist(batch("a", null), event(2));
        store.persist(batch("b", null), event(3));
        // TaskRunner over UploadComponents walks the store as at start-up; context a holds two
        // events but still gets one job, and both contexts start at attempt 1.
        new TaskRunner(new UploadComponents(Runnable::run, store, scheduler, store)).run();
        // Compared as sets, so the order of the pending jobs does not matter.
        assertEquals(new HashSet<>(Arrays.asList("a#1", "b#1")), new HashSet<>(scheduled()));
    }

    @Test
    public void mfaEnrolmentBodiesCarryTheirFields() {
        // The six-argument constructor builds the start-enrolment body, and getOperationName
        // returns its JSON with the phone fields nested under phoneEnrollmentInfo; the null fourth
        // and empty sixth arguments do not appear in it.
        MfaEnrollRequest start = new MfaEnrollRequest("id-token", "phone", "+15550100", null, "captcha", "");
        // Only appSignatureHash is written from the retry settings; the 0 does not appear.
        start.autoRetrievalInfo = new RetrySettings("app-hash", 0);
        assertEquals("{\"idToken\":\"id-token\",\"mfaProvider\":1,\"phoneEnrollmentInfo\":{\"phoneNumber\":\"+15550100\","
                + "\"recaptchaToken\":\"captcha\",\"autoRetrievalInfo\":{\"appSignatureHash\":\"app-hash\"}}}", start.getOperationName());
        // The five-argument form builds the finish body, with the display name at the top level
        // and the session and code under phoneVerificationInfo.
        assertEquals("{\"idToken\":\"id-token\",\"mfaProvider\":1,\"displayName\":\"Work\",\"phoneVerificationInfo\":"
                + "{\"sessionInfo\":\"session\",\"code\":\"123456\"}}", new MfaEnrollRequest("phone", "id-token", "session", "123456", "Work").getOperationName());
    }

    @Test
    public void aLookedUpUserGetsThePhoneOnItsProviderAndIsReported() {
        ProviderInfo password = new ProviderInfo();
        password.providerId = "password";
        ProviderInfo phone = new ProviderInfo();
        phone.providerId = "phone";
        // The last argument lists the providers; the phone number is expected on the provider with
        // id phone and not on password.
        UserRecord user = new UserRecord("uid-1", "ann@mail.test", null, null, "password,phone");
        user.providerInfo = new ProviderInfoList();
        user.providerInfo.items = Arrays.asList(password, phone);
        // With createdAt 10,000 and lastLoginAt 10,800 the lookup marks the user as new, as
        // asserted below.
        user.createdAt = 10_000;
        user.lastLoginAt = 10_800;
        UserLookupResponse lookup = new UserLookupResponse();
        lookup.userList = new UserLookupResponse.UserList();
        lookup.userList.users = Arrays.asList(user);
        List<Object> reported = new ArrayList<>();
        // Records the token and the result passed to onResult, in that order.
        ResultCallback callback = new ResultCallback(null, null) {
            @Override
            public void onResult(Object token, Object result) {
                reported.addAll(Arrays.asList(token, result));
            }
        };
        SignInResponse token = new SignInResponse("refresh", "access");
        List<String> failures = new ArrayList<>();
        // onSuccess copies the phone number onto the phone provider, sets isNewUser, and passes
        // the sign-in token and the first user to the callback.
        new MfaEnrollRequest(failures::add, "phone", "+15550100", null, null, callback, token).onSuccess(lookup);
        assertEquals("+15550100", phone.phoneNumber);
        assertNull(password.phoneNumber);
        assertTrue(user.isNewUser);
        assertEquals(Arrays.asList(token, user), reported);

        // An empty user list goes to the failure consumer instead, with the message No users.
        lookup.userList.users = new ArrayList<>();
        new MfaEnrollRequest(failures::add, "phone", "+15550100", null, null, callback, token).onSuccess(lookup);
        assertEquals(Arrays.asList("No users."), failures);
    }

    /** Initialises when its configs name a banner format. */
    public static class BannerAdapter implements MediationAdapter {
        @Override
        public void initialize(AdapterInitListener listener, List<AdapterConfig> configs) {
            // Succeeds only for exactly one banner config whose slot setting reads as the string
            // 7; the JSON below gives slot as a number, so READY also shows that it reaches the
            // adapter as that string.
            if (configs.size() == 1 && configs.get(0).format.equals("banner") && "7".equals(configs.get(0).settings.getString("slot"))) {
                listener.onInitializationSucceeded();
            }
        }
    }

    /** Never reports, so only the timeout ends its initialisation. */
    public static class SilentAdapter implements MediationAdapter {
        @Override
        public void initialize(AdapterInitListener listener, List<AdapterConfig> configs) {
        }
    }

    @Test
    public void adaptersNamedInTheCldResponseAreInitialisedOrReportedFailedOrTimedOut() throws Exception {
        // A one-second init timeout keeps the SilentAdapter case short, and the flag is cleared
        // after the wait.
        FlagRegistry.instance.reader.values.put(AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS.key, 1L);
        AdapterInitializer initializer = new AdapterInitializer();
        // The callbacks and the adapter work run inline on the test thread; only the timeout runs
        // on its own scheduler thread.
        initializer.callbackExecutor = Runnable::run;
        initializer.workExecutor = Runnable::run;
        initializer.timeoutScheduler = Executors.newSingleThreadScheduledExecutor();
        InitRequest request = new InitRequest();
        request.initializer = initializer;
        String banner = BannerAdapter.class.getName();
        // The config names three adapters: the banner class with one banner config, a class that
        // does not exist, and SilentAdapter with no configs.
        new DispatchRunnable(request, "{\"initializer_settings\":{\"config\":{\"" + banner + "\":{\"data\":[{\"format\":\"banner\",\"data\":{\"slot\":7}}]},"
                + "\"no.such.Adapter\":{},\"" + SilentAdapter.class.getName() + "\":{}}}}").run();
        // Waits up to five seconds for the status map, which cannot be complete before
        // SilentAdapter's one-second timeout fires.
        Map<String, String> statuses = initializer.finished.get(5, TimeUnit.SECONDS);
        FlagRegistry.instance.reader.values.clear();
        assertEquals("READY", statuses.get(banner));
        assertEquals("NOT_READY Failed to create Adapter.", statuses.get("no.such.Adapter"));
        assertEquals("NOT_READY Timeout.", statuses.get(SilentAdapter.class.getName()));
        // All three names count as started, including the one whose class could not be created.
        assertEquals(new HashSet<>(Arrays.asList(banner, "no.such.Adapter", SilentAdapter.class.getName())), initializer.initTracker.started);
        // Stops the timeout thread created above.
        initializer.timeoutScheduler.shutdownNow();
    }

    @Test
    public void defaultEventParametersAreCheckedTrimmedToTheLimitAndSent() {
        EventFrontend frontend = new EventFrontend();
        // Turns default event params on and caps them at two.
        frontend.service.config.values.put(MeasurementFlags.DEFAULT_EVENT_PARAMS, "true");
        frontend.service.config.maxDefaultParams = 2;
        frontend.serviceClient().service = new measurement.MeasurementService();
        Bundle defaults = new Bundle();
        // Of these five entries only a and b reach the service: the nested bundle and the
        // firebase_x key are left out, and the cap of two also leaves out c.
        defaults.putString("c", "3");
        defaults.putString("a", "1");
        defaults.putString("b", "2");
        defaults.putBundle("nested", new Bundle());
        defaults.putString("firebase_x", "reserved");
        new DispatchRunnable(frontend, defaults).run();
        Bundle sent = frontend.serviceClient().service.defaultEventParams;
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), sent.keySet());
        // What is sent to the service is also what is saved in prefs.
        assertEquals(sent.keySet(), frontend.prefs().defaultEventParams.get().keySet());
        assertEquals(Arrays.asList(27, 26), frontend.utils().reported);
    }

    @Test
    public void taskCallbacksReachTheirListenersAndATimeoutFailsTheRpc() {
        List<Object> seen = new ArrayList<>();
        SuccessNotifier success = new SuccessNotifier();
        success.listener = seen::add;
        // The result of a completed task reaches the success listener.
        new DispatchRunnable(success, Tasks.forResult("done")).run();
        FailureNotifier failure = new FailureNotifier();
        failure.listener = seen::add;
        PendingTask pending = new PendingTask();
        pending.exception = new IllegalStateException("boom");
        // A PendingTask with its exception set delivers that exception to the failure listener.
        new DispatchRunnable(failure, pending).run();
        assertEquals(Arrays.asList("done", pending.exception), seen);

        TaskCompletionSource<Object> rpc = new TaskCompletionSource<>();
        // A TaskRunner over a bare TaskCompletionSource fails its task with an exception whose
        // message is TIMEOUT.
        new TaskRunner(rpc).run();
        assertEquals("TIMEOUT", rpc.getTask().getException().getMessage());
        AtomicReference<Runnable> once = new AtomicReference<>(() -> seen.add("ran"));
        new TaskRunner(once).run();
        new TaskRunner(once).run();
        // seen ends with three entries, done, the exception and one ran, so the second run with
        // the same reference adds nothing.
        assertEquals(3, seen.size());
    }

    @Test
    public void anIdleRunnerRunsItsHandle() {
        List<String> idled = new ArrayList<>();
        // The cast selects TaskRunner's IdleHandle constructor, and run calls the handle once.
        new TaskRunner((app.ads.IdleHandle) () -> idled.add("idle")).run();
        assertEquals(Arrays.asList("idle"), idled);
    }
}
