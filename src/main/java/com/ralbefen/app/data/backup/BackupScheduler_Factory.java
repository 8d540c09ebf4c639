/*
 * Supplies BackupScheduler instances to Dagger: create stores a Context provider, and each get
 * call reads a Context from it and passes it through newInstance to the constructor.
 */
package com.ralbefen.app.data.backup;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupScheduler_Factory implements Factory<BackupScheduler> {
  private final Provider<Context> contextProvider;

  private BackupScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupScheduler get() {
    // Nothing is cached here, so every get call builds a separate BackupScheduler.
    return newInstance(contextProvider.get());
  }

  public static BackupScheduler_Factory create(Provider<Context> contextProvider) {
    return new BackupScheduler_Factory(contextProvider);
  }

  public static BackupScheduler newInstance(Context context) {
    return new BackupScheduler(context);
  }
}
