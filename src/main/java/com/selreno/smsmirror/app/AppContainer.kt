/*
 * Builds the app's shared dependencies: an in-memory event store and a preferences repository
 * backed by a DataStore file.
 */
package com.selreno.smsmirror.app

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.selreno.smsmirror.data.events.MirrorEventRepository
import com.selreno.smsmirror.data.preferences.AppPreferencesRepository

class AppContainer(context: Context) {
    val mirrorEventRepository = MirrorEventRepository()

    /**
     * Only one DataStore may be open per file in a process, so this container should be created
     * only once.
     */
    val preferencesRepository = AppPreferencesRepository(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_preferences") }
    )
}
