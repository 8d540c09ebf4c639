/*
 * Stateless building blocks of the main screen: a coloured header, a dashboard of session figures,
 * the start/stop controls and the action cards that lead to other screens. All are driven by the
 * caller's flags and callbacks. Countdowns appear through formatCountdown as minutes and
 * zero-padded seconds. The controls pick one of four states in a fixed order of priority. The
 * settings card is the action card with fixed texts.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R

/** The app's name and motto on the primary colour. */
@Composable
fun ModernHeaderSection(modifier: Modifier = Modifier) {
    // background comes before padding, so the primary colour also fills the padded area.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = 20.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.home_header_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimary
        )
        Text(
            text = stringResource(R.string.home_header_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}

/** "m:ss" for a countdown in seconds. */
fun formatCountdown(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

/** The session's state, the number of active cards, the streak and the time to the next card. */
@Composable
fun StatusDashboard(
    isServiceActive: Boolean,
    activeFlashcardCount: Int,
    nextFlashcardCountdown: Int?,
    streakDays: Int,
    modifier: Modifier = Modifier
) {
    // Takes the caller's modifier as it is. Unlike the other cards here, it does not force full
    // width.
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.status_learning_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                // The status word is coloured primary while active and muted otherwise.
                Text(
                    text = stringResource(if (isServiceActive) R.string.status_active else R.string.status_inactive),
                    color = if (isServiceActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium
                )
            }
            // The figures share the row by equal weights: two columns normally, three while the
            // countdown shows.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Number and suffix are joined with a space in code, so number-then-word is the
                // order in every language.
                StatusFigure("$activeFlashcardCount ${stringResource(R.string.status_cards_suffix_text)}", stringResource(R.string.status_active_cards), Modifier.weight(1f))
                StatusFigure("$streakDays ${stringResource(R.string.status_days_text)}", stringResource(R.string.status_streak_days), Modifier.weight(1f))
                // Shown only while the service runs and a countdown value exists. For example, 125
                // seconds shows as 2:05.
                if (isServiceActive && nextFlashcardCountdown != null) {
                    StatusFigure(formatCountdown(nextFlashcardCountdown), stringResource(R.string.status_next_flashcard), Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * One figure over its label, both centred. maxLines = 1 keeps the value to a single line, while
 * the label may wrap.
 */
@Composable
private fun StatusFigure(value: String, label: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(text = label, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
    }
}

/**
 * Starts or stops the session: without active cards it leads to the cards, without the overlay
 * permission it asks for it.
 */
@Composable
fun LearningControls(
    isServiceActive: Boolean,
    nextFlashcardCountdown: Int?,
    activeFlashcardCount: Int,
    canStartLearning: Boolean,
    onStartLearning: () -> Unit,
    onStopLearning: () -> Unit,
    onRequestPermission: () -> Unit,
    onNavigateToSettings: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The branch order sets the priority. A running session always shows the stop control,
            // even with no active cards. The missing-cards prompt comes before the permission
            // prompt, so the permission is only asked for when there are cards to learn.
            when {
                isServiceActive -> {
                    // A null countdown during an active session shows the preparing text instead
                    // of a timer.
                    Text(
                        text = nextFlashcardCountdown?.let { stringResource(R.string.main_next_flashcard_in, formatCountdown(it)) }
                            ?: stringResource(R.string.main_preparing_next)
                    )
                    OutlinedButton(onClick = onStopLearning, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.learning_stop_button))
                    }
                }
                activeFlashcardCount == 0 -> {
                    Text(stringResource(R.string.learning_no_cards_title), fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.learning_no_cards_description), textAlign = TextAlign.Center)
                    Button(onClick = onNavigateToSettings, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.learning_no_cards_button))
                    }
                }
                // Reached only with the session stopped and at least one active card. The button
                // asks for the permission instead of starting.
                !canStartLearning -> {
                    Text(stringResource(R.string.learning_overlay_permission_warning), textAlign = TextAlign.Center)
                    Button(onClick = onRequestPermission, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.learning_grant_permission))
                    }
                }
                else -> Button(onClick = onStartLearning, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.learning_start_button))
                }
            }
        }
    }
}

/** A card of the main screen's actions; the description shows only on wide screens. */
@Composable
fun ResponsiveActionCard(
    title: String,
    subtitle: String,
    emoji: String,
    onClick: () -> Unit,
    isPrimary: Boolean,
    description: String,
    modifier: Modifier = Modifier,
    cardHeight: Dp,
    isCompact: Boolean
) {
    // The whole card is the click target. Primary cards use the primary container colour, the
    // others the default card colours.
    Card(
        onClick = onClick,
        modifier = modifier.height(cardHeight),
        colors = if (isPrimary) {
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        } else {
            CardDefaults.cardColors()
        }
    ) {
        // Compact mode narrows the padding and, further down, hides the description.
        Column(
            modifier = Modifier.fillMaxWidth().padding(if (isCompact) 10.dp else 14.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(text = emoji, style = MaterialTheme.typography.titleLarge)
            // Title and subtitle are kept to one line with an ellipsis, so they fit the fixed
            // cardHeight.
            Text(text = title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = subtitle, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty description hides the line even on wide screens. ResponsiveSettingsCard
            // passes an empty string, so its card never shows one.
            if (!isCompact && description.isNotEmpty()) {
                Text(text = description, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** The main screen's card to the app settings. */
@Composable
fun ResponsiveSettingsCard(
    onNavigateToSettings: () -> Unit,
    modifier: Modifier = Modifier,
    cardHeight: Dp,
    isCompact: Boolean
) {
    // Reuses the action card with fixed strings, the non-primary colours and no description, so
    // only the emoji, title and subtitle ever show.
    ResponsiveActionCard(
        title = stringResource(R.string.home_settings_title),
        subtitle = stringResource(R.string.home_settings_description),
        emoji = "⚙️",
        onClick = onNavigateToSettings,
        isPrimary = false,
        description = "",
        modifier = modifier,
        cardHeight = cardHeight,
        isCompact = isCompact
    )
}
