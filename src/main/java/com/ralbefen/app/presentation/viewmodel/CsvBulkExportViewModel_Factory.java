package com.ralbefen.app.presentation.viewmodel;

import com.ralbefen.app.domain.usecase.csv.BulkExportCsvUseCase;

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
public final class CsvBulkExportViewModel_Factory implements Factory<CsvBulkExportViewModel> {
  private final Provider<BulkExportCsvUseCase> bulkExportCsvUseCaseProvider;

  private CsvBulkExportViewModel_Factory(
      Provider<BulkExportCsvUseCase> bulkExportCsvUseCaseProvider) {
    this.bulkExportCsvUseCaseProvider = bulkExportCsvUseCaseProvider;
  }

  @Override
  public CsvBulkExportViewModel get() {
    return newInstance(bulkExportCsvUseCaseProvider.get());
  }

  public static CsvBulkExportViewModel_Factory create(
      Provider<BulkExportCsvUseCase> bulkExportCsvUseCaseProvider) {
    return new CsvBulkExportViewModel_Factory(bulkExportCsvUseCaseProvider);
  }

  public static CsvBulkExportViewModel newInstance(BulkExportCsvUseCase bulkExportCsvUseCase) {
    return new CsvBulkExportViewModel(bulkExportCsvUseCase);
  }
}
