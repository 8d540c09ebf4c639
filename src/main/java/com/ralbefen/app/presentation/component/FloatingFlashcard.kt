/*
 * Renders one flashcard for the floating window: a draggable header row, the question with an
 * optional image decoded from a file path, and a reveal step. After reveal, the answer replaces
 * the show button. Then canBeAnswered decides whether right/wrong buttons report through onAnswer
 * or a single OK closes the card. Moving the window is left to the caller, which receives drag
 * deltas in whole pixels through onDrag and the end of each gesture through onDragEnd.
 */
package com.ralbefen.app.presentation.component

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R

/**
 * The floating card: the question, then the answer on request, marked right or wrong. Dragging
 * the top row moves the window.
 */
@Composable
fun FloatingFlashcard(
    question: String,
    answer: String,
    categoryName: String?,
    imagePath: String?,
    canBeAnswered: Boolean,
    onAnswer: (Boolean) -> Unit,
    onDrag: (Int, Int) -> Unit,
    onDragEnd: () -> Unit,
    onClose: () -> Unit
) {
    // Not keyed on question, so a new question does not reset it. It returns to false only when
    // this composable leaves composition and enters it again.
    var revealed by remember { mutableStateOf(false) }
    ElevatedCard(modifier = Modifier.width(300.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
                    // Keyed on Unit, the detector starts once and keeps the onDrag and onDragEnd
                    // values from the first composition.
                    detectDragGestures(onDragEnd = onDragEnd) { change, amount ->
                        change.consume()
                        // Each event's delta is in pixels and is truncated toward zero, so a move
                        // of 2.7 px sends 2. Consuming the change keeps the event from other
                        // pointer handlers.
                        onDrag(amount.x.toInt(), amount.y.toInt())
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a category name the app's name fills the header. weight(1f) pushes the
                // close button to the end of the row.
                Text(
                    text = categoryName ?: stringResource(R.string.app_name),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.weight(1f)
                )
                IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = "Close") }
            }
            Text(text = question, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // Decoded during composition, but again only when imagePath changes. A null path, or a
            // file that decodeFile cannot read and returns null for, shows no image.
            remember(imagePath) { imagePath?.let(BitmapFactory::decodeFile) }?.let { bitmap ->
                Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.flashcard_image), modifier = Modifier.heightIn(max = 160.dp))
            }
            if (!revealed) {
                Button(onClick = { revealed = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.flashcard_show_answer))
                }
            } else {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Text(text = answer, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyLarge)
                }
                // canBeAnswered chooses between recording an answer and simply dismissing. On the
                // dismiss path onAnswer is never called.
                if (canBeAnswered) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Wrong is outlined and right is filled, and each takes half the row by
                        // equal weight.
                        OutlinedButton(onClick = { onAnswer(false) }, modifier = Modifier.weight(1f)) {
                            Icon(Icons.Default.Close, contentDescription = "Wrong")
                        }
                        Button(onClick = { onAnswer(true) }, modifier = Modifier.weight(1f)) {
                            Icon(Icons.Default.Check, contentDescription = "Right")
                        }
                    }
                } else {
                    Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dialog_ok)) }
                }
            }
        }
    }
}
