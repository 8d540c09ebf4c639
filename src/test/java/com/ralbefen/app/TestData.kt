package com.ralbefen.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Opens the app's own database file beside the app, for setting up and checking what the app did. */
fun <T> withDatabase(block: suspend AppDatabase.() -> T): T {
    val db = Room.databaseBuilder(appContext, AppDatabase::class.java, "floating_learning.db").allowMainThreadQueries().build()
    return try {
        runBlocking { db.block() }
    } finally {
        db.close()
    }
}

/** A category with cards of the given questions (answers "A: question"); returns its id. */
fun seedCategory(name: String, vararg questions: String, active: Boolean = true): Long = withDatabase {
    val id = categoryDao().insert(CategoryEntity(name = name))
    questions.forEach { flashcardDao().insert(FlashcardEntity(categoryId = id, question = it, answer = "A: $it", isActive = active)) }
    id
}

fun allCards(): List<FlashcardEntity> = withDatabase { flashcardDao().getAll() }

/** Waits until a node shows [text] (or, with [substring], a text holding it) (room queries and flows answer on other threads), then returns it. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000): SemanticsNodeInteraction {
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text, substring, useUnmergedTree = true)[0]
}

/** The rows of the open language dialog. */
fun ComposeTestRule.languageOptions(): List<String> = onAllNodes(isSelectable() and hasAnyAncestor(isDialog())).fetchSemanticsNodes()
    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Runs the main looper's clock forward, as time passes on a device. */
fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Robolectric records started services instead of running them: this waits for the app to start
 * one of [type] (other starts are passed over) and runs it.
 */
fun <T : Service> runStartedService(type: Class<T>): T {
    val started = shadowOf(appContext as Application)
    var intent: Intent? = null
    waitFor { intent = generateSequence { started.nextStartedService }.firstOrNull { it.component?.className == type.name }; intent != null }
    return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
}

/** Lets the main looper and the database's threads run until [condition] holds. */
fun waitFor(condition: () -> Boolean) {
    repeat(300) {
        if (condition()) return
        passTime(50)
        Thread.sleep(10)
    }
    error("Condition not met")
}

/** The floating card's window: the ComposeView that OverlayService added to the window manager. */
fun overlayWindow(): View? = Shadow.extract<ShadowWindowManagerImpl>(appContext.getSystemService(WindowManager::class.java))
    .views.firstOrNull { it is ComposeView }

/** Waits for what shows [label] (a text or an icon's description) in a window that the compose test rule doesn't list. */
fun ComposeTestRule.waitForInWindow(window: View, label: String): SemanticsNode {
    val root = (window as ViewGroup).getChildAt(0) as RootForTest
    fun find() = root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    }
    // The rule's clock drives every composition, this window's too.
    waitUntil(10_000) { mainClock.advanceTimeByFrame(); find() != null }
    return find()!!
}

/** Taps it as an accessibility service would: through the node's click action. */
fun ComposeTestRule.tapInWindow(window: View, label: String) {
    waitForInWindow(window, label).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Answers the activity that [activity] started for a result (a system picker) with [data]. */
fun answerPicker(activity: Activity, data: Intent): Intent {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    return request.intent
}
