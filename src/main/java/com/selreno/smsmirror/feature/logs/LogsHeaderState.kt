package com.selreno.smsmirror.feature.logs

/**
 * Defaults are the value subscribers see before every source flow has emitted.
 */
data class LogsHeaderState(
    val recentCount: Int = 0,
    val pendingCount: Int = 0,
    val paired: Boolean = false,
    val lastHealthPingAt: Long? = null
)
