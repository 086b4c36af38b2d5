/*
 * Drives an anonymous StateReceiver subclass under Robolectric. Adding a listener and calling
 * refreshRegistration registers the receiver with the application, and a broadcast's state extra
 * reaches the listeners through notifyListeners. Removing the last listener and refreshing again
 * unregisters it and clears the receiver field.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.model.Logger;
import com.google.android.play.core.listener.StateUpdatedListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the receiver is registered while listeners exist, and each broadcast's state reaches them. */
@RunWith(RobolectricTestRunner.class)
public class StateReceiverTest {
  static final String ACTION = "app.receiver.STATE";

  @Test
  public void registeredWhileListenersExistAndStatesFanOut() {
    Application app = RuntimeEnvironment.getApplication();
    StateReceiver<Integer> registry = new StateReceiver<Integer>(new Logger(), new IntentFilter(ACTION), app) {
      @Override
      public void onReceive(Context context, Intent intent) {
        // A missing extra becomes -1, so an absent state would show up as -1 in seen.
        notifyListeners(intent.getIntExtra("state", -1));
      }
    };
    List<Integer> seen = new ArrayList<>();
    StateUpdatedListener<Integer> listener = seen::add;
    registry.listeners.add(listener);
    registry.refreshRegistration();
    app.sendBroadcast(new Intent(ACTION).putExtra("state", 7));
    // Robolectric queues the broadcast on the main looper, and idling it delivers the broadcast
    // before the assertion.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(7), seen);

    registry.listeners.remove(listener);
    registry.refreshRegistration();
    assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == registry.receiver));
    assertEquals(null, registry.receiver);
  }
}
