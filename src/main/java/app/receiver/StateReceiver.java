/*
 * Owns one broadcast receiver on the application context, keeps it registered only while it is
 * needed, and passes each received state to a set of listeners. Subclasses turn intents into
 * states in onReceive. refreshRegistration is the only place the receiver is created or released,
 * so it must run after listeners or the registered flag change.
 */
package app.receiver;

import app.model.Logger;

import app.ads.StateBroadcastReceiver;

import com.google.android.play.core.listener.StateUpdatedListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles the registration of a broadcast receiver and passes states on to {@link StateUpdatedListener}s.
 */
public abstract class StateReceiver<StateT> {

  public final Set<StateUpdatedListener<StateT>> listeners = new HashSet<>();
  public final Logger logger;
  public final IntentFilter filter;
  public final Context context;

  public StateBroadcastReceiver receiver = null;

  public volatile boolean registered = false;

  public StateReceiver(
      Logger logger,
      IntentFilter intentFilter,
      Context applicationContext) {
    this.logger = logger;
    this.filter = intentFilter;
    Context context = applicationContext.getApplicationContext();
    this.context =
        // Fall back to the given context when there is no application context.
        (context != null)
            ? context
            : applicationContext;
  }

  public abstract void onReceive(Context applicationContext, Intent intent);

  /**
   * Registers when the flag is set or a listener exists and no receiver is held, and unregisters
   * when neither holds. The null checks stop a second registration and stop unregistering a
   * receiver that was never registered.
   */
  public final void refreshRegistration() {
    if ((registered || !listeners.isEmpty()) && receiver == null) {
      receiver = new StateBroadcastReceiver(this);
      context.registerReceiver(receiver, filter);
    }

    if (!registered && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Listeners run on a snapshot, so a listener may add or remove listeners during the loop without
   * breaking iteration.
   */
  public final synchronized void notifyListeners(StateT newState) {
    // Copy set to avoid concurrent modification
    Set<StateUpdatedListener<StateT>> listenersCopy = new HashSet<>(listeners);
    for (StateUpdatedListener<StateT> listener : listenersCopy) {
      listener.onStateUpdate(newState);
    }
  }
}
