/*
 * Shared colours for the statistics screens. accentPurple is a fixed value. The other colours are
 * @Composable getters that read MaterialTheme on every access, so they follow the current theme
 * and can only be read during composition.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The statistics screens' colours; all but the accent follow the app theme. */
val accentPurple = Color(0xFF7C4DFF)

val statisticsBackground: Color @Composable get() = MaterialTheme.colorScheme.background
val statisticsSurface: Color @Composable get() = MaterialTheme.colorScheme.surface
val statisticsOnSurface: Color @Composable get() = MaterialTheme.colorScheme.onSurface
val statisticsOnSurfaceVariant: Color @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
val statisticsCardBorder: Color @Composable get() = MaterialTheme.colorScheme.outlineVariant
