/*
 * Shared base for the Logs screen tests. It launches the activity, reaches the app's container,
 * feeds events into the repository and waits for the UI to catch up before assertions run.
 */
package com.selreno.smsmirror

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.selreno.smsmirror.app.MainActivity
import com.selreno.smsmirror.app.ShadowBridgeApp
import com.selreno.smsmirror.core.model.MirrorEvent
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity as the manifest starts it, on a screen tall enough to show every row of the Logs list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
abstract class LogsScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    protected val container get() = (composeRule.activity.application as ShadowBridgeApp).appContainer

    /**
     * Events are recorded in argument order, so the last one passed becomes the first in the list.
     */
    protected fun record(vararg events: MirrorEvent) = events.forEach(container.mirrorEventRepository::record)

    /**
     * Polls for up to 5,000 ms until a node with the text exists, because repository changes reach
     * the screen asynchronously.
     */
    protected fun waitFor(text: String) = composeRule.waitUntil(5_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Matches a value node that has its label as a sibling, as the metric tile's column lays them
     * out.
     */
    protected fun assertTile(label: String, value: String) =
        composeRule.onNode(hasText(value) and hasAnySibling(hasText(label))).assertExists()
}
