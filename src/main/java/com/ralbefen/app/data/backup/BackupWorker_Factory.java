/*
 * Builds BackupWorker instances by combining two per-run values, the Context and WorkerParameters
 * that the caller passes to get, with three injected dependencies read from providers. create
 * stores the providers once, and each get call fetches fresh values from all three. Everything
 * then goes to newInstance, which calls the worker constructor in a fixed argument order.
 */
package com.ralbefen.app.data.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralbefen.app.data.dao.CategoryDao;
import com.ralbefen.app.data.source.BackupPreferences;
import com.ralbefen.app.domain.usecase.backup.CreateBackupUseCase;

import dagger.internal.Provider;

public final class BackupWorker_Factory {
  private final Provider<CreateBackupUseCase> createBackupUseCaseProvider;

  private final Provider<BackupPreferences> backupPreferencesProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private BackupWorker_Factory(Provider<CreateBackupUseCase> createBackupUseCaseProvider,
      Provider<BackupPreferences> backupPreferencesProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.createBackupUseCaseProvider = createBackupUseCaseProvider;
    this.backupPreferencesProvider = backupPreferencesProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  /**
   * Context and parameters come from the caller for each run, while the use case, preferences and
   * DAO are pulled from their providers on every call.
   */
  public BackupWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, createBackupUseCaseProvider.get(), backupPreferencesProvider.get(), categoryDaoProvider.get());
  }

  public static BackupWorker_Factory create(
      Provider<CreateBackupUseCase> createBackupUseCaseProvider,
      Provider<BackupPreferences> backupPreferencesProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new BackupWorker_Factory(createBackupUseCaseProvider, backupPreferencesProvider, categoryDaoProvider);
  }

  public static BackupWorker newInstance(Context appContext, WorkerParameters workerParams,
      CreateBackupUseCase createBackupUseCase, BackupPreferences backupPreferences,
      CategoryDao categoryDao) {
    return new BackupWorker(appContext, workerParams, createBackupUseCase, backupPreferences, categoryDao);
  }
}
