package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.util.PermissionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private AppSettingsViewModel_Factory(Provider<SettingsRepository> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    return newInstance(settingsManagerProvider.get(), permissionHelperProvider.get());
  }

  public static AppSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new AppSettingsViewModel_Factory(settingsManagerProvider, permissionHelperProvider);
  }

  public static AppSettingsViewModel newInstance(SettingsRepository settingsManager,
      PermissionHelper permissionHelper) {
    return new AppSettingsViewModel(settingsManager, permissionHelper);
  }
}
