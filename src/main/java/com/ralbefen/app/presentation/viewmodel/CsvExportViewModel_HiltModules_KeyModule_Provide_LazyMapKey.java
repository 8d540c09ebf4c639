/*
 * Keeps CsvExportViewModel's class name as the key-set map key string, plus a typed field that
 * keeps the class referenced.
 */
package com.ralbefen.app.presentation.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CsvExportViewModel.class
)
public final class CsvExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.CsvExportViewModel";

  static CsvExportViewModel keepFieldType;
}
