/*
 * Fills the three dependency fields of a TimerForegroundService that already exists: the flashcard
 * repository, the settings repository and the state manager. The create method stores a provider
 * for each. injectMembers pulls one value per provider and passes it to a static setter that
 * assigns the service's field directly, so those setters can also be used alone.
 */
package com.ralbefen.app.service;

import com.ralbefen.app.data.repository.FlashcardRepository;
import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.domain.manager.ServiceStateManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimerForegroundService_MembersInjector implements MembersInjector<TimerForegroundService> {
  private final Provider<FlashcardRepository> flashcardRepositoryProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<ServiceStateManager> serviceCommunicationManagerProvider;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private TimerForegroundService_MembersInjector(
      Provider<FlashcardRepository> flashcardRepositoryProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<ServiceStateManager> serviceCommunicationManagerProvider) {
    this.flashcardRepositoryProvider = flashcardRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serviceCommunicationManagerProvider = serviceCommunicationManagerProvider;
  }

  public static MembersInjector<TimerForegroundService> create(
      Provider<FlashcardRepository> flashcardRepositoryProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<ServiceStateManager> serviceCommunicationManagerProvider) {
    return new TimerForegroundService_MembersInjector(flashcardRepositoryProvider, settingsManagerProvider, serviceCommunicationManagerProvider);
  }

  @Override
  public void injectMembers(TimerForegroundService instance) {
    // The repository is fetched and set first, then the settings, then the state manager. A
    // provider that throws leaves the fields after it unassigned, while the fields before it stay
    // set.
    injectFlashcardRepository(instance, flashcardRepositoryProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServiceCommunicationManager(instance, serviceCommunicationManagerProvider.get());
  }

  public static void injectFlashcardRepository(TimerForegroundService instance,
      FlashcardRepository flashcardRepository) {
    instance.flashcardRepository = flashcardRepository;
  }

  public static void injectSettingsManager(TimerForegroundService instance,
      SettingsRepository settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The setter name and parameter say communication manager, while the type is
   * ServiceStateManager. There is no null check, so a null argument is stored as is.
   */
  public static void injectServiceCommunicationManager(TimerForegroundService instance,
      ServiceStateManager serviceCommunicationManager) {
    instance.serviceCommunicationManager = serviceCommunicationManager;
  }
}
