package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.domain.usecase.csv.ImportCsvUseCase;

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
public final class CsvImportViewModel_Factory implements Factory<CsvImportViewModel> {
  private final Provider<ImportCsvUseCase> importCsvUseCaseProvider;

  private CsvImportViewModel_Factory(Provider<ImportCsvUseCase> importCsvUseCaseProvider) {
    this.importCsvUseCaseProvider = importCsvUseCaseProvider;
  }

  @Override
  public CsvImportViewModel get() {
    return newInstance(importCsvUseCaseProvider.get());
  }

  public static CsvImportViewModel_Factory create(
      Provider<ImportCsvUseCase> importCsvUseCaseProvider) {
    return new CsvImportViewModel_Factory(importCsvUseCaseProvider);
  }

  public static CsvImportViewModel newInstance(ImportCsvUseCase importCsvUseCase) {
    return new CsvImportViewModel(importCsvUseCase);
  }
}
