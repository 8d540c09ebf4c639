/*
 * Builds the support block of a settings list as a composable on LazyItemScope, stacking a
 * donation entry, a developer-contact entry and a rating entry with 12 dp spacers between them.
 * The donation entry only sets the caller-owned showDonationDialog state to true, so the caller
 * must show the dialog itself.
 */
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
        // remember keeps one lambda across recompositions, and it writes straight into the shared
        // MutableState the caller watches.
        val onClick = remember { { showDonationDialog.value = true } }
        
        SupportSettingItem(
            title = stringResource(R.string.settings_support_development_title),
            subtitle = stringResource(R.string.settings_support_development_subtitle),
            icon = Icons.Default.Favorite,
            onClick = onClick
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // Item de contactar al desarrollador
        ContactDeveloperItem(
            title = stringResource(R.string.settings_support_contact_title),
            subtitle = stringResource(R.string.settings_support_contact_subtitle),
            email = "developer@mail.example"
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // Keying the remembered handler below on this context rebuilds it whenever the
        // composition's context changes.
        val context = LocalContext.current
        
        // Opens the Play Store app, falling back to the store web page
        val rateOnClick = remember(context) {
            {
                // The running app's own package id is used, so the store opens this app's listing.
                val appPackageName = context.packageName
                try {
                    // startActivity throws when nothing handles the market scheme, which sends
                    // control to the web address.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (e: Exception) {
                    try {
                        // If no app opens the web address either, the exception is swallowed and
                        // the tap has no effect instead of crashing.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    } catch (e: Exception) {
                        // Do nothing
                    }
                }
            }
        }
        
        RateAppItem(
            title = stringResource(R.string.settings_support_rate_title),
            subtitle = stringResource(R.string.settings_support_rate_subtitle),
            onClick = rateOnClick
        )
    }
}
