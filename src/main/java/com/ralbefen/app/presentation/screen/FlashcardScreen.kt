/*
 * Shows one category's cards from the view model's flashcards flow, where null means still
 * loading, an empty list gives an empty-state card, and otherwise a list appears with bulk on and
 * off buttons and a row per card. Two pieces of local state drive the dialogs: editing holds the
 * card open in FlashcardEditDialog and deleting holds the card awaiting confirmation. On save, a
 * card with id 0 goes to addFlashcard and any other card goes to updateFlashcard. Each row reports
 * switch, edit and delete actions back through callbacks, so FlashcardRow keeps no state of its
 * own. ImageThumbnail decodes a stored image path and draws nothing when there is none.
 */
package com.ralbefen.app.presentation.screen

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.presentation.component.EmptyStateCard
import com.ralbefen.app.presentation.viewmodel.FlashcardViewModel

/** The cards of one category: add, edit, delete, and switch them on or off for learning. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashcardScreen(
    categoryId: Long,
    categoryName: String,
    onNavigateBack: () -> Unit,
    viewModel: FlashcardViewModel = hiltViewModel()
) {
    // Keyed on categoryId, so the load runs on entry and again only if the screen is shown for
    // another category; recomposition alone does not repeat it.
    LaunchedEffect(categoryId) { viewModel.loadCategory(categoryId) }
    // Reading the flow through a delegate makes this screen recompose whenever a new list arrives.
    val flashcards by viewModel.flashcards.collectAsState()
    // The card being edited; a new card while its id is 0.
    var editing by remember { mutableStateOf<FlashcardEntity?>(null) }
    // The card whose delete confirmation is open; null hides the dialog.
    var deleting by remember { mutableStateOf<FlashcardEntity?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(categoryName) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.flashcard_back_button))
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = { editing = FlashcardEntity(categoryId = categoryId, question = "", answer = "") },
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                text = { Text(stringResource(R.string.flashcard_management_add_button)) }
            )
        }
    ) { padding ->
        val cards = flashcards
        // The three cases are checked in order: null before the first load, then an empty
        // category, then the list. The null check must come first so the later branches can use
        // cards as a non-null list.
        when {
            cards == null -> Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Text(stringResource(R.string.flashcard_management_loading))
            }
            // Its button opens the same dialog as the floating button, with a new card whose
            // question and answer are empty.
            cards.isEmpty() -> EmptyStateCard(
                title = stringResource(R.string.flashcard_management_empty_title),
                description = stringResource(R.string.flashcard_management_empty_description),
                buttonText = stringResource(R.string.flashcard_management_empty_button),
                onButtonClick = { editing = FlashcardEntity(categoryId = categoryId, question = "", answer = "") },
                icon = Icons.Default.Add,
                modifier = Modifier.padding(padding).padding(16.dp)
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 8.dp, bottom = 80.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The first lazy item is a header above the cards, so the key function below
                // applies only to the card rows.
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Counts active cards against all cards, for example 3 of 5 when two are
                        // switched off; both numbers come from the current list.
                        Text(stringResource(R.string.bulk_action_active_count, cards.count { it.isActive }, cards.size))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Bulk changes are passed by category id, not as a list of the cards
                            // currently shown.
                            OutlinedButton(onClick = { viewModel.setAllActive(categoryId, true) }) { Text(stringResource(R.string.shared_enable_all)) }
                            OutlinedButton(onClick = { viewModel.setAllActive(categoryId, false) }) { Text(stringResource(R.string.shared_disable_all)) }
                        }
                    }
                }
                // Card ids are the keys, so each row stays tied to its own card when cards are
                // added, removed or reordered.
                items(cards, key = { it.id }) { card ->
                    FlashcardRow(card, onActiveChange = { viewModel.setActive(card, it) }, onEdit = { editing = card }, onDelete = { deleting = card })
                }
            }
        }
    }

    // The dialog is shown only while a card is held. Every outcome clears editing, which removes
    // the dialog and drops its local fields, so the next open starts again from the card. A new
    // card is added without the removeImage flag.
    editing?.let { card ->
        FlashcardEditDialog(
            card = card,
            onDismiss = { editing = null },
            onSave = { question, answer, image, removeImage ->
                if (card.id == 0L) viewModel.addFlashcard(categoryId, question, answer, image)
                else viewModel.updateFlashcard(card, question, answer, image, removeImage)
                editing = null
            }
        )
    }
    // Confirming deletes the card and closes the dialog; dismissing or cancelling only clears
    // deleting.
    deleting?.let { card ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.delete_flashcard_title)) },
            text = { Text(stringResource(R.string.delete_flashcard_message)) },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteFlashcard(card); deleting = null }) { Text(stringResource(R.string.delete_flashcard_confirm)) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.delete_flashcard_cancel)) } }
        )
    }
}

/**
 * The switch shows card.isActive and reports changes through onActiveChange without keeping its
 * own copy, so it moves only when a changed card value arrives.
 */
@Composable
private fun FlashcardRow(card: FlashcardEntity, onActiveChange: (Boolean) -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the text column take whatever width the switch and the two icons
            // leave.
            Column(modifier = Modifier.weight(1f)) {
                Text(card.question, fontWeight = FontWeight.SemiBold)
                Text(card.answer, style = MaterialTheme.typography.bodySmall)
                ImageThumbnail(card.imagePath)
            }
            Switch(checked = card.isActive, onCheckedChange = onActiveChange)
            IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit_flashcard_title)) }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete_flashcard_title)) }
        }
    }
}

@Composable
private fun ImageThumbnail(path: String?) {
    // Decoding is remembered per path, so a file is read once rather than on every recomposition.
    // A null path, or a file BitmapFactory can't decode, yields null, and the early return then
    // draws nothing.
    val bitmap = remember(path) { path?.let(BitmapFactory::decodeFile) } ?: return
    Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.flashcard_image), modifier = Modifier.size(64.dp))
}

/** Question, answer and an optional image picked through the system picker. */
@Composable
private fun FlashcardEditDialog(
    card: FlashcardEntity,
    onDismiss: () -> Unit,
    onSave: (question: String, answer: String, image: Uri?, removeImage: Boolean) -> Unit
) {
    // The fields start from the card and then live only inside the dialog; the card itself changes
    // only through onSave.
    var question by remember { mutableStateOf(card.question) }
    var answer by remember { mutableStateOf(card.answer) }
    // image is a newly picked picture and removeImage asks to drop the stored one. They are kept
    // apart so onSave can tell keeping, replacing and removing the image from one another.
    var image by remember { mutableStateOf<Uri?>(null) }
    var removeImage by remember { mutableStateOf(false) }
    // A null uri, as when the picker is closed without a choice, changes nothing; a real pick
    // cancels an earlier remove.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            image = uri
            removeImage = false
        }
    }
    val isNew = card.id == 0L
    // For example, a card with a stored path and no changes has an image. After Remove, image is
    // null and removeImage is true, so hasImage turns false and the Add button returns. Picking a
    // picture again sets hasImage to true.
    val hasImage = image != null || (card.imagePath != null && !removeImage)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (isNew) R.string.add_flashcard_dialog_title else R.string.edit_flashcard_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = question,
                    onValueChange = { question = it },
                    label = { Text(stringResource(R.string.flashcard_question_label)) },
                    placeholder = { Text(stringResource(R.string.flashcard_question_placeholder)) }
                )
                OutlinedTextField(
                    value = answer,
                    onValueChange = { answer = it },
                    label = { Text(stringResource(R.string.flashcard_answer_label)) },
                    placeholder = { Text(stringResource(R.string.flashcard_answer_placeholder)) }
                )
                Text(stringResource(R.string.add_image_optional), style = MaterialTheme.typography.labelMedium)
                // Only the stored image is previewed, and only while no new picture is picked and
                // no removal is pending.
                if (image == null && !removeImage) ImageThumbnail(card.imagePath)
                if (hasImage) {
                    // Remove clears a pending pick as well as marking the stored image for
                    // removal.
                    OutlinedButton(onClick = { image = null; removeImage = true }) { Text(stringResource(R.string.remove_image)) }
                } else {
                    // The MIME filter limits the system picker to images.
                    OutlinedButton(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.add_image)) }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onSave(question, answer, image, removeImage) },
                enabled = question.isNotBlank() && answer.isNotBlank()
            ) { Text(stringResource(if (isNew) R.string.add_flashcard_dialog_confirm else R.string.edit_flashcard_dialog_confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } }
    )
}
