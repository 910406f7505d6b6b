/*
 * Forwards lifecycle events to the held WhitelabelApp: a start event calls onForeground and a stop
 * event calls onBackground, while other events do nothing.
 */
package com.garrevio.whitelabel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WhitelabelApp_LifecycleAdapter implements GeneratedAdapter {
  final WhitelabelApp mReceiver;

  WhitelabelApp_LifecycleAdapter(WhitelabelApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Any-event dispatches are ignored because the receiver reacts only to start and stop.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the call always runs; with one, the logger decides whether it runs.
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        mReceiver.onForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onBackground", 1)) {
        mReceiver.onBackground();
      }
      return;
    }
  }
}
