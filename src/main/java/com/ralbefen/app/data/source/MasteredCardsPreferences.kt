package com.ralbefen.app.data.source

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Built only through its committed factory; no job of the app reads it. */
class MasteredCardsPreferences @Inject constructor(@ApplicationContext context: Context)
