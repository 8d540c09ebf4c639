/*
 * Returns a back-arrow icon button as a composable lambda, ready to pass into a slot parameter.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigate back icon button
 */
internal fun NavigateBackIcon(
    onNavigateBack: () -> Unit
): @Composable () -> Unit = {
    IconButton(onClick = onNavigateBack) {
        // AutoMirrored flips the arrow in right-to-left layouts.
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
    }
}
