/*
 * Holds AppSettingsViewModel's class name as the key-set map key string, plus a field typed with
 * that class to keep it referenced.
 */
package com.ralbefen.app.presentation.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppSettingsViewModel.class
)
public final class AppSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel";

  static AppSettingsViewModel keepFieldType;
}
