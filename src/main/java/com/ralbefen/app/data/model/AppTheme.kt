package com.ralbefen.app.data.model

/** The app's colour scheme: always light, always dark, or following the device setting. */
enum class AppTheme { LIGHT, DARK, SYSTEM }
