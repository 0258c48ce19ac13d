/*
 * Holds one app-wide container, created on first access and reused afterwards.
 */
package com.selreno.smsmirror.app

import android.app.Application

class ShadowBridgeApp : Application() {
    val appContainer by lazy { AppContainer(this) }
}
