/*
 * Keeps recorded events in memory as a single state flow. Observers get either the full list or a
 * derived pending count, and both update on every record call.
 */
package com.selreno.smsmirror.data.events

import com.selreno.smsmirror.core.model.MirrorEvent
import com.selreno.smsmirror.core.model.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class MirrorEventRepository {
    private val events = MutableStateFlow<List<MirrorEvent>>(emptyList())

    /** Newest first. */
    fun record(event: MirrorEvent) {
        // update retries its lambda if another thread changed the list in the meantime, so
        // concurrent records are never lost.
        events.update { listOf(event) + it }
    }

    fun observeRecentEvents(): Flow<List<MirrorEvent>> = events

    /**
     * Recounts the whole list on each change; for example, two Pending events and one Synced event
     * give 2.
     */
    fun observePendingCount(): Flow<Int> = events.map { list -> list.count { it.syncState == SyncState.Pending } }
}
