/*
 * Holds the observable state of the debugger screen for one SDK instance: a status, a log
 * configuration, an expiry text and a log text, each as LiveData.
 */
package com.moengage.sdk.debugger.internal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sdk.debugger.internal.viewmodel.listeners.DebuggerViewModelListener
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.sdk.debugger.internal.model.DebuggerStatus
import com.moengage.sdk.debugger.internal.repository.DebuggerRepository

internal class DebuggerViewModel(
    val instanceId: Int,
    val sdkInstance: SdkInstance,
    val repository: DebuggerRepository
) : ViewModel() {

    val tag = "SDKDebugger_1.0.0_DebuggerViewModel"

    /**
     * The status starts at LOADING, so observers see a loading state before any other value is
     * posted.
     */
    internal val status: MutableLiveData<DebuggerStatus> = MutableLiveData(DebuggerStatus.LOADING)

    internal val logConfig: MutableLiveData<DebuggerLogConfig> = MutableLiveData()

    internal val expiry = MutableLiveData<String?>()

    internal val logText = MutableLiveData<String?>()

    init {
        // On creation, the view model registers a listener with the instance's task handler and
        // gives it this view model, so the listener can reach these fields.
        sdkInstance.taskHandler.addTaskListener(DebuggerViewModelListener(this))
    }
}
