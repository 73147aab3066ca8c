package com.moengage.core

import android.os.Looper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.sdk.debugger.internal.model.DebuggerStatus
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebuggerStateTest {
    @Test
    fun debuggerScreenShowsTheStoredLogState() {
        val app = RuntimeEnvironment.getApplication()
        val instance = MoEngageTestSupport.initialise("DEBUG_APP")
        CoreInstanceProvider.getRepository(app, instance)
            .saveDebuggerLogConfig(DebuggerLogConfig(5, true, System.currentTimeMillis() - 1000))
        val viewModel = DebuggerViewModelFactory(1, instance, app).create(DebuggerViewModel::class.java)
        assertEquals(DebuggerStatus.LOADING, viewModel.status.value)

        MoEngageTestSupport.awaitJobs(instance)
        instance.taskHandler.submit(com.moengage.core.internal.executor.Job("ANY", false) {})
        MoEngageTestSupport.awaitJobs(instance)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DebuggerStatus.EXPIRED, viewModel.status.value)
        assertEquals(5, viewModel.logConfig.value!!.logLevel)
    }
}
