/*
 * Hosts the Compose UI. onCreate creates the permission helper before setContent. The composition
 * then reads the theme setting and resolves it to a dark flag. It re-applies the system bar styles
 * each time that flag changes, and renders the themed navigation graph with a callback that asks
 * for overlay permission.
 */
package com.ralbefen.app.presentation.screen

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.presentation.navigation.AppNavigation
import com.ralbefen.app.presentation.theme.FloatingLearningTheme
import com.ralbefen.app.util.PermissionLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Single Activity that hosts the whole Compose UI. Injects the shared
 * [SettingsRepository] so it can react to theme changes to update the
 * system bar appearance.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Filled by Hilt during super.onCreate, so it must not be read before that call.
     */
    @Inject lateinit var settingsManager: SettingsRepository

    lateinit var permissionHandler: PermissionLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setContent so the remembered callback below never sees it uninitialized.
        permissionHandler = PermissionLauncher(this)

        setContent {
            // Collecting as state recomposes this block whenever the repository emits a new theme.
            val theme = settingsManager.appTheme.collectAsState().value
            val darkTheme = when (theme) {
                AppTheme.LIGHT -> false
                AppTheme.DARK -> true
                // SYSTEM follows the device setting, so switching device dark mode changes
                // darkTheme too.
                AppTheme.SYSTEM -> isSystemInDarkTheme()
            }

            // keep the system bar icons contrasting with the theme
            LaunchedEffect(darkTheme) { updateSystemBars(darkTheme) }

            FloatingLearningTheme(theme = theme) {
                val navController = rememberNavController()
                val requestPermission =
                    remember(this) { { permissionHandler.requestOverlayPermission() } }
                AppNavigation(
                    navController = navController,
                    requestOverlayPermission = requestPermission
                )
            }
        }
    }

    /** Choose light/dark system-bar icons to match the resolved theme. */
    private fun updateSystemBars(darkTheme: Boolean) {
        // The lambda passed to auto decides whether the bars use dark styling; transparent scrims
        // are used for both modes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { darkTheme },
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { darkTheme },
        )
    }
}
