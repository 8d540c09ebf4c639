/*
 * Lets the user pick a learning interval from preset values or type a custom number of seconds,
 * and hands the chosen value to onIntervalSelected. The preset choice and the custom text are
 * local state, and a null selection means the custom row is chosen. parseCustomInterval drives
 * both the error display and the value sent on confirm. Confirm stays disabled while the custom
 * row is chosen with empty or invalid text.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.ralbefen.app.R

/** The shortest custom interval, in seconds. */
const val MIN_CUSTOM_INTERVAL_SECONDS = 10

/** A custom interval as typed: whole seconds, at least [MIN_CUSTOM_INTERVAL_SECONDS]; else null. */
fun parseCustomInterval(text: String): Int? = text.trim().toIntOrNull()?.takeIf { it >= MIN_CUSTOM_INTERVAL_SECONDS }

/** Picks the learning interval among [availableIntervals] (seconds) or a custom number of seconds. */
@Composable
fun IntervalSelectionDialog(
    availableIntervals: List<Int>,
    onIntervalSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts on the first preset. With an empty list the initial null selects the custom row.
    // remember has no key, so a changed list does not reset the choice.
    var selected by remember { mutableStateOf<Int?>(availableIntervals.firstOrNull()) }
    var custom by remember { mutableStateOf("") }
    val customSelected = selected == null
    // Parsed on every recomposition, so the error and the enabled state follow each keystroke. For
    // example, "5" gives null because it is below 10, " 30 " gives 30, and "1.5" gives null.
    val customValue = parseCustomInterval(custom)
    // Confirm sends the selected preset, or the parsed custom value when none is selected. The
    // enabled flag keeps that value from being null while the button can be pressed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.interval_dialog_title)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.interval_dialog_description))
                availableIntervals.forEach { seconds ->
                    Row(
                        modifier = Modifier.selectable(selected = selected == seconds, onClick = { selected = seconds }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = selected == seconds, onClick = { selected = seconds })
                        // Presets are in seconds but shown as whole minutes by integer division,
                        // so 90 reads as 1 and any preset under 60 reads as 0.
                        Text(stringResource(R.string.interval_minutes, seconds / 60))
                    }
                }
                Row(
                    modifier = Modifier.selectable(selected = customSelected, onClick = { selected = null }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The custom text is never cleared, so switching back to this row brings back
                    // what was typed earlier.
                    RadioButton(selected = customSelected, onClick = { selected = null })
                    Text(stringResource(R.string.interval_custom))
                }
                if (customSelected) {
                    // isError only shows for non-empty text, so an empty field is not marked as an
                    // error even though confirm stays disabled.
                    OutlinedTextField(
                        value = custom,
                        onValueChange = { custom = it },
                        label = { Text(stringResource(R.string.interval_custom_hint)) },
                        isError = custom.isNotEmpty() && customValue == null,
                        supportingText = if (custom.isNotEmpty() && customValue == null) {
                            { Text(stringResource(R.string.interval_invalid)) }
                        } else null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { (selected ?: customValue)?.let(onIntervalSelected) },
                enabled = !customSelected || customValue != null
            ) { Text(stringResource(R.string.interval_dialog_confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.interval_dialog_cancel)) } }
    )
}
