package com.ralbefen.app.service

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject

/** The view-model store of the floating card's window, which has no activity to own one. */
class ViewModelStoreManager @Inject constructor() : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    fun clear() = viewModelStore.clear()
}
