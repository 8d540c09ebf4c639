package com.ralbefen.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in place of the Hilt Gradle plugin's output: builds the singleton component and
 * injects the application before its onCreate runs.
 */
public abstract class Hilt_FloatingLearningApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerFloatingLearningApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FloatingLearningApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((FloatingLearningApplication_GeneratedInjector) generatedComponent())
          .injectFloatingLearningApplication(UnsafeCasts.<FloatingLearningApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
