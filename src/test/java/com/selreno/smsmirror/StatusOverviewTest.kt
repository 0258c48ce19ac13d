/*
 * Checks the status area before anything has run. It then records events and writes the pairing
 * flag and ping time into the DataStore, and watches the counts and relative-time labels update.
 */
package com.selreno.smsmirror

import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.edit
import com.selreno.smsmirror.core.model.EventType
import com.selreno.smsmirror.core.model.MirrorEvent
import com.selreno.smsmirror.core.model.SyncState
import com.selreno.smsmirror.data.preferences.AppPreferencesRepository.Companion.LAST_HEALTH_PING_AT
import com.selreno.smsmirror.data.preferences.AppPreferencesRepository.Companion.PAIRED
import kotlinx.coroutines.runBlocking
import org.junit.Test

class StatusOverviewTest : LogsScreenTest() {
    @Test
    fun statusOverviewCountsEventsAndReadsTheDataStore() {
        composeRule.onNodeWithText("未运行").assertExists()
        composeRule.onNodeWithText("App 尚未在后台运行过", substring = true).assertExists()
        assertTile("iPhone连接", "未设置")
        record(
            MirrorEvent(EventType.Sms, "10086", null, "sms"),
            MirrorEvent(EventType.Call, "Mom", null, "call"),
            MirrorEvent(EventType.App, "Mail", "New mail", "app", SyncState.Synced),
        )
        // Each pass backdates the ping. 150,000 ms is 2.5 minutes and expects a label with 2, so
        // partial minutes are dropped; 90,000,000 ms is 25 hours, which is past one day.
        for ((ago, age) in listOf(0L to "刚刚", 150_000L to "2分钟前", 7_200_000L to "2小时前", 90_000_000L to "超过1天前")) {
            runBlocking {
                container.preferencesRepository.dataStore.edit {
                    it[PAIRED] = true
                    it[LAST_HEALTH_PING_AT] = System.currentTimeMillis() - ago
                }
            }
            waitFor("App 运行正常 · 上次活跃：$age")
        }
        composeRule.onNodeWithText("运行中").assertExists()
        // Two events were recorded with the default Pending state and one as Synced, which gives
        // the tiles 2 and 1.
        assertTile("排队发送", "2")
        assertTile("今日已发", "1")
        assertTile("iPhone连接", "已连接")
    }
}
