/*
 * Declares the Dagger assisted factory that Hilt's worker support uses to build BackupWorker.
 */
package com.ralbefen.app.data.backup;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BackupWorker_AssistedFactory extends WorkerAssistedFactory<BackupWorker> {
}
