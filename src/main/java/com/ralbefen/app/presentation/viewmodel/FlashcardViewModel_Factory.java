/*
 * Creates FlashcardViewModel objects for Dagger. create stores a repository provider and an image
 * manager provider, and each get call asks both for a value and passes them to newInstance, which
 * only calls the FlashcardViewModel constructor.
 */
package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.data.repository.FlashcardRepository;
import com.ralbefen.app.data.source.ImageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlashcardViewModel_Factory implements Factory<FlashcardViewModel> {
  private final Provider<FlashcardRepository> repositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private FlashcardViewModel_Factory(Provider<FlashcardRepository> repositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public FlashcardViewModel get() {
    // Each call builds a new view model. Whether the repository and image manager are shared
    // between view models depends only on what the providers return.
    return newInstance(repositoryProvider.get(), imageManagerProvider.get());
  }

  public static FlashcardViewModel_Factory create(
      Provider<FlashcardRepository> repositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new FlashcardViewModel_Factory(repositoryProvider, imageManagerProvider);
  }

  public static FlashcardViewModel newInstance(FlashcardRepository repository,
      ImageManager imageManager) {
    return new FlashcardViewModel(repository, imageManager);
  }
}
