package com.ralbefen.app.data.model

/** A display language of the app, kept by its language tag. */
enum class Language(val code: String, val displayName: String, val flagEmoji: String) {
    ENGLISH("en", "English", "🇬🇧"),
    CHINESE("zh", "中文", "🇨🇳");

    companion object {
        fun fromCode(code: String?): Language = entries.firstOrNull { it.code == code } ?: ENGLISH
    }
}
