package com.ralbefen.app.data.backup

/** What a backup file holds, for the restore prompt. [createdAt] is in epoch milliseconds. */
data class BackupInfo(
    val createdAt: Long = 0,
    val categoryCount: Int = 0,
    val flashcardCount: Int = 0
)
