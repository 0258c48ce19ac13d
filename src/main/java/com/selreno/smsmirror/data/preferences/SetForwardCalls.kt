/*
 * Stores the given flag under FORWARD_CALLS, replacing any earlier value in this edit.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setForwardCalls(enabled: Boolean) {
    this[AppPreferencesRepository.FORWARD_CALLS] = enabled
}
