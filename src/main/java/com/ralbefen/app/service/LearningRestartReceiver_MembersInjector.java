/*
 * Fills the settingsManager field of an existing LearningRestartReceiver: create stores a
 * SettingsRepository provider, and injectMembers reads one value from it and assigns it through
 * the static injectSettingsManager helper.
 */
package com.ralbefen.app.service;

import com.ralbefen.app.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LearningRestartReceiver_MembersInjector implements MembersInjector<LearningRestartReceiver> {
  private final Provider<SettingsRepository> settingsManagerProvider;

  private LearningRestartReceiver_MembersInjector(
      Provider<SettingsRepository> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<LearningRestartReceiver> create(
      Provider<SettingsRepository> settingsManagerProvider) {
    return new LearningRestartReceiver_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(LearningRestartReceiver instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(LearningRestartReceiver instance,
      SettingsRepository settingsManager) {
    // This is a direct field write, so settingsManager cannot be private and stays unset until
    // injectMembers runs.
    instance.settingsManager = settingsManager;
  }
}
