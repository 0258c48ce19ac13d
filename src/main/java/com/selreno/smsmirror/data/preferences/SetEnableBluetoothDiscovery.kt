/*
 * Stores the given flag under ENABLE_BLUETOOTH_DISCOVERY, overwriting any earlier value in these
 * preferences.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setEnableBluetoothDiscovery(enabled: Boolean) {
    this[AppPreferencesRepository.ENABLE_BLUETOOTH_DISCOVERY] = enabled
}
