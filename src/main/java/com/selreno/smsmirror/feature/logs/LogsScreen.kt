/*
 * Builds the log screen from two view models: the event list from InboxViewModel and a header
 * snapshot (last health ping, pending and recent counts, pairing flag) from LogsHeaderViewModel.
 * LogsRoute filters the events by the selected segment and lays everything out as one lazy list:
 * title, status card, three metric tiles, the segmented control, a heading, and then either an
 * empty-state card or one LogCard per event. formatPingTime turns the snapshot's last ping
 * timestamp into a coarse relative label. LogCard renders one event with its type label, sync
 * status pill and source.
 */
package com.selreno.smsmirror.feature.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selreno.smsmirror.app.ui.components.AppLargeTitle
import com.selreno.smsmirror.app.ui.components.AppleCardGroup
import com.selreno.smsmirror.app.ui.components.AppleDivider
import com.selreno.smsmirror.app.ui.components.AppleEmptyStateCard
import com.selreno.smsmirror.app.ui.components.AppleEyebrow
import com.selreno.smsmirror.app.ui.components.AppleListRow
import com.selreno.smsmirror.app.ui.components.AppleMetricTile
import com.selreno.smsmirror.app.ui.components.AppleSegmentedControl
import com.selreno.smsmirror.app.ui.components.AppleStatusPill
import com.selreno.smsmirror.app.ui.theme.signalSuccess
import com.selreno.smsmirror.app.ui.theme.signalWarning
import com.selreno.smsmirror.core.model.EventType
import com.selreno.smsmirror.core.model.MirrorEvent
import com.selreno.smsmirror.feature.inbox.InboxViewModel

/**
 * Both view models default to viewModel(), so they are scoped to the current ViewModelStoreOwner;
 * passing instances in replaces those defaults.
 */
@Composable
fun LogsRoute(
    inboxViewModel: InboxViewModel = viewModel(),
    headerViewModel: LogsHeaderViewModel = viewModel(),
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and any new emission
    // recomposes the whole list.
    val events by inboxViewModel.events.collectAsStateWithLifecycle()
    val snapshot by headerViewModel.snapshot.collectAsStateWithLifecycle()
    // The tab index is saveable, so the selected segment survives configuration changes; it starts
    // on 0 (SMS).
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // Tab index: 0 = SMS, 1 = calls, 2 = apps
    val filtered = events.filter { event ->
        when (selectedTab) {
            // Any index other than 1 or 2 falls to the else branch and shows SMS events. The
            // filter reruns on every recomposition, including when only the snapshot changes.
            1 -> event.type == EventType.Call
            2 -> event.type == EventType.App
            else -> event.type == EventType.Sms
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            AppLargeTitle(title = "日志")
        }

        item {
            AppleCardGroup {
                AppleListRow(
                    title = "转发状态总览",
                    subtitle = "实时查看消息是否成功发到 iPhone",
                    meta = "Live",
                )
                AppleDivider()
                // A null timestamp means no health ping has been recorded, and both the subtitle
                // and the meta label switch to the not-running texts.
                val lastSeen = snapshot.lastHealthPingAt
                AppleListRow(
                    title = "App 运行状态",
                    subtitle = if (lastSeen == null) "App 尚未在后台运行过\n开启后会自动刷新" else "App 运行正常 · 上次活跃：${formatPingTime(lastSeen)}",
                    meta = if (lastSeen != null) "运行中" else "未运行",
                )
            }
        }

        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                AppleMetricTile(
                    label = "排队发送",
                    value = snapshot.pendingCount.toString(),
                    accent = signalWarning,
                    modifier = Modifier.weight(1f),
                    iconEmoji = "📨",
                    subtitle = "等待送出",
                )
                AppleMetricTile(
                    label = "今日已发",
                    value = snapshot.recentCount.toString(),
                    accent = signalSuccess,
                    modifier = Modifier.weight(1f),
                    iconEmoji = "✅",
                    subtitle = "成功转到iPhone",
                )
                // The paired flag drives all four of this tile's values together: value, accent
                // colour, emoji and subtitle.
                AppleMetricTile(
                    label = "iPhone连接",
                    value = if (snapshot.paired) "已连接" else "未设置",
                    accent = if (snapshot.paired) signalSuccess else signalWarning,
                    modifier = Modifier.weight(1f),
                    iconEmoji = if (snapshot.paired) "🔗" else "⚙️",
                    subtitle = if (snapshot.paired) "正在转发中" else "需配置通道",
                )
            }
        }

        item {
            AppleSegmentedControl(
                titles = listOf("短信", "通话", "应用"),
                selectedIndex = selectedTab,
                onSelect = { selectedTab = it },
            )
        }

        item {
            AppleEyebrow(text = "最近消息")
        }

        // The empty card is shown whenever the selected type has no events, even if other tabs do.
        if (filtered.isEmpty()) {
            item {
                AppleEmptyStateCard(
                    title = "暂无真实转发记录",
                    body = "先配置 Mac 端与同步通道，真实通知进入系统后会自动显示在这里",
                )
            }
        } else {
            items(filtered) { event ->
                LogCard(event = event)
            }
        }
    }
}

/**
 * Buckets the elapsed time by integer division. For example, a ping 5,400,000 ms ago gives diffSec
 * 5400, which is below 86400, so the label is 5400/3600 = 1 hour ago. A timestamp in the future
 * gives a negative difference and lands in the just-now bucket.
 */
private fun formatPingTime(ts: Long): String {
    val diffMs = System.currentTimeMillis() - ts
    val diffSec = diffMs / 1000
    return when {
        diffSec < 60 -> "刚刚"
        // Values are truncated, not rounded, so 119 seconds still reads as 1 minute.
        diffSec < 3600 -> "${diffSec / 60}分钟前"
        diffSec < 86400 -> "${diffSec / 3600}小时前"
        else -> "超过1天前"
    }
}

/**
 * Renders one event card. The title falls back to source when the event has no title.
 */
@Composable
private fun LogCard(event: MirrorEvent) {
    AppleCardGroup {
        // The when over event.type has no else branch, so it must cover every EventType; adding a
        // type without a label here fails to compile.
        AppleListRow(
            title = event.title ?: event.source,
            subtitle = event.body,
            meta = when (event.type) {
                EventType.Sms -> "短信"
                EventType.Call -> "通话"
                EventType.App -> "应用"
            },
        )
        AppleDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The sync state is matched by its name string. Only "Synced" gets the success accent.
            // "Failed" and every other name use the warning accent, and any name besides these two
            // shows the queued label.
            AppleStatusPill(
                title = when (event.syncState.name) {
                    "Synced" -> "已同步"
                    "Failed" -> "失败"
                    else -> "排队中"
                },
                accent = if (event.syncState.name == "Synced") signalSuccess else signalWarning,
            )
            Text(
                text = event.source,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
