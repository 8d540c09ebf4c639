/*
 * Runs CSV import and export through MainActivity with eight seeded categories, three of which
 * hold one card each. Import opens the picker, answers it with a cache file, waits for the preview
 * texts, chooses Langs as the target and confirms. Export chooses a scope in the dialog, answers
 * the save picker with an empty cache file and returns what the app wrote there. Comma and tab
 * files both import, and a row with an empty answer is reported by its row number. Exports use
 * CRLF line endings and quote fields that contain a comma.
 */
package com.ralbefen.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ralbefen.app.presentation.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CsvTest {
    /**
     * Seeding happens in the constructor, before the compose rule launches the activity.
     */
    init {
        seedCategory("Langs", "Cat?")
        seedCategory("Maths", "1+1?")
        listOf("Art", "Birds", "Cars", "Food", "Music").forEach { seedCategory(it) }
        seedCategory("Zoo", "Owl?")
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Writes text only when some is given; export passes none and lets the app fill the file.
     */
    private fun file(name: String, text: String? = null) = File(appContext.cacheDir, name).apply { text?.let(::writeText) }

    private fun importFile(content: String, vararg expected: String) {
        compose.waitForText("Import CSV").performClick()
        compose.waitForText("Pick CSV file").performClick()
        answerPicker(compose.activity, Intent().setData(Uri.fromFile(file("in.csv", content))))
        expected.forEach { compose.waitForText(it) }
        // Langs is chosen as the target, so both imports end up in that category.
        compose.waitForText("Langs").performScrollTo().performClick()
        compose.waitForText("Import").performScrollTo().performClick()
        compose.waitForText("Import finished")
        compose.waitForText("Done").performClick()
    }

    private fun export(choice: String, name: String): String {
        compose.waitForText("Export CSV").performClick()
        compose.waitForText("Export flashcards")
        // The dialog's entry, over the category list that shows the same name
        compose.onAllNodesWithText(choice, useUnmergedTree = true).onLast().performScrollTo().performClick()
        answerPicker(compose.activity, Intent().setData(Uri.fromFile(file(name))))
        // This is a substring match, because the message contains more than the word "Exported".
        compose.waitForText("Exported", substring = true)
        compose.waitForText("OK").performClick()
        return file(name).readText()
    }

    @Test
    fun importsQuotedTabSeparatedAndBadRowsThenExportsEachCategoryAndAll() {
        compose.waitForText("Flashcards").performScrollTo().performClick()
        // Counting the header as row 1, the empty-answer line is row 3.
        importFile(
            "question,answer\n\"Hello, world\",Hola\nEmpty,\n",
            "1 valid cards", "Question: Hello, world", "1 rows with errors", "Row 3: Empty answer"
        )
        // This file has no header and is tab-separated, and both rows import.
        importFile("Dog?\tPerro\nSun\tSol\n", "2 valid cards", "Question: Dog?")
        // Imported cards come after the three seeded ones, in file order.
        assertEquals(listOf("Cat?", "1+1?", "Owl?", "Hello, world", "Dog?", "Sun"), allCards().map { it.question })

        assertEquals(
            "question,answer,category\r\nCat?,A: Cat?,Langs\r\n\"Hello, world\",Hola,Langs\r\nDog?,Perro,Langs\r\nSun,Sol,Langs\r\n",
            export("Langs", "langs.csv")
        )
        assertEquals("question,answer,category\r\nOwl?,A: Owl?,Zoo\r\n", export("Zoo", "zoo.csv"))
        // Header plus 6 cards gives 7 lines; trim removes the last CRLF so no empty line is
        // counted.
        assertEquals(7, export("All categories", "all.csv").trim().lines().size)
    }
}
