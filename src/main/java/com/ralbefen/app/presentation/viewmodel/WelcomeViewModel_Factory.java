/*
 * Assembles WelcomeViewModel instances from a PermissionHelper, a SettingsRepository,
 * BackupPreferences, a GetBackupInfoUseCase and a RestoreBackupUseCase. create captures a Provider
 * for each. get resolves all five and passes them to newInstance, which calls the WelcomeViewModel
 * constructor.
 */
package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.data.source.BackupPreferences;
import com.ralbefen.app.domain.usecase.backup.GetBackupInfoUseCase;
import com.ralbefen.app.domain.usecase.backup.RestoreBackupUseCase;
import com.ralbefen.app.util.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<BackupPreferences> backupPreferencesProvider;

  private final Provider<GetBackupInfoUseCase> getBackupInfoUseCaseProvider;

  private final Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider;

  // Private; the five providers are kept as given, with no null checks, so a missing provider only
  // shows up when get runs.
  private WelcomeViewModel_Factory(Provider<PermissionHelper> permissionHelperProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<BackupPreferences> backupPreferencesProvider,
      Provider<GetBackupInfoUseCase> getBackupInfoUseCaseProvider,
      Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.backupPreferencesProvider = backupPreferencesProvider;
    this.getBackupInfoUseCaseProvider = getBackupInfoUseCaseProvider;
    this.restoreBackupUseCaseProvider = restoreBackupUseCaseProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Builds a new view model on each call. Each provider's get runs once, in parameter order, so
    // every view model built costs five dependency lookups.
    return newInstance(permissionHelperProvider.get(), settingsManagerProvider.get(), backupPreferencesProvider.get(), getBackupInfoUseCaseProvider.get(), restoreBackupUseCaseProvider.get());
  }

  // Static entry point for wiring this factory. It makes a new factory on each call rather than
  // sharing one.
  public static WelcomeViewModel_Factory create(
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<BackupPreferences> backupPreferencesProvider,
      Provider<GetBackupInfoUseCase> getBackupInfoUseCaseProvider,
      Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider) {
    return new WelcomeViewModel_Factory(permissionHelperProvider, settingsManagerProvider, backupPreferencesProvider, getBackupInfoUseCaseProvider, restoreBackupUseCaseProvider);
  }

  // Skips the providers, so callers that hold concrete values can build the view model directly.
  // Keep the parameter order in line with the constructor.
  public static WelcomeViewModel newInstance(PermissionHelper permissionHelper,
      SettingsRepository settingsManager, BackupPreferences backupPreferences,
      GetBackupInfoUseCase getBackupInfoUseCase, RestoreBackupUseCase restoreBackupUseCase) {
    return new WelcomeViewModel(permissionHelper, settingsManager, backupPreferences, getBackupInfoUseCase, restoreBackupUseCase);
  }
}
