package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.domain.usecase.backup.CreateBackupUseCase;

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
public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  private final Provider<CreateBackupUseCase> createBackupUseCaseProvider;

  private BackupViewModel_Factory(Provider<CreateBackupUseCase> createBackupUseCaseProvider) {
    this.createBackupUseCaseProvider = createBackupUseCaseProvider;
  }

  @Override
  public BackupViewModel get() {
    return newInstance(createBackupUseCaseProvider.get());
  }

  public static BackupViewModel_Factory create(
      Provider<CreateBackupUseCase> createBackupUseCaseProvider) {
    return new BackupViewModel_Factory(createBackupUseCaseProvider);
  }

  public static BackupViewModel newInstance(CreateBackupUseCase createBackupUseCase) {
    return new BackupViewModel(createBackupUseCase);
  }
}
