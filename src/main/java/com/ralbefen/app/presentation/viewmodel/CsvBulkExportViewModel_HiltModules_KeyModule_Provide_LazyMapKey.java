/*
 * Holds CsvBulkExportViewModel's class name as the key-set map key string, with a typed field that
 * keeps the class referenced.
 */
package com.ralbefen.app.presentation.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CsvBulkExportViewModel.class
)
public final class CsvBulkExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.CsvBulkExportViewModel";

  static CsvBulkExportViewModel keepFieldType;
}
