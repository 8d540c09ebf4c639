package com.ralbefen.app.presentation.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R

/**
 * Sección de apoyo y soporte
 */
@Composable
fun LazyItemScope.AppSettingsSupportItem(
    showDonationDialog: MutableState<Boolean>
) {
    AppSettingsSection(
        title = stringResource(R.string.settings_support_title),
        subtitle = stringResource(R.string.settings_support_subtitle)
    ) {
        val title = stringResource(R.string.settings_support_development_title)
        val subtitle = stringResource(R.string.settings_support_development_subtitle)
        // Remembered so the same click lambda is passed on each recomposition; it keeps the state
        // object seen on first composition.
        val onClick = remember { { showDonationDialog.value = true } }
        
        SupportSettingItem(
            title = title,
            subtitle = subtitle,
            icon = Icons.Default.Favorite,
            onClick = onClick
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        val contactTitle = stringResource(R.string.settings_support_contact_title)
        val contactSubtitle = stringResource(R.string.settings_support_contact_subtitle)
        val contactEmail = "developer@mail.example"
        
        // Item de contactar al desarrollador
        ContactDeveloperItem(
            title = contactTitle,
            subtitle = contactSubtitle,
            email = contactEmail
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // Read during composition because the click lambda runs outside it and cannot read
        // composition locals itself.
        val context = LocalContext.current
        
        val rateTitle = stringResource(R.string.settings_support_rate_title)
        val rateSubtitle = stringResource(R.string.settings_support_rate_subtitle)
        
        // Opens the Play Store app, falling back to the store web page
        val rateOnClick = remember(context) {
            {
                val appPackageName = context.packageName
                // Any exception from the store intent, such as no app handling the market scheme,
                // falls through to the web page; if neither opens, the tap does nothing.
                try {
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse("market://details?id=$appPackageName")
                    context.startActivity(marketIntent)
                } catch (e: Exception) {
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    try {
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                        // Do nothing
                    }
                }
            }
        }
        
        RateAppItem(
            title = rateTitle,
            subtitle = rateSubtitle,
            onClick = rateOnClick
        )
    }
}
