package com.ralbefen.app.data.model

/** How the floating flashcard is coloured: like the app, or always light or dark. */
enum class FlashcardTheme { DEFAULT, LIGHT, DARK }
