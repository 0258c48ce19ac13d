/*
 * Describes one mirrored event; a new event starts as Pending and stamps its creation time in
 * epoch milliseconds.
 */
package com.selreno.smsmirror.core.model

data class MirrorEvent(
    val type: EventType,
    val source: String,
    val title: String?,
    val body: String,
    val syncState: SyncState = SyncState.Pending,
    val receivedAt: Long = System.currentTimeMillis(),
)
