/*
 * Exercises preference helpers against the app's real DataStore. Map flows must read false until
 * their key is set to true, and each setter must write exactly its own key inside an edit. Both
 * tests loop over maps from key to helper, so covering a new flag means adding one map entry.
 */
package com.selreno.smsmirror.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.selreno.smsmirror.app.ShadowBridgeApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceSwitchesTest {
    /**
     * Reached through the application container, so the test uses the same store that the app
     * opens.
     */
    private val store = ApplicationProvider.getApplicationContext<ShadowBridgeApp>()
        .appContainer.preferencesRepository.dataStore

    @Test
    fun mapFlowsReadFalseUntilTheirKeyIsWritten() = runBlocking {
        val flows = mapOf<Preferences.Key<Boolean>, (Flow<Preferences>) -> Flow<Boolean>>(
            AppPreferencesRepository.PURE_SILENT_MODE to ::PureSilentModeMapFlow,
            AppPreferencesRepository.SILENT_MUSIC_KEEP_ALIVE to ::SilentMusicKeepAliveMapFlow,
            AppPreferencesRepository.SMS_COMMAND_ENABLED to ::SmsCommandEnabledMapFlow,
        )
        for ((key, flow) in flows) {
            // A fresh flow is built from store.data each time, and first takes its current
            // snapshot.
            assertFalse(flow(store.data).first())
            store.edit { it[key] = true }
            assertTrue(flow(store.data).first())
        }
    }

    @Test
    fun settersWriteTheirFlagInAnEdit() = runBlocking {
        val setters = mapOf<Preferences.Key<Boolean>, MutablePreferences.(Boolean) -> Unit>(
            AppPreferencesRepository.ASYNC_LOAD_APPS to MutablePreferences::setAsyncLoadApps,
            AppPreferencesRepository.AUTO_REMOVE_NOTIFICATION to MutablePreferences::setAutoRemoveNotification,
            AppPreferencesRepository.ENABLE_BLUETOOTH_DISCOVERY to MutablePreferences::setEnableBluetoothDiscovery,
            AppPreferencesRepository.ENABLE_CACTUS to MutablePreferences::setEnableCactus,
            AppPreferencesRepository.ENABLE_HTTP_SERVER to MutablePreferences::setEnableHttpServer,
            AppPreferencesRepository.FORWARD_APP_NOTIFICATIONS to MutablePreferences::setForwardAppNotifications,
            AppPreferencesRepository.FORWARD_CALLS to MutablePreferences::setForwardCalls,
        )
        for ((key, set) in setters) {
            // Checking for null before each setter runs also shows that the earlier setters in the
            // loop left this key untouched.
            assertNull(store.data.first()[key])
            // Invokes the extension-typed setter with the edit's MutablePreferences as its
            // receiver.
            store.edit { it.set(true) }
            assertEquals(true, store.data.first()[key])
        }
    }
}
