/*
 * Keeps CategoryViewModel's class name as the lazy map key string, plus a field of that type to
 * keep the class referenced.
 */
package com.ralbefen.app.presentation.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryViewModel.class
)
public final class CategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralbefen.app.presentation.viewmodel.CategoryViewModel";

  static CategoryViewModel keepFieldType;
}
