/*
 * Produces StatisticsViewModel objects for Dagger from a StatisticsUseCase, a FlashcardRepository
 * and a SimpleStreakUseCase. create keeps one provider for each dependency. get fetches a value
 * from each, in constructor order, and forwards them to newInstance, which calls the
 * StatisticsViewModel constructor.
 */
package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.data.repository.FlashcardRepository;
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase;
import com.ralbefen.app.domain.usecase.StatisticsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<StatisticsUseCase> statisticsUseCaseProvider;

  private final Provider<FlashcardRepository> repositoryProvider;

  private final Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider;

  // Private constructor; callers get factories through create, which builds a new one on each
  // call.
  private StatisticsViewModel_Factory(Provider<StatisticsUseCase> statisticsUseCaseProvider,
      Provider<FlashcardRepository> repositoryProvider,
      Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider) {
    this.statisticsUseCaseProvider = statisticsUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.simpleStreakUseCaseProvider = simpleStreakUseCaseProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // Each call yields a fresh view model. Sharing of the use cases and repository is decided by
    // the providers, not here.
    return newInstance(statisticsUseCaseProvider.get(), repositoryProvider.get(), simpleStreakUseCaseProvider.get());
  }

  public static StatisticsViewModel_Factory create(
      Provider<StatisticsUseCase> statisticsUseCaseProvider,
      Provider<FlashcardRepository> repositoryProvider,
      Provider<SimpleStreakUseCase> simpleStreakUseCaseProvider) {
    return new StatisticsViewModel_Factory(statisticsUseCaseProvider, repositoryProvider, simpleStreakUseCaseProvider);
  }

  // Builds the view model from values already in hand, without providers. The argument order
  // mirrors the constructor.
  public static StatisticsViewModel newInstance(StatisticsUseCase statisticsUseCase,
      FlashcardRepository repository, SimpleStreakUseCase simpleStreakUseCase) {
    return new StatisticsViewModel(statisticsUseCase, repository, simpleStreakUseCase);
  }
}
