/*
 * Exposes the in-memory event list to the UI as a StateFlow scoped to the view model.
 */
package com.selreno.smsmirror.feature.inbox

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.selreno.smsmirror.app.ShadowBridgeApp
import com.selreno.smsmirror.core.model.MirrorEvent

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class InboxViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the running Application to be ShadowBridgeApp. Sharing stays active for 5
     * seconds after the last collector leaves, and the list starts empty until the repository's
     * first emission.
     */
    val events: StateFlow<List<MirrorEvent>> = (application as ShadowBridgeApp).appContainer
        .mirrorEventRepository.observeRecentEvents()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
