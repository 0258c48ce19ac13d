/*
 * Wraps the app's preferences DataStore and exposes read flows for the pairing status and the last
 * health ping. It also declares the keys that other code and tests read and write directly through
 * the public store.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppPreferencesRepository(val dataStore: DataStore<Preferences>) {
    /**
     * A store that has never written the pairing key reads as not paired.
     */
    fun observePaired(): Flow<Boolean> = dataStore.data.map { it[PAIRED] ?: false }

    /**
     * Emits null until a ping time is written; the tests that set it store epoch milliseconds.
     */
    fun observeLastHealthPingAt(): Flow<Long?> = dataStore.data.map { it[LAST_HEALTH_PING_AT] }

    /**
     * The string names are the stored identifiers, so renaming one makes previously saved values
     * read as absent.
     */
    companion object {
        val ASYNC_LOAD_APPS = booleanPreferencesKey("async_load_apps")
        val AUTO_REMOVE_NOTIFICATION = booleanPreferencesKey("auto_remove_notification")
        val ENABLE_BLUETOOTH_DISCOVERY = booleanPreferencesKey("enable_bluetooth_discovery")
        val ENABLE_CACTUS = booleanPreferencesKey("enable_cactus")
        val ENABLE_HTTP_SERVER = booleanPreferencesKey("enable_http_server")
        val FORWARD_APP_NOTIFICATIONS = booleanPreferencesKey("forward_app_notifications")
        val FORWARD_CALLS = booleanPreferencesKey("forward_calls")
        val SILENT_MUSIC_KEEP_ALIVE = booleanPreferencesKey("silent_music_keep_alive")
        val SMS_COMMAND_ENABLED = booleanPreferencesKey("sms_command_enabled")
        val PURE_SILENT_MODE = booleanPreferencesKey("pure_silent_mode")
        val PAIRED = booleanPreferencesKey("paired")
        val LAST_HEALTH_PING_AT = longPreferencesKey("last_health_ping_at")
    }
}
