/*
 * Renders the home screen by collecting MainViewModel's UI state, picking card sizes and spacing
 * from the screen width, and laying out a status dashboard, learning controls and three navigation
 * cards in a scrolling column. On first composition it registers a permission refresh callback
 * with the hosting activity, refreshes permission state, may raise the battery optimization dialog
 * and refreshes the flashcard count. Starting learning goes through an interval dialog. Without
 * overlay permission the chosen interval is stored as pending and the permission dialog opens, and
 * an effect keyed on the permission flag starts that pending learning once permission is present.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.presentation.component.IntervalSelectionDialog
import com.ralbefen.app.presentation.component.LearningControls
import com.ralbefen.app.presentation.component.ModernHeaderSection
import com.ralbefen.app.presentation.component.PermissionDialogs
import com.ralbefen.app.presentation.component.ResponsiveActionCard
import com.ralbefen.app.presentation.component.ResponsiveSettingsCard
import com.ralbefen.app.presentation.component.StatusDashboard
import com.ralbefen.app.presentation.component.rememberPermissionState
import com.ralbefen.app.presentation.viewmodel.MainViewModel
import com.ralbefen.app.service.OverlayService

/**
 * The navigation and permission callbacks are only forwarded to child components or click handlers
 * and hold no state here, while the view model defaults to the instance hiltViewModel() provides
 * for the current owner.
 */
@Composable
fun MainScreen(
    onNavigateToSettings: () -> Unit,
    onNavigateToStatistics: () -> Unit,
    onNavigateToAppSettings: () -> Unit,
    onRequestOverlayPermission: () -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    // Each new uiState emission recomposes the screen, so the dashboard, controls and countdown
    // always show the latest service state.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // 权限状态管理
    val permissionState = rememberPermissionState()

    // Kept with remember rather than rememberSaveable, so an open interval dialog is closed again
    // after a configuration change such as rotation.
    var showIntervalDialog by remember { mutableStateOf(false) }



    // 响应式设计相关
    val configuration = LocalConfiguration.current
    // Read from the current configuration, so rotating or resizing the window recomputes every
    // breakpoint below.
    val screenWidth = configuration.screenWidthDp.dp

    // 根据屏幕宽度确定布局类型
    val isCompactScreen = screenWidth < 360.dp
    // The ranges overlap, because every compact width is also below 480 dp, which is why each when
    // below tests the compact flag first.
    val isMediumScreen = screenWidth < 480.dp
    val isLargeScreen = screenWidth >= 600.dp

    // 动态调整间距和尺寸
    val cardHeight = when {
        // For a 400 dp width, compact is false and medium is true, giving 110 dp cards, 10 dp
        // spacing and 14 dp padding, while a 320 dp width gives 100, 8 and 12.
        isCompactScreen -> 100.dp
        isMediumScreen -> 110.dp
        else -> 120.dp
    }

    val cardSpacing = when {
        isCompactScreen -> 8.dp
        isMediumScreen -> 10.dp
        else -> 12.dp
    }

    // Used both as the content padding and as the vertical gap between sections in the scrolling
    // column.
    val horizontalPadding = when {
        isCompactScreen -> 12.dp
        isMediumScreen -> 14.dp
        else -> 16.dp
    }

    // 设置权限更新回调
    DisposableEffect(Unit) {
        // Requires the composition's context to be the MainActivity instance itself, or the cast
        // throws.
        val mainActivity = context as MainActivity
        // Hands the handler this screen's refresh function, so the activity can update the
        // permission flags this composable reads.
        mainActivity.permissionHandler.setPermissionUpdateCallback(permissionState.refreshPermissionState)

        // Clearing the callback when the screen leaves composition stops the handler from
        // refreshing a state holder that is no longer shown.
        onDispose {
            mainActivity.permissionHandler.setPermissionUpdateCallback(null)
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // 在 composable 内部执行权限相关的操作
        permissionState.refreshPermissionState()

        // 检查电池优化权限
        if (permissionState.hasOverlayPermission &&
            !permissionState.permissionHelper.isBatteryOptimizationDisabled()) {
            // The dialog is shown unless the user skipped it, but a skip is ignored when
            // optimization had been disabled before and is now active again.
            val batteryOptimizationSkipped = viewModel.isBatteryOptimizationSkipped()
            val hasBatteryOptimizationEverBeenDisabled = viewModel.hasBatteryOptimizationEverBeenDisabled()
            if (!batteryOptimizationSkipped || hasBatteryOptimizationEverBeenDisabled) {
                permissionState.setShowBatteryOptimizationDialog(true)
            }
        }

        // 刷新记忆卡数量
        viewModel.refreshFlashcardCount()
    }

    // 监听权限状态变化，当权限授予后自动启动待执行的学习
    LaunchedEffect(permissionState.hasOverlayPermission) {
        // Changing the key restarts this effect, and it also runs on first composition, so an
        // already granted permission starts any pending learning right away.
        if (permissionState.hasOverlayPermission) {
            viewModel.startPendingLearning()
        }
    }

    // The header sits outside the scrolling column, so it stays fixed at the top while the cards
    // scroll beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // 现代化顶部区域
        ModernHeaderSection(
            modifier = Modifier.fillMaxWidth()
        )

        // 主内容区域 - 响应式设计
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontalPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(horizontalPadding)
        ) {
            // 记忆卡学习状态仪表板
            StatusDashboard(
                isServiceActive = uiState.isServiceActive,
                activeFlashcardCount = uiState.activeFlashcardCount,
                nextFlashcardCountdown = uiState.nextFlashcardCountdown,
                streakDays = uiState.statistics?.streakDays ?: 0,
                modifier = Modifier.fillMaxWidth()
            )

            // 学习控制区域
            LearningControls(
                isServiceActive = uiState.isServiceActive,
                nextFlashcardCountdown = uiState.nextFlashcardCountdown,
                activeFlashcardCount = uiState.activeFlashcardCount,
                canStartLearning = permissionState.hasOverlayPermission,
                onStartLearning = { showIntervalDialog = true },
                onStopLearning = { viewModel.toggleLearningService() },
                onRequestPermission = { permissionState.setShowOverlayPermissionDialog(true) },
                onNavigateToSettings = onNavigateToSettings
            )

            // 快速操作区域 - 响应式网格布局
            if (isCompactScreen) {
                // 小屏幕：两行布局
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(cardSpacing)
                ) {
                    // 第一行：记忆卡管理和数据统计
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each card takes weight 1f, so the two split the row evenly after the
                        // spacing is removed, while the settings card below spans the full width.
                        ResponsiveActionCard(
                            title = stringResource(R.string.home_cards_title),
                            subtitle = stringResource(R.string.home_cards_subtitle),
                            emoji = "💼",
                            onClick = onNavigateToSettings,
                            isPrimary = true,
                            description = stringResource(R.string.home_cards_description),
                            modifier = Modifier.weight(1f),
                            cardHeight = cardHeight,
                            isCompact = true
                        )

                        // Opens statistics and is drawn as the secondary card, so that only the
                        // flashcard card is marked primary.
                        ResponsiveActionCard(
                            title = stringResource(R.string.home_statistics_title),
                            subtitle = stringResource(R.string.home_statistics_subtitle),
                            emoji = "📊",
                            onClick = onNavigateToStatistics,
                            isPrimary = false,
                            description = stringResource(R.string.home_statistics_description),
                            modifier = Modifier.weight(1f),
                            cardHeight = cardHeight,
                            isCompact = true
                        )
                    }

                    // 第二行：应用设置（全宽）
                    ResponsiveSettingsCard(
                        onNavigateToSettings = onNavigateToAppSettings,
                        modifier = Modifier.fillMaxWidth(),
                        cardHeight = cardHeight,
                        isCompact = true
                    )
                }
            } else {
                // 大屏幕：横向三列布局
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // The three cards share the row equally, and isCompact follows the medium
                    // flag, so widths from 360 to 479 dp still get the compact card variant.
                    ResponsiveActionCard(
                        title = stringResource(R.string.home_cards_title),
                        subtitle = stringResource(R.string.home_cards_subtitle),
                        emoji = "💼",
                        onClick = onNavigateToSettings,
                        isPrimary = true,
                        description = stringResource(R.string.home_cards_description),
                        modifier = Modifier.weight(1f),
                        cardHeight = cardHeight,
                        isCompact = isMediumScreen
                    )

                    ResponsiveActionCard(
                        title = stringResource(R.string.home_statistics_title),
                        subtitle = stringResource(R.string.home_statistics_subtitle),
                        emoji = "📊",
                        onClick = onNavigateToStatistics,
                        isPrimary = false,
                        description = stringResource(R.string.home_statistics_description),
                        modifier = Modifier.weight(1f),
                        cardHeight = cardHeight,
                        isCompact = isMediumScreen
                    )

                    // Uses weight here instead of the full width it has in the compact layout, so
                    // it fits as the third column.
                    ResponsiveSettingsCard(
                        onNavigateToSettings = onNavigateToAppSettings,
                        modifier = Modifier.weight(1f),
                        cardHeight = cardHeight,
                        isCompact = isMediumScreen
                    )
                }
            }

        }
    }

    // 权限对话框组件
    PermissionDialogs(
        permissionState = permissionState,
        onRequestOverlayPermission = onRequestOverlayPermission
    )



    // 间隔选择对话框
    if (showIntervalDialog) {
        // The interval list is fetched from the view model on each recomposition while the dialog
        // is open.
        IntervalSelectionDialog(
            availableIntervals = viewModel.getAvailableIntervals(),
            onIntervalSelected = { seconds ->
                showIntervalDialog = false
                // 刷新权限状态
                permissionState.refreshPermissionState()
                if (!permissionState.hasOverlayPermission) {
                    // 保存待执行的间隔并显示权限对话框
                    viewModel.setPendingInterval(seconds)
                    // The pending interval saved just above is what the permission-keyed effect
                    // starts once overlay permission is granted.
                    permissionState.setShowOverlayPermissionDialog(true)
                } else {
                    // 有权限时直接启动学习
                    viewModel.updateInterval(seconds)
                    // The interval is already stored by updateInterval, so the first-run path
                    // starts only the overlay service with a demo card and skips
                    // startLearningWithInterval.
                    if (viewModel.shouldShowFirstDemo()) {
                        // 首次启动学习时，展示演示记忆卡
                        OverlayService.startWithDemoFlashcard(context)
                    } else {
                        // The normal start path is used once no demo is needed, with the same
                        // seconds value the user picked.
                        viewModel.startLearningWithInterval(seconds)
                    }
                }
            },
            onDismiss = { showIntervalDialog = false }
        )
    }
}
