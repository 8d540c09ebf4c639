/*
 * Holds FlashcardViewModel's fully qualified name as the string form of BindsModule's class key,
 * plus a field of that type.
 */
package com.ralbefen.app.presentation.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlashcardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.FlashcardViewModel";

  static FlashcardViewModel keepFieldType;
}
