/*
 * Injects TimerForegroundService's fields in onCreate, before LifecycleService.onCreate. The
 * lazily created component manager is kept, so generatedComponent always answers from the same
 * manager. The injected flag keeps a repeated onCreate from injecting twice.
 */
package com.ralbefen.app.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written by hand in place of the Hilt Gradle plugin's output: injects TimerForegroundService in onCreate. */
public abstract class Hilt_TimerForegroundService extends LifecycleService implements GeneratedComponentManagerHolder {
  private ServiceComponentManager componentManager;

  private boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((TimerForegroundService_GeneratedInjector) generatedComponent()).injectTimerForegroundService(UnsafeCasts.<TimerForegroundService>unsafeCast(this));
    }
    // The subclass calls super.onCreate first, so its injected fields are ready for the rest of
    // its onCreate and for onStartCommand.
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ServiceComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
