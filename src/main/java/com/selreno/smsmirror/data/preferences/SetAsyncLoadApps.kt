/*
 * Stores the given flag under ASYNC_LOAD_APPS, replacing any earlier value in this edit.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAsyncLoadApps(enabled: Boolean) {
    this[AppPreferencesRepository.ASYNC_LOAD_APPS] = enabled
}
