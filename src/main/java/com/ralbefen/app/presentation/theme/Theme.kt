/*
 * Maps the app's AppTheme choice onto one of two fixed Material colour schemes. Only the four
 * listed roles are set; every other role keeps Material's light or dark default. Under SYSTEM,
 * isSystemInDarkTheme is read during composition, so a device mode change recomposes with the
 * other scheme.
 */
package com.ralbefen.app.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralbefen.app.data.model.AppTheme

private val LightColors = lightColorScheme(
    primary = Color(0xFF5B3FD1),
    secondary = Color(0xFF00897B),
    background = Color(0xFFF7F5FC),
    surface = Color(0xFFFFFFFF)
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFC5B6FF),
    secondary = Color(0xFF80CBC4),
    background = Color(0xFF15131C),
    surface = Color(0xFF201D29)
)

/** The app's Material theme in the colours that [theme] picks; SYSTEM follows the device. */
@Composable
fun FloatingLearningTheme(theme: AppTheme, content: @Composable () -> Unit) {
    val dark = when (theme) {
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
        AppTheme.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
