/*
 * Drives a minimal ConstraintTracker subclass through state changes and listener removal, and
 * checks that the tracker holder gives out one shared instance holding its four trackers. State
 * changes reach listeners through the main looper, so the test idles it before reading what the
 * listener saw.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: a tracker tells its listeners each new state on the main thread; one shared set of trackers. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
  /**
   * A single-thread executor, shared by both tests, for the work the trackers hand off.
   */
  private final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor());

  static class Tracker extends ConstraintTracker<Boolean> {
    /**
     * Starts true so that a false afterwards can only come from stopTracking.
     */
    boolean tracking = true;

    Tracker(Context context, WorkManagerTaskExecutor executor) {
      super(context, executor);
    }

    @Override public void startTracking() { tracking = true; }
    @Override public void stopTracking() { tracking = false; }
    /**
     * A fixed initial state; the test sets every state it checks itself.
     */
    @Override public Boolean getState() { return false; }
  }

  /** Two quick changes reach the listener as the two states they set, not the last one twice. */
  @Test
  public void listenersGetEachChangedStateAndTrackingStopsWithTheLast() {
    Tracker tracker = new Tracker(RuntimeEnvironment.getApplication(), executor);
    List<Boolean> seen = new ArrayList<>();
    ConstraintListener<Boolean> listener = seen::add;
    // Added to mListeners directly, so the listener is registered without going through
    // addListener.
    tracker.mListeners.add(listener);
    tracker.setState(true);
    tracker.setState(false);
    // Repeating false is no change, so it is not delivered a second time.
    tracker.setState(false);
    // The notifications are posted to the main thread, and idling runs them in order.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(true, false), seen);
    // Removing the last listener stops tracking.
    tracker.removeListener(listener);
    assertEquals(false, tracker.tracking);
  }

  @Test
  public void oneSharedSetOfFourTrackers() {
    InterstitialListenerForwarder trackers = InterstitialListenerForwarder.getInstance(RuntimeEnvironment.getApplication(), executor);
    // A second getInstance call with the same context returns the same object.
    assertSame(trackers, InterstitialListenerForwarder.getInstance(RuntimeEnvironment.getApplication(), executor));
    assertTrue(trackers.provider1 instanceof BatteryChargingTracker);
    assertTrue(trackers.provider2 instanceof BatteryNotLowTracker);
    assertTrue(trackers.provider3 instanceof NetworkStateTracker);
    assertTrue(trackers.provider4 instanceof StorageNotLowTracker);
  }
}
