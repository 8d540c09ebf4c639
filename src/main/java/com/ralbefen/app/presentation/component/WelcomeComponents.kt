/*
 * Two stateless building blocks for onboarding. WelcomeStepCard stacks an optional star icon, a
 * title, the caller's content, a full-width main button and an optional outlined second button in
 * one card. PermissionStatusIndicator shows one coloured row that switches icon, colour and text
 * together on a single flag. All text and actions come from the caller, so nothing here remembers
 * state.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One onboarding step: its title and content, a main button and an optional second one. */
@Composable
fun WelcomeStepCard(
    title: String,
    content: @Composable () -> Unit,
    buttonText: String,
    onButton: () -> Unit,
    showIcon: Boolean,
    secondaryButtonText: String? = null,
    onSecondaryButton: (() -> Unit)? = null
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // spacedBy(12.dp) puts the same gap between every child, whether or not the icon and
        // second button are present.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon is decorative (no content description), so screen readers start at the
            // title.
            if (showIcon) {
                Icon(Icons.Default.Star, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.primary)
            }
            Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            content()
            Button(onClick = onButton, modifier = Modifier.fillMaxWidth()) { Text(buttonText) }
            // The second button needs both its text and its callback. If either one is null, no
            // button is drawn.
            if (secondaryButtonText != null && onSecondaryButton != null) {
                OutlinedButton(onClick = onSecondaryButton, modifier = Modifier.fillMaxWidth()) { Text(secondaryButtonText) }
            }
        }
    }
}

/** A green tick with [grantedText], or an amber warning with [requiredText]. */
@Composable
fun PermissionStatusIndicator(isGranted: Boolean, grantedText: String, requiredText: String) {
    // Fixed colours, not theme colours, so the green and the amber look the same in light and dark
    // themes.
    val color = if (isGranted) Color(0xFF2E7D32) else Color(0xFFE65100)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // No content description on the icon, because the text beside it already states the
        // status.
        Icon(if (isGranted) Icons.Default.CheckCircle else Icons.Default.Warning, contentDescription = null, tint = color)
        Text(if (isGranted) grantedText else requiredText, color = color, fontWeight = FontWeight.Medium)
    }
}
