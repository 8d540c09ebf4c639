package com.ralbefen.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in place of the Hilt Gradle plugin's output: the subclass's onReceive must call
 * super.onReceive first, which injects it.
 */
public abstract class Hilt_LearningRestartReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (this) {
        if (!injected) {
          ((LearningRestartReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectLearningRestartReceiver(UnsafeCasts.<LearningRestartReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
