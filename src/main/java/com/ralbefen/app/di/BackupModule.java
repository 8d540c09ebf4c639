package com.ralbefen.app.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

@Module
@InstallIn(SingletonComponent.class)
public final class BackupModule {
  private BackupModule() {
  }

  /**
   * One JSON format for writing and reading backups; fields a newer version adds are ignored.
   */
  @Provides
  @Singleton
  static Json provideBackupJson() {
    return JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      return kotlin.Unit.INSTANCE;
    });
  }
}
