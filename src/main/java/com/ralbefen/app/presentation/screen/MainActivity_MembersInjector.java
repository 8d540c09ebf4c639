/*
 * Dagger members injector that fills MainActivity's settingsManager field. create wraps a
 * SettingsRepository provider, injectMembers asks that provider for a value on each call, and the
 * static injectSettingsManager assigns the value straight to the activity.
 */
package com.ralbefen.app.presentation.screen;

import com.ralbefen.app.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsRepository> settingsManagerProvider;

  private MainActivity_MembersInjector(Provider<SettingsRepository> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SettingsRepository> settingsManagerProvider) {
    return new MainActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A new get() runs on every injection, so whether activities share one repository depends on
    // the provider's scope, not on this class.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.ralbefen.app.presentation.screen.MainActivity.settingsManager")
  public static void injectSettingsManager(MainActivity instance,
      SettingsRepository settingsManager) {
    // Plain field assignment, so the field must not be private and must be reachable from this
    // package.
    instance.settingsManager = settingsManager;
  }
}
