package com.selreno.smsmirror.feature.rules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RuleEditorVMFactory(
    private val app: Application,
    private val ruleId: Long?,
    private val ruleType: String
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: create always builds RuleEditorViewModel, whatever modelClass asks
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuleEditorViewModel(app, ruleId, ruleType) as T
    }
}
