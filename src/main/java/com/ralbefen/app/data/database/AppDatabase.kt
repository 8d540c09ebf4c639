package com.ralbefen.app.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralbefen.app.data.dao.CategoryDao
import com.ralbefen.app.data.dao.FlashcardDao
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity

@Database(entities = [CategoryEntity::class, FlashcardEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun flashcardDao(): FlashcardDao
}
