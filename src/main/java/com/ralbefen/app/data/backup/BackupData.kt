package com.ralbefen.app.data.backup

import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import kotlinx.serialization.Serializable

/** The content of one backup file, written as JSON. */
@Serializable
data class BackupData(
    val version: Int = 1,
    val createdAt: Long,
    val categories: List<CategoryEntity>,
    val flashcards: List<FlashcardEntity>,
    val streak: StreakBackup
)
