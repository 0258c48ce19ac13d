/*
 * Stores the given flag under FORWARD_APP_NOTIFICATIONS, overwriting any earlier value in these
 * preferences.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setForwardAppNotifications(enabled: Boolean) {
    this[AppPreferencesRepository.FORWARD_APP_NOTIFICATIONS] = enabled
}
