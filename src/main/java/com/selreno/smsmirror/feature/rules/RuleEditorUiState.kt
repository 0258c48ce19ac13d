package com.selreno.smsmirror.feature.rules

/**
 * Defaults describe a blank rule. ruleType, matchField and matchMode are plain strings, so nothing
 * checks their values.
 */
data class RuleEditorUiState(
    val isLoading: Boolean = true,
    val name: String = "",
    val ruleType: String = "SMS",
    val matchField: String = "ANY",
    val matchMode: String = "CONTAINS",
    val matchValue: String = "",
    val selectedSenderIds: Set<Long> = emptySet(),
    val contentTemplate: String = "",
    val regexReplacePattern: String = "",
    val regexReplaceValue: String = "",
    val enabled: Boolean = true,
    val priority: Int = 0,
    val remark: String = "",
    val isSaved: Boolean = false
)
