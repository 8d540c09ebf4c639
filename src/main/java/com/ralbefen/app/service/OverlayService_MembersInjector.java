/*
 * Fills the eight dependency fields of an OverlayService that already exists. The create method
 * captures one provider per dependency. injectMembers then takes a value from each provider and
 * hands it to the matching static inject method, which writes it straight onto the service's
 * field. Because those setters are static and public, other code can set one field on its own
 * without touching the rest.
 */
package com.ralbefen.app.service;

import com.ralbefen.app.data.dao.CategoryDao;
import com.ralbefen.app.data.repository.FlashcardRepository;
import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.data.source.FlashcardUiPreferences;
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase;
import com.ralbefen.app.domain.usecase.SrsUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OverlayService_MembersInjector implements MembersInjector<OverlayService> {
  private final Provider<SrsUseCase> srsUseCaseProvider;

  private final Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider;

  private final Provider<FlashcardRepository> flashcardRepositoryProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<FlashcardUiPreferences> flashcardUiPreferencesProvider;

  private final Provider<ViewModelStoreManager> viewModelStoreManagerProvider;

  private final Provider<LearningServiceManager> learningServiceManagerProvider;

  /**
   * The constructor is private, so instances are made only through create, which takes the eight
   * providers in the same order as the fields.
   */
  private OverlayService_MembersInjector(Provider<SrsUseCase> srsUseCaseProvider,
      Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider,
      Provider<FlashcardRepository> flashcardRepositoryProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<FlashcardUiPreferences> flashcardUiPreferencesProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider,
      Provider<LearningServiceManager> learningServiceManagerProvider) {
    this.srsUseCaseProvider = srsUseCaseProvider;
    this.simpleStreakUseCaseProvider = simpleStreakUseCaseProvider;
    this.flashcardRepositoryProvider = flashcardRepositoryProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.flashcardUiPreferencesProvider = flashcardUiPreferencesProvider;
    this.viewModelStoreManagerProvider = viewModelStoreManagerProvider;
    this.learningServiceManagerProvider = learningServiceManagerProvider;
  }

  public static MembersInjector<OverlayService> create(
      Provider<SrsUseCase> srsUseCaseProvider,
      Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider,
      Provider<FlashcardRepository> flashcardRepositoryProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<FlashcardUiPreferences> flashcardUiPreferencesProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider,
      Provider<LearningServiceManager> learningServiceManagerProvider) {
    return new OverlayService_MembersInjector(srsUseCaseProvider, simpleStreakUseCaseProvider, flashcardRepositoryProvider, categoryDaoProvider, settingsManagerProvider, flashcardUiPreferencesProvider, viewModelStoreManagerProvider, learningServiceManagerProvider);
  }

  @Override
  public void injectMembers(OverlayService instance) {
    // The fields are filled in this fixed order, with one provider call per field and a fresh call
    // on every injection. If a provider throws partway, the fields before it are already assigned
    // and the later ones keep their old values.
    injectSrsUseCase(instance, srsUseCaseProvider.get());
    injectSimpleStreakUseCase(instance, simpleStreakUseCaseProvider.get());
    injectFlashcardRepository(instance, flashcardRepositoryProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectFlashcardUiPreferences(instance, flashcardUiPreferencesProvider.get());
    // The view-model store manager is set after the repositories and preferences and before the
    // learning service manager. Code that reads these fields in that order finds them set only
    // once injectMembers has returned.
    injectViewModelStoreManager(instance, viewModelStoreManagerProvider.get());
    injectLearningServiceManager(instance, learningServiceManagerProvider.get());
  }

  /**
   * This writes directly to the service's field with no null check, so a null argument leaves the
   * field null. The direct write compiles only because the field is visible within this package,
   * meaning it cannot be private.
   */
  public static void injectSrsUseCase(OverlayService instance, SrsUseCase srsUseCase) {
    instance.srsUseCase = srsUseCase;
  }

  public static void injectSimpleStreakUseCase(OverlayService instance,
      SimpleStreakUseCase simpleStreakUseCase) {
    instance.simpleStreakUseCase = simpleStreakUseCase;
  }

  public static void injectFlashcardRepository(OverlayService instance,
      FlashcardRepository flashcardRepository) {
    instance.flashcardRepository = flashcardRepository;
  }

  public static void injectCategoryDao(OverlayService instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  /**
   * The parameter is named settingsManager, but its type is SettingsRepository. The type is the
   * one the field must accept.
   */
  public static void injectSettingsManager(OverlayService instance,
      SettingsRepository settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectFlashcardUiPreferences(OverlayService instance,
      FlashcardUiPreferences flashcardUiPreferences) {
    instance.flashcardUiPreferences = flashcardUiPreferences;
  }

  public static void injectViewModelStoreManager(OverlayService instance,
      ViewModelStoreManager viewModelStoreManager) {
    instance.viewModelStoreManager = viewModelStoreManager;
  }

  /**
   * This is the last setter injectMembers calls. Code inside the service that needs every field
   * present must not run before this assignment.
   */
  public static void injectLearningServiceManager(OverlayService instance,
      LearningServiceManager learningServiceManager) {
    instance.learningServiceManager = learningServiceManager;
  }
}
