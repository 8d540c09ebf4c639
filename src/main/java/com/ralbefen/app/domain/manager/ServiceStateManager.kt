package com.ralbefen.app.domain.manager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** What the timer service tells the screens: whether a session runs and the seconds to the next card. */
@Singleton
class ServiceStateManager @Inject constructor() {
    private val _isServiceActive = MutableStateFlow(false)
    val isServiceActive: StateFlow<Boolean> = _isServiceActive.asStateFlow()

    /** Seconds until the next card; null while a card is shown or no session runs. */
    private val _countdown = MutableStateFlow<Int?>(null)
    val countdown: StateFlow<Int?> = _countdown.asStateFlow()

    fun setServiceActive(active: Boolean) {
        _isServiceActive.value = active
        if (!active) _countdown.value = null
    }

    fun updateCountdown(seconds: Int?) {
        _countdown.value = seconds
    }
}
