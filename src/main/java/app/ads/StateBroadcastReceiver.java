/*
 * Forwards every broadcast, with its context and intent, to the owning StateReceiver, adding no
 * filtering of its own.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.StateReceiver;

/**
 * The receiver that a {@link StateReceiver} registers: each broadcast goes to its owner.
 */
public final class StateBroadcastReceiver extends BroadcastReceiver {
  public final StateReceiver<?> owner;

  public StateBroadcastReceiver(StateReceiver<?> owner) {
    this.owner = owner;
  }

  /**
   * Android calls this on the main thread unless registration named a handler.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    owner.onReceive(context, intent);
  }
}
