package com.selreno.smsmirror.feature.logs

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.selreno.smsmirror.app.ShadowBridgeApp
import com.selreno.smsmirror.core.model.SyncState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogsHeaderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the running Application is a ShadowBridgeApp.
     */
    private val container = (application as ShadowBridgeApp).appContainer

    /**
     * combine waits until all four flows have emitted once. WhileSubscribed(5_000) keeps the
     * sources running for five seconds after the last collector leaves, so a quick resubscribe
     * does not restart them. recentCount counts the recent events synced today.
     */
    val snapshot: StateFlow<LogsHeaderState> = combine(
        container.mirrorEventRepository.observeRecentEvents(),
        container.mirrorEventRepository.observePendingCount(),
        container.preferencesRepository.observePaired(),
        container.preferencesRepository.observeLastHealthPingAt()
    ) { events, pendingCount, paired, lastHealthPingAt ->
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        val today = day.format(Date())
        LogsHeaderState(
            recentCount = events.count { it.syncState == SyncState.Synced && day.format(Date(it.receivedAt)) == today },
            pendingCount = pendingCount,
            paired = paired,
            lastHealthPingAt = lastHealthPingAt
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LogsHeaderState())
}
