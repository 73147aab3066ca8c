package app.sdk.debugger.internal.viewmodel.listeners

import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskListener
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.sdk.debugger.internal.model.DebuggerStatus
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel
import java.util.Date

/**
 * After each SDK job the debugger screen's state is read again from storage: enabled, disabled or
 * expired, with the log settings and the expiry time as text.
 */
internal class DebuggerViewModelListener(private val viewModel: DebuggerViewModel) : TaskListener {
    override fun onTaskComplete(job: Job) {
        val config = viewModel.repository.getDebuggerLogConfig()
        val expired = config.expiryTime != -1L && config.expiryTime < System.currentTimeMillis()
        viewModel.logConfig.postValue(config)
        viewModel.expiry.postValue(if (config.expiryTime == -1L) null else ISO8601Utils.format(Date(config.expiryTime)))
        viewModel.status.postValue(
            when {
                !config.isLoggingEnabled -> DebuggerStatus.DISABLED
                expired -> DebuggerStatus.EXPIRED
                else -> DebuggerStatus.ENABLED
            }
        )
    }
}
