/*
 * Launches the app through its main activity and checks that it opens on the Logs screen, showing
 * the empty-state message when no events exist.
 */
package com.selreno.smsmirror

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.selreno.smsmirror.app.ShadowBridgeApp
import org.junit.Assert.assertTrue
import org.junit.Test

/** Also the README's start command: it prints what the Logs screen shows. */
class AppStartTest : LogsScreenTest() {
    @Test
    fun manifestStartsTheAppOnTheLogsScreen() {
        // The container lookups in the shared test base cast to this class, so this check guards
        // them.
        assertTrue(composeRule.activity.application is ShadowBridgeApp)
        composeRule.onNodeWithText("日志").assertIsDisplayed()
        composeRule.onNodeWithText("暂无真实转发记录").assertIsDisplayed()
        println(composeRule.onRoot().printToString())
    }
}
