/*
 * Drives the real MainActivity through Compose semantics to cover a new user's work with
 * categories and cards. The user creates, filters, renames and deletes categories, then adds three
 * cards, one of them with an image answered through the picker helper. One answer is then edited
 * and one card is switched off. Every helper waits for text before acting, because screen updates
 * arrive asynchronously. The final checks read the database for the stored image bytes and the
 * saved answers, then go back twice to check the main screen's count.
 */
package com.ralbefen.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import com.ralbefen.app.presentation.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Robolectric lay out real text, which the single-line check on the
 * active-cards label needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoriesAndFlashcardsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Finds an editable node by the text it currently shows, either its label or its value, and
     * replaces any existing content.
     */
    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field)).performTextReplacement(text)

    /**
     * Waiting for the new name means the next step starts only once the list shows the category.
     */
    private fun addCategory(name: String) {
        compose.waitForText("Add category").performClick()
        type("Category name", name)
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForText(name)
    }

    /**
     * The answer is always "A: " plus the question, and the final assertion on saved answers
     * depends on that.
     */
    private fun addCard(question: String, image: Uri? = null) {
        compose.waitForText("Add flashcard").performClick()
        type("Question", question)
        type("Answer", "A: $question")
        if (image != null) {
            compose.onNodeWithText("Add image").performClick()
            // The picker request must use ACTION_GET_CONTENT, and "Remove image" appearing
            // confirms the image was attached.
            assertEquals(Intent.ACTION_GET_CONTENT, answerPicker(compose.activity, Intent().setData(image)).action)
            compose.waitForText("Remove image")
        }
        compose.onNodeWithText("Add").performClick()
        compose.waitForText(question)
    }

    @Test
    fun newUserCreatesSearchesRenamesDeletesCategoriesAndManagesCards() {
        compose.waitForText("Flashcards").performScrollTo().performClick()
        compose.waitForText("No categories yet")
        addCategory("Animals")
        addCategory("Plants")

        // "pla" matches only Plants, so Animals must disappear from the list.
        compose.onNode(hasSetTextAction() and hasText("Search categories")).performTextInput("pla")
        compose.waitUntil { compose.onAllNodes(hasText("Animals")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Plants").assertExists()
        // After typing, the field shows "pla", so that text is what locates it for clearing.
        compose.onNode(hasSetTextAction() and hasText("pla")).performTextReplacement("")

        compose.waitForText("Animals")
        // Index 1 is the second of the two category rows, Plants, which is then renamed to Trees.
        compose.onAllNodesWithContentDescription("Edit category")[1].performClick()
        type("Category name", "Trees")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForText("Trees")
        // After the rename, the second row is Trees.
        compose.onAllNodesWithContentDescription("Delete category")[1].performClick()
        compose.waitForText("Delete the category \"Trees\"?")
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil { compose.onAllNodes(hasText("Trees")).fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Animals").performClick()
        compose.waitForText("No flashcards")
        // The three bytes written here are compared later against the file stored for the card.
        val picture = File(appContext.cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        addCard("Cat?", Uri.fromFile(picture))
        addCard("Dog?")
        addCard("Cow?")
        val layout = mutableListOf<TextLayoutResult>()
        // Reads the label's text layout so the test can assert that it fits on one line.
        compose.waitForText("3 of 3 active").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        assertEquals(1, layout.single().lineCount)
        // Index 1 is Dog?, whose answer becomes Woof, matching the middle entry of the answer list
        // checked below.
        compose.onAllNodesWithContentDescription("Edit flashcard")[1].performClick()
        type("Answer", "Woof")
        compose.onNodeWithText("Save").performClick()
        compose.waitForText("Woof")
        // Turning one card's toggle off drops the active count from 3 of 3 to 2 of 3.
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.waitForText("2 of 3 active")

        val cards = allCards()
        // The stored image path must hold exactly the bytes of the picked file.
        assertTrue(File(cards.single { it.question == "Cat?" }.imagePath!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals(listOf("A: Cat?", "Woof", "A: Cow?"), cards.map { it.answer })
        // Two back presses leave the card list and then the category list; the main screen then
        // counts only the 2 active cards.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("2 cards")
    }
}
