/*
 * Stores MainViewModel's fully qualified name as the string key for BindsModule's map entry, plus
 * a field of that type.
 */
package com.ralbefen.app.presentation.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.MainViewModel";

  static MainViewModel keepFieldType;
}
