/*
 * Stores the given flag under AUTO_REMOVE_NOTIFICATION, overwriting any earlier value in these
 * preferences.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoRemoveNotification(enabled: Boolean) {
    this[AppPreferencesRepository.AUTO_REMOVE_NOTIFICATION] = enabled
}
