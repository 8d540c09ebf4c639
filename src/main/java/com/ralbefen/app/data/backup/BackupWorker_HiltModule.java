/*
 * Registers the BackupWorker assisted factory in a map keyed by the worker's fully qualified class
 * name, so Hilt can look it up by that string.
 */
package com.ralbefen.app.data.backup;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BackupWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ralbefen.app.data.backup.BackupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackupWorker_AssistedFactory factory);
}
