/*
 * Stores the given flag under ENABLE_CACTUS, replacing any earlier value in this edit.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setEnableCactus(enabled: Boolean) {
    this[AppPreferencesRepository.ENABLE_CACTUS] = enabled
}
