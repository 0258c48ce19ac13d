/*
 * Sets the activity's content to the Logs route inside the default Material theme, so launching
 * this activity opens directly on that screen.
 */
package com.selreno.smsmirror.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.selreno.smsmirror.feature.logs.LogsRoute

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                LogsRoute()
            }
        }
    }
}
