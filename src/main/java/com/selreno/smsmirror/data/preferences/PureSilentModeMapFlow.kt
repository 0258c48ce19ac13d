/*
 * Turns a stream of stored preferences into a stream of Booleans by wrapping the downstream
 * collector in PureSilentModeMapCollector.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PureSilentModeMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collecting is cold, so each collect call subscribes to upstream again with a new
        // wrapper.
        upstream.collect(PureSilentModeMapCollector(collector))
    }
}
