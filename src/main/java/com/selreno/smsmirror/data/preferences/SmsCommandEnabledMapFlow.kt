/*
 * Exposes the SMS_COMMAND_ENABLED flag as a Boolean flow by routing each upstream snapshot through
 * SmsCommandEnabledMapCollector.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsCommandEnabledMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to upstream again and emits one Boolean per snapshot.
        upstream.collect(SmsCommandEnabledMapCollector(collector))
    }
}
