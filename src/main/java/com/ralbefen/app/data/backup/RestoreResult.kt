package com.ralbefen.app.data.backup

/**
 * Result of restoring a backup.
 *
 * @property success Whether the restore completed successfully
 * @property categoriesRestored Number of categories restored
 * @property flashcardsRestored Number of flashcards restored
 * @property error Error message if restore failed, null otherwise
 */
data class RestoreResult(
    val success: Boolean,
    val categoriesRestored: Int = 0,
    val flashcardsRestored: Int = 0,
    val error: String? = null
)
