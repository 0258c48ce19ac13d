/*
 * Exposes the SILENT_MUSIC_KEEP_ALIVE flag as a Boolean flow by routing each upstream preferences
 * snapshot through SilentMusicKeepAliveMapCollector.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SilentMusicKeepAliveMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect subscribes to upstream again and emits one Boolean per snapshot.
        upstream.collect(SilentMusicKeepAliveMapCollector(collector))
    }
}
