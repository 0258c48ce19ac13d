/*
 * Defines two top-level accent colors for success and warning states.
 */
package com.selreno.smsmirror.app.ui.theme

import androidx.compose.ui.graphics.Color

val signalSuccess = Color(0xFF1B873F)
val signalWarning = Color(0xFFD9730D)
