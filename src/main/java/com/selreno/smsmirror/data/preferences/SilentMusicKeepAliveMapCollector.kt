/*
 * Takes each preferences snapshot, reads the SILENT_MUSIC_KEEP_ALIVE flag and passes that one
 * Boolean on to the wrapped collector.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SilentMusicKeepAliveMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to false, so empty preferences emit false.
        collector.emit(value[AppPreferencesRepository.SILENT_MUSIC_KEEP_ALIVE] ?: false)
    }
}
