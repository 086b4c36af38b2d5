/*
 * Tests both roles of TaskCallbackDispatcher. As a failure listener, it doubles a token
 * refresher's retry delay after network failures and reschedules the refresh. As a continuation,
 * it turns an instance-id register response Bundle into a token or an IOException.
 */
package app.auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import auth.core.TokenRefresher;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import support.RefresherHolder;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackDispatcherTest {

    @Test
    public void aNetworkFailureDoublesTheRefreshDelayUpTo960Seconds() {
        AtomicInteger refreshes = new AtomicInteger();
        // The refresher posts to the main looper, which Robolectric's shadow advances by hand, and
        // bumps the counter on each refresh.
        TokenRefresher refresher = new TokenRefresher(new Handler(Looper.getMainLooper()), refreshes::incrementAndGet);
        TaskCallbackDispatcher dispatcher = new TaskCallbackDispatcher(new RefresherHolder(refresher));
        refresher.retryDelaySeconds = 30;
        dispatcher.onFailure(new FirebaseNetworkException("offline"));
        assertEquals(60, refresher.retryDelaySeconds);
        // Nothing runs at 59 s; the refresh fires only once the full 60 s delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertEquals(0, refreshes.get());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, refreshes.get());
        // At 960 the delay does not double, so 960 is the ceiling.
        refresher.retryDelaySeconds = 960;
        dispatcher.onFailure(new FirebaseNetworkException("offline"));
        assertEquals(960, refresher.retryDelaySeconds);
        // 7 doubled is 14, yet the result is 30, so short delays are raised to 30.
        refresher.retryDelaySeconds = 7;
        dispatcher.onFailure(new FirebaseNetworkException("offline"));
        assertEquals(30, refresher.retryDelaySeconds);
        // A plain IOException is not a network failure and leaves the delay unchanged.
        dispatcher.onFailure(new IOException("not a network failure"));
        assertEquals(30, refresher.retryDelaySeconds);
    }

    @Test
    public void anInstanceIdRegisterResponseGivesTheTokenOrItsError() throws Exception {
        // The cast selects the Rpc constructor, since a bare null would match both constructors.
        TaskCallbackDispatcher dispatcher = new TaskCallbackDispatcher((Rpc) null);
        Bundle registered = new Bundle();
        registered.putString("registration_id", "token-1");
        assertEquals("token-1", dispatcher.then(Tasks.forResult(registered)));
        Bundle reset = new Bundle();
        reset.putString("error", "RST");
        try {
            // An error of RST comes out as INSTANCE_ID_RESET.
            dispatcher.then(Tasks.forResult(reset));
            fail();
        } catch (IOException e) {
            assertEquals("INSTANCE_ID_RESET", e.getMessage());
        }
        try {
            // A Bundle with neither a token nor an error fails with a message that mentions
            // SERVICE_NOT_AVAILABLE.
            dispatcher.then(Tasks.forResult(new Bundle()));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("SERVICE_NOT_AVAILABLE"));
        }
    }
}
