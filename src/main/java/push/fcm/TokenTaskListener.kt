package push.fcm

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.internal.TokenRegistrationHandler

class TokenTaskListener(val context: Context) : OnCompleteListener<String> {

    /**
     * Every outcome other than a non-blank token routes to TokenRegistrationHandler.scheduleTokenRegistrationRetry: a failed
     * task, a null or blank result, or a thrown exception.
     */
    override fun onComplete(task: Task<String>) {
        try {
            when {
                !task.isSuccessful -> {
                    Logger.print(LogLevel.ERROR, task.exception) { "processTokenRegistrationResult() : could not fetch push token, token generation pending." }
                    TokenRegistrationHandler.scheduleTokenRegistrationRetry(context)
                }
                else -> {
                    // This is read only after isSuccessful; the result can still be null, hence
                    // isNullOrBlank.
                    val result = task.result
                    if (result.isNullOrBlank()) {
                        TokenRegistrationHandler.scheduleTokenRegistrationRetry(context)
                    } else {
                        TokenRegistrationHandler.processPushToken(context, result)
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "registerForPush() : " }
            // This also runs if TokenRegistrationHandler.processPushToken throws, so the retry can follow a
            // partly completed processPushToken.
            TokenRegistrationHandler.scheduleTokenRegistrationRetry(context)
        }
    }
}
