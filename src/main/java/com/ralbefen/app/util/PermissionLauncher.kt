package com.ralbefen.app.util

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system's overlay permission screen for [activity] and, on return, calls the callback
 * that the main screen set, so it can read the permission again. Must be built before the activity starts.
 */
class PermissionLauncher(activity: ComponentActivity) {
    private var permissionUpdateCallback: (() -> Unit)? = null
    private val permissionHelper = PermissionHelper(activity.applicationContext)
    private val overlaySettings = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        permissionUpdateCallback?.invoke()
    }

    fun setPermissionUpdateCallback(callback: (() -> Unit)?) {
        permissionUpdateCallback = callback
    }

    fun requestOverlayPermission() {
        overlaySettings.launch(permissionHelper.overlayPermissionIntent())
    }
}
