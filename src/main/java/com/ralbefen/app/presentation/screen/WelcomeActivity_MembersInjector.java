/*
 * Dagger members injector that fills two WelcomeActivity fields, a SharedPreferences and a
 * SettingsRepository. create captures both providers, and injectMembers asks each one for a value
 * and passes it to a static setter for that field. Each setter is a single direct assignment with
 * no checks.
 */
package com.ralbefen.app.presentation.screen;

import android.content.SharedPreferences;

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
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private WelcomeActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SettingsRepository> settingsManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SettingsRepository> settingsManagerProvider) {
    return new WelcomeActivity_MembersInjector(sharedPreferencesProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The preferences field is set before the settings repository, and each provider is queried
    // once per injection call.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  // The annotation names, as a fully qualified string, the exact field this setter writes.
  @InjectedFieldSignature("com.ralbefen.app.presentation.screen.WelcomeActivity.sharedPreferences")
  public static void injectSharedPreferences(WelcomeActivity instance,
      SharedPreferences sharedPreferences) {
    // Direct assignment, so the target field must not be private and must be visible from this
    // package.
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.ralbefen.app.presentation.screen.WelcomeActivity.settingsManager")
  public static void injectSettingsManager(WelcomeActivity instance,
      SettingsRepository settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
