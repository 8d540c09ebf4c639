package com.ralbefen.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.ralbefen.app.data.dao.CategoryDao;
import com.ralbefen.app.data.dao.FlashcardDao;
import com.ralbefen.app.data.database.AppDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Java, so that Dagger's pass over the component (see pom.xml) writes this module's factories.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class DatabaseModule {
  private DatabaseModule() {
  }

  @Provides
  @Singleton
  static AppDatabase provideDatabase(@ApplicationContext Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "floating_learning.db").build();
  }

  @Provides
  static CategoryDao provideCategoryDao(AppDatabase database) {
    return database.categoryDao();
  }

  @Provides
  static FlashcardDao provideFlashcardDao(AppDatabase database) {
    return database.flashcardDao();
  }

  /**
   * The app's settings file, shared by SettingsRepository and WelcomeActivity.
   */
  @Provides
  @Singleton
  static SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
    return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }
}
