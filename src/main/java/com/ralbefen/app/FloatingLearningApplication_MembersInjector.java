/*
 * Assigns a SettingsRepository taken from a provider to the settingsManager field of
 * FloatingLearningApplication.
 */
package com.ralbefen.app;

import com.ralbefen.app.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FloatingLearningApplication_MembersInjector implements MembersInjector<FloatingLearningApplication> {
  private final Provider<SettingsRepository> settingsManagerProvider;

  private FloatingLearningApplication_MembersInjector(
      Provider<SettingsRepository> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(FloatingLearningApplication instance) {
    // Asks the provider on each call, so the field receives whatever instance the binding's scope
    // yields.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Static so a component can assign an instance it already holds; the field must be visible
   * within this package.
   */
  public static void injectSettingsManager(FloatingLearningApplication instance,
      SettingsRepository settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static MembersInjector<FloatingLearningApplication> create(
      Provider<SettingsRepository> settingsManagerProvider) {
    return new FloatingLearningApplication_MembersInjector(settingsManagerProvider);
  }
}
