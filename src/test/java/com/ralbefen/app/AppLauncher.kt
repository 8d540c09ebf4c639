/*
 * Follows the chain of activities the app opens at launch, then advances the main looper by about
 * two seconds so that the compositions settle. Each Compose root under the last activity's window
 * is walked for its texts and content descriptions, and the window is drawn into a bitmap saved as
 * a PNG. The launch.screenshot system property can override the path of that file.
 */
package com.ralbefen.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host, Robolectric, as a launcher would: the manifest's launcher activity
 * through its launch intent, then each activity it opens. Prints the texts the screen shows and
 * saves a screenshot (target/app-screen.png). Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        // The !! fails at once if the package has no launcher activity, since the launch cannot go
        // on without an intent.
        var intent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        var activity: Activity
        // setup drives each activity to resumed. Robolectric records the intent of any activity it
        // started, and the loop follows that intent, so activity ends as the last one opened.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("Started ${type.simpleName}")
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        // Twenty steps of 100 ms give the main looper about 2 seconds, so delayed posts run before
        // the screen is read.
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        composeRoots(root).forEach { compose ->
            compose.semanticsOwner.unmergedRootSemanticsNode.let { printTexts(it) }
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("launch.screenshot", "target/app-screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Searches the view tree depth-first and stops descending at a RootForTest.
     */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The tree is unmerged, so each node's own text and description are printed rather than only
     * the merged ones.
     */
    private fun printTexts(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  text: $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  icon: $it") }
        node.children.forEach { printTexts(it) }
    }
}
