package com.ralbefen.app.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.ralbefen.app.domain.usecase.backup.CreateBackupUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Registered in the Hilt graph; no screen uses it. */
@HiltViewModel
class BackupViewModel @Inject constructor(
    @Suppress("unused") createBackupUseCase: CreateBackupUseCase
) : ViewModel()
