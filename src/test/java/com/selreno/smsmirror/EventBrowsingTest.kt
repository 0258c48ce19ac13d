/*
 * Records three events with different types and sync states, then switches the Logs tabs. It
 * checks that only matching cards appear and that each card shows its state label.
 */
package com.selreno.smsmirror

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selreno.smsmirror.core.model.EventType
import com.selreno.smsmirror.core.model.MirrorEvent
import com.selreno.smsmirror.core.model.SyncState
import org.junit.Test

class EventBrowsingTest : LogsScreenTest() {
    @Test
    fun tabsFilterEventsAndCardsShowTheirSyncState() {
        // Because record prepends, the call event ends up first in the list, yet only the SMS tab
        // is shown at first.
        record(
            MirrorEvent(EventType.Sms, "10086", null, "sms queued"),
            MirrorEvent(EventType.Sms, "Bank", "Code", "sms synced", SyncState.Synced),
            MirrorEvent(EventType.Call, "Mom", "Missed call", "call failed", SyncState.Failed),
        )
        waitFor("sms queued")
        // The untitled event is expected to show its source twice, while the titled event shows
        // its title instead.
        composeRule.onAllNodesWithText("10086").assertCountEquals(2)
        composeRule.onNodeWithText("Code").assertExists()
        // Three matches fit the tab title plus a type label on each of the two SMS cards. The call
        // tab below expects two matches for the same reason.
        composeRule.onAllNodesWithText("短信").assertCountEquals(3)
        composeRule.onNodeWithText("排队中").assertExists()
        composeRule.onNodeWithText("已同步").assertExists()
        composeRule.onNodeWithText("call failed").assertDoesNotExist()

        composeRule.onNodeWithText("通话").performClick()
        composeRule.onNodeWithText("call failed").assertExists()
        composeRule.onNodeWithText("失败").assertExists()
        composeRule.onAllNodesWithText("通话").assertCountEquals(2)
        composeRule.onNodeWithText("sms queued").assertDoesNotExist()

        composeRule.onNodeWithText("应用").performClick()
        composeRule.onNodeWithText("暂无真实转发记录").assertExists()
    }
}
