package com.ralbefen.app.data.source

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Where the floating flashcard was last dragged to, so it opens there again. */
@Singleton
class FlashcardUiPreferences @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("flashcard_ui", Context.MODE_PRIVATE)

    var positionX: Int
        get() = prefs.getInt(KEY_X, 0)
        set(value) = prefs.edit { putInt(KEY_X, value) }

    var positionY: Int
        get() = prefs.getInt(KEY_Y, DEFAULT_Y)
        set(value) = prefs.edit { putInt(KEY_Y, value) }

    private companion object {
        const val KEY_X = "card_x"
        const val KEY_Y = "card_y"
        const val DEFAULT_Y = 200
    }
}
