/*
 * Takes each preferences snapshot, reads the SMS_COMMAND_ENABLED flag and passes it on to the
 * wrapped collector.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SmsCommandEnabledMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Comparing with true maps a missing key to false; for example, empty preferences emit
        // false.
        collector.emit(value[AppPreferencesRepository.SMS_COMMAND_ENABLED] == true)
    }
}
