/*
 * Stores the given flag under ENABLE_HTTP_SERVER, replacing any earlier value in this edit.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setEnableHttpServer(enabled: Boolean) {
    this[AppPreferencesRepository.ENABLE_HTTP_SERVER] = enabled
}
