/*
 * Adapts a Boolean collector so that it receives Preferences. Each snapshot it is given is reduced
 * to the pure silent mode flag and forwarded downstream.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PureSilentModeMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as false, so pure silent mode stays off until written.
        collector.emit(value[AppPreferencesRepository.PURE_SILENT_MODE] ?: false)
    }
}
