/*
 * Tracks where an event stands in forwarding: waiting, delivered or failed.
 */
package com.selreno.smsmirror.core.model

enum class SyncState { Pending, Synced, Failed }
