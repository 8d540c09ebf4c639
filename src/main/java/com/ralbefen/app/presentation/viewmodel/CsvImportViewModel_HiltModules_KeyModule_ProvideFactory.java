/*
 * Supplies, as a Dagger Factory, the Boolean that
 * CsvImportViewModel_HiltModules.KeyModule.provide() returns, and create hands out one shared
 * factory.
 */
package com.ralbefen.app.presentation.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CsvImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CsvImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CsvImportViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building that single instance until create first reads it, using the
  // JVM's lazy and thread-safe class initialisation.
  private static final class InstanceHolder {
    static final CsvImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CsvImportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
