/*
 * Provides small stateless Compose building blocks (titles, dividers, card groups, list rows,
 * metric tiles, a segmented control and a status pill) that share the Material theme's typography
 * and colors. Some of them nest: the empty-state card and the metric tile are drawn inside the
 * card group. The divider's inset is sized to line up with the list row's padding. The segmented
 * control only reports taps through its callback, so the caller holds the selection and must pass
 * the new index back in.
 */
package com.selreno.smsmirror.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun AppLargeTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Bold)
}

@Composable
fun AppleEyebrow(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun AppleDivider() {
    // The 18dp start inset equals the list row's horizontal padding, so the line begins under the
    // row text rather than at the card edge.
    HorizontalDivider(modifier = Modifier.padding(start = 18.dp))
}

@Composable
fun AppleCardGroup(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth is chained after the caller's modifier, so every card group stretches across
    // its parent whatever the caller passes.
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp), content = content)
}

@Composable
fun AppleListRow(title: String, subtitle: String, meta: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weight 1f gives the text column all the width left over after the meta label, which
        // keeps the meta text pinned to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Text(text = meta, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
    }
}

@Composable
fun AppleEmptyStateCard(title: String, body: String) {
    AppleCardGroup {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun AppleMetricTile(
    label: String,
    value: String,
    accent: Color,
    modifier: Modifier = Modifier,
    iconEmoji: String,
    subtitle: String,
) {
    AppleCardGroup(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = iconEmoji)
            Text(text = label, style = MaterialTheme.typography.labelMedium)
            Text(text = value, style = MaterialTheme.typography.titleLarge, color = accent, fontWeight = FontWeight.Bold)
            Text(text = subtitle, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun AppleSegmentedControl(titles: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    // The background is applied before the 3dp padding, so the tinted track shows as a thin border
    // around the segments.
    Row(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, shape).padding(3.dp)) {
        titles.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            // Each title gets weight 1f, so the segments are equal in width. The highlight is
            // applied before selectable and padding, so both the tinted area and the touch target
            // include the 8dp vertical padding. A tap only reports its index, so nothing changes
            // on screen until the caller passes that index back as selectedIndex.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, shape)
                    .selectable(selected = selected, role = Role.Tab, onClick = { onSelect(index) })
                    .padding(vertical = 8.dp),
                color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun AppleStatusPill(title: String, accent: Color) {
    // RoundedCornerShape(50) rounds the corners by 50 percent, which gives a capsule. The
    // background is the accent color at 15 percent opacity.
    Text(
        text = title,
        modifier = Modifier.background(accent.copy(alpha = 0.15f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = accent,
        style = MaterialTheme.typography.labelMedium,
    )
}
