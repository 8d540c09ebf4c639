/*
 * The app's navigation graph. String routes start at "main". The main screen leads to categories,
 * statistics and app settings. Categories lead to CSV import and to one category's flashcards, and
 * statistics leads to one category's details. Route arguments travel in the path. Every screen's
 * back action pops exactly one entry through one shared callback.
 */
package com.ralbefen.app.presentation.navigation

import android.net.Uri
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralbefen.app.presentation.screen.AppSettingsScreen
import com.ralbefen.app.presentation.screen.CategoryStatsDetailScreen
import com.ralbefen.app.presentation.screen.CsvImportScreen
import com.ralbefen.app.presentation.screen.FlashcardScreen
import com.ralbefen.app.presentation.screen.MainScreen
import com.ralbefen.app.presentation.screen.SettingsScreen
import com.ralbefen.app.presentation.screen.StatisticsScreen

/** The app's screens, from the main screen. */
@Composable
fun AppNavigation(navController: NavHostController, requestOverlayPermission: () -> Unit) {
    // One lambda serves every screen's back action. The Boolean returned by popBackStack is
    // dropped, so back on the start destination does nothing further here.
    val back: () -> Unit = { navController.popBackStack() }
    // MainActivity draws edge to edge: the screens stay clear of the system bars.
    NavHost(navController = navController, startDestination = "main", modifier = Modifier.safeDrawingPadding()) {
        composable("main") {
            MainScreen(
                onNavigateToSettings = { navController.navigate("categories") },
                onNavigateToStatistics = { navController.navigate("statistics") },
                onNavigateToAppSettings = { navController.navigate("app_settings") },
                onRequestOverlayPermission = requestOverlayPermission
            )
        }
        composable("categories") {
            SettingsScreen(
                onNavigateBack = back,
                onNavigateToCsvImport = { navController.navigate("csv_import") },
                onNavigateToFlashcards = { id, name -> navController.navigate("flashcards/$id/${Uri.encode(name)}") }
            )
        }
        composable(
            "flashcards/{categoryId}/{name}",
            listOf(navArgument("categoryId") { type = NavType.LongType }, navArgument("name") { type = NavType.StringType })
        ) {
            // Both arguments are declared above, so a matching route always carries an arguments
            // bundle, which `!!` relies on. A missing name becomes "".
            FlashcardScreen(it.arguments!!.getLong("categoryId"), it.arguments!!.getString("name").orEmpty(), onNavigateBack = back)
        }
        // CSV import takes no route arguments. It only gets the shared back action.
        composable("csv_import") { CsvImportScreen(onNavigateBack = back) }
        composable("statistics") {
            // The category id from StatisticsScreen goes into the path as is and is read back
            // below as a Long.
            StatisticsScreen(onNavigateBack = back, onOpenCategory = { navController.navigate("statistics/$it") })
        }
        // categoryId is typed LongType. A path segment that does not parse as a Long does not
        // match this route.
        composable("statistics/{categoryId}", listOf(navArgument("categoryId") { type = NavType.LongType })) {
            CategoryStatsDetailScreen(categoryId = it.arguments!!.getLong("categoryId"), onNavigateBack = back)
        }
        composable("app_settings") { AppSettingsScreen(onNavigateBack = back) }
    }
}
