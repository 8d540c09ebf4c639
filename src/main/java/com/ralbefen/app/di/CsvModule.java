package com.ralbefen.app.di;

import com.ralbefen.app.data.csv.CsvLogger;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class CsvModule {
  private CsvModule() {
  }

  @Provides
  static CsvLogger provideCsvLogger() {
    return CsvLogger.Companion.getAndroid();
  }
}
