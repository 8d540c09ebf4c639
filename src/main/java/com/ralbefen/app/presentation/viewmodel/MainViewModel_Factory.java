/*
 * Builds MainViewModel instances from six dependencies: a FlashcardRepository, an
 * OnboardingUseCase, a StatisticsUseCase, a LearningServiceManager, a SettingsRepository and a
 * PermissionHelper. create captures one Provider for each dependency. get pulls a value from each
 * provider and hands them to newInstance, which calls the MainViewModel constructor. newInstance
 * can also be called directly with values already in hand, which bypasses the providers.
 */
package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.data.repository.FlashcardRepository;
import com.ralbefen.app.data.repository.SettingsRepository;
import com.ralbefen.app.domain.usecase.OnboardingUseCase;
import com.ralbefen.app.domain.usecase.StatisticsUseCase;
import com.ralbefen.app.service.LearningServiceManager;
import com.ralbefen.app.util.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<FlashcardRepository> repositoryProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final Provider<StatisticsUseCase> statisticsUseCaseProvider;

  private final Provider<LearningServiceManager> learningServiceManagerProvider;

  private final Provider<SettingsRepository> settingsManagerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  // Private, so instances come only through create.
  private MainViewModel_Factory(Provider<FlashcardRepository> repositoryProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<StatisticsUseCase> statisticsUseCaseProvider,
      Provider<LearningServiceManager> learningServiceManagerProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.statisticsUseCaseProvider = statisticsUseCaseProvider;
    this.learningServiceManagerProvider = learningServiceManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Returns a new MainViewModel on every call. Each provider is read once, from left to right,
    // so any side effects of their get methods run in that order.
    return newInstance(repositoryProvider.get(), onboardingUseCaseProvider.get(), statisticsUseCaseProvider.get(), learningServiceManagerProvider.get(), settingsManagerProvider.get(), permissionHelperProvider.get());
  }

  // Makes a new factory on each call. The providers are stored unchecked, so a null provider fails
  // only later, when get dereferences it.
  public static MainViewModel_Factory create(Provider<FlashcardRepository> repositoryProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<StatisticsUseCase> statisticsUseCaseProvider,
      Provider<LearningServiceManager> learningServiceManagerProvider,
      Provider<SettingsRepository> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MainViewModel_Factory(repositoryProvider, onboardingUseCaseProvider, statisticsUseCaseProvider, learningServiceManagerProvider, settingsManagerProvider, permissionHelperProvider);
  }

  // The order of these arguments fixes the order passed to the MainViewModel constructor. Keep it
  // in step with get and with that constructor.
  public static MainViewModel newInstance(FlashcardRepository repository,
      OnboardingUseCase onboardingUseCase, StatisticsUseCase statisticsUseCase,
      LearningServiceManager learningServiceManager, SettingsRepository settingsManager,
      PermissionHelper permissionHelper) {
    return new MainViewModel(repository, onboardingUseCase, statisticsUseCase, learningServiceManager, settingsManager, permissionHelper);
  }
}
