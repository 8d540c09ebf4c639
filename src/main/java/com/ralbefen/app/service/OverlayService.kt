/*
 * Shows one card in a window over other apps: the card SrsUseCase picks, or a fixed welcome card
 * when started with ACTION_DEMO. The window is a ComposeView added through WindowManager, with
 * this service as its lifecycle and saved-state owner and ViewModelStoreManager as its view-model
 * store. Answering records the answer and the streak activity and then calls finish. finish
 * removes the window, clears the view models, starts the session or resumes the timer, and stops
 * this service. cardView marks the one window that can be shown, and starts that come while it is
 * set are ignored.
 */
package com.ralbefen.app.service

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ralbefen.app.R
import com.ralbefen.app.data.dao.CategoryDao
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.data.source.FlashcardUiPreferences
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.domain.usecase.SrsUseCase
import com.ralbefen.app.presentation.component.FloatingFlashcard
import com.ralbefen.app.presentation.theme.FloatingLearningTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Shows one flashcard in a floating window over other apps. Answering or closing it removes the
 * window and lets the timer count the next interval; the demo card starts the session instead.
 */
@AndroidEntryPoint(LifecycleService::class)
class OverlayService : Hilt_OverlayService(), SavedStateRegistryOwner {
    @Inject lateinit var srsUseCase: SrsUseCase
    @Inject lateinit var simpleStreakUseCase: SimpleStreakUseCase
    @Inject lateinit var flashcardRepository: FlashcardRepository
    @Inject lateinit var categoryDao: CategoryDao
    @Inject lateinit var settingsManager: SettingsRepository
    @Inject lateinit var flashcardUiPreferences: FlashcardUiPreferences
    @Inject lateinit var viewModelStoreManager: ViewModelStoreManager
    @Inject lateinit var learningServiceManager: LearningServiceManager

    /**
     * The controller must be attached and restored while the lifecycle is still INITIALIZED, which
     * is why onCreate does both before super.onCreate.
     */
    private val savedStateController = SavedStateRegistryController.create(this)
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /**
     * lazy, because a field initializer runs before the service has a base context from which to
     * get system services.
     */
    private val windowManager by lazy { getSystemService(WindowManager::class.java) }
    /**
     * Non-null exactly while a card window is added.
     */
    private var cardView: ComposeView? = null

    override fun onCreate() {
        savedStateController.performAttach()
        savedStateController.performRestore(null)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A second start while a card is shown leaves that card in place. START_NOT_STICKY keeps
        // the system from recreating this service after a kill.
        if (cardView != null) return START_NOT_STICKY
        // The demo card has no entity, so show gets null for the card and its category, and the
        // texts come from resources.
        if (intent?.action == ACTION_DEMO) {
            settingsManager.isFirstDemoShown = true
            show(null, null, getString(R.string.demo_welcome_question), getString(R.string.demo_welcome_answer))
        } else {
            lifecycleScope.launch {
                val card = srsUseCase.getNextFlashcard()
                // With no card due, finish runs as it does after a normal card, so the timer
                // counts another interval.
                if (card == null) {
                    finish(demo = false)
                } else {
                    // The category name is null if the card's category no longer exists.
                    show(card, categoryDao.getById(card.categoryId)?.name, card.question, card.answer)
                }
            }
        }
        return START_NOT_STICKY
    }

    private fun show(card: FlashcardEntity?, categoryName: String?, question: String, answer: String) {
        // WRAP_CONTENT sizes the window to the card, TYPE_APPLICATION_OVERLAY needs the overlay
        // permission, and FLAG_NOT_FOCUSABLE leaves key input to the app below.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With TOP|START gravity, x and y are offsets from the screen's top-left corner,
            // restored from the last finished drag.
            gravity = Gravity.TOP or Gravity.START
            x = flashcardUiPreferences.positionX
            y = flashcardUiPreferences.positionY
        }
        val view = ComposeView(this)
        // A ComposeView outside an activity has no owners to find in its view tree, so they are
        // set here before setContent.
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
        view.setViewTreeViewModelStoreOwner(viewModelStoreManager)
        view.setContent {
            // DEFAULT follows the app's theme, while LIGHT and DARK override it for the card only.
            val theme = when (settingsManager.flashcardTheme.value) {
                FlashcardTheme.DEFAULT -> settingsManager.appTheme.value
                FlashcardTheme.LIGHT -> AppTheme.LIGHT
                FlashcardTheme.DARK -> AppTheme.DARK
            }
            FloatingLearningTheme(theme = theme) {
                // A null card is the demo: it cannot be answered, and closing it passes demo =
                // true to finish. Drags move the window live and save the position only when the
                // drag ends.
                FloatingFlashcard(
                    question = question,
                    answer = answer,
                    categoryName = categoryName,
                    imagePath = card?.imagePath,
                    canBeAnswered = card != null,
                    onAnswer = { correct -> if (card != null) answer(card, correct) },
                    onDrag = { dx, dy ->
                        params.x += dx
                        params.y += dy
                        windowManager.updateViewLayout(view, params)
                    },
                    onDragEnd = {
                        flashcardUiPreferences.positionX = params.x
                        flashcardUiPreferences.positionY = params.y
                    },
                    onClose = { finish(demo = card == null) }
                )
            }
        }
        windowManager.addView(view, params)
        cardView = view
    }

    private fun answer(card: FlashcardEntity, correct: Boolean) {
        lifecycleScope.launch {
            // The card may have been edited while it was shown.
            srsUseCase.recordAnswer(flashcardRepository.getFlashcard(card.id) ?: card, correct)
            simpleStreakUseCase.recordActivity()
            finish(demo = false)
        }
    }

    /** Removes the card; after the demo the session starts, otherwise the timer resumes. */
    private fun finish(demo: Boolean) {
        // After finish sets cardView to null, the later onDestroy finds no window to remove.
        cardView?.let(windowManager::removeView)
        cardView = null
        // The card's view models end with its window, so the next card's window starts with new
        // ones.
        viewModelStoreManager.clear()
        // startLearning without an argument keeps the interval already stored in the settings.
        if (demo) learningServiceManager.startLearning() else learningServiceManager.resumeTimer()
        // Only this service stops. The timer service keeps the session alive and starts this
        // service again after its next interval.
        stopSelf()
    }

    override fun onDestroy() {
        cardView?.let(windowManager::removeView)
        cardView = null
        super.onDestroy()
    }

    companion object {
        /**
         * The action only marks the demo start; onStartCommand compares it to pick the welcome
         * card.
         */
        private const val ACTION_DEMO = "com.ralbefen.app.action.SHOW_DEMO"

        /** Shows the welcome card of the very first session; closing it starts that session. */
        fun startWithDemoFlashcard(context: Context) {
            // This is a plain start, not a foreground one, because this service never calls
            // startForeground.
            context.startService(Intent(context, OverlayService::class.java).setAction(ACTION_DEMO))
        }
    }
}
