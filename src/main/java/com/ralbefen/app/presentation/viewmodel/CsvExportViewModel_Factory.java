package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.domain.usecase.csv.ExportCsvUseCase;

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
public final class CsvExportViewModel_Factory implements Factory<CsvExportViewModel> {
  private final Provider<ExportCsvUseCase> exportCsvUseCaseProvider;

  private CsvExportViewModel_Factory(Provider<ExportCsvUseCase> exportCsvUseCaseProvider) {
    this.exportCsvUseCaseProvider = exportCsvUseCaseProvider;
  }

  @Override
  public CsvExportViewModel get() {
    return newInstance(exportCsvUseCaseProvider.get());
  }

  public static CsvExportViewModel_Factory create(
      Provider<ExportCsvUseCase> exportCsvUseCaseProvider) {
    return new CsvExportViewModel_Factory(exportCsvUseCaseProvider);
  }

  public static CsvExportViewModel newInstance(ExportCsvUseCase exportCsvUseCase) {
    return new CsvExportViewModel(exportCsvUseCase);
  }
}
