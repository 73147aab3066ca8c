// Stand-in for the MoEngage SDK's FCM token registration: hands a new token to every instance that
// registers for push itself, and retries the token fetch when it failed.
package com.moengage.firebase.internal

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalResources
import push.fcm.PushTokenProcessor
import push.fcm.TokenRegistrationRunnable

internal object TokenRegistrationHandler {
    private const val RETRY_DELAY_MS = 20_000L

    fun processPushToken(context: Context, token: String) {
        for (instance in SdkInstanceManager.instances.values.toList()) {
            val controller = FcmInstanceProvider.getController(instance)
            instance.taskHandler.submit(PushTokenProcessor(context, controller, token, "MoE"))
        }
    }

    fun registerForPush(context: Context) {
        GlobalResources.executor.submit(TokenRegistrationRunnable(context))
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        GlobalResources.mainThread.postDelayed({ registerForPush(context) }, RETRY_DELAY_MS)
    }

    /** Going to the background, instances that register for push themselves and hold no token ask again. */
    fun onAppBackground(context: Context) {
        val needsToken = SdkInstanceManager.instances.values.any {
            it.initConfig.pushConfig.fcm.isRegistrationEnabled &&
                FcmInstanceProvider.getRepository(context, it).localRepository.getPushToken().isBlank()
        }
        if (needsToken) registerForPush(context)
    }
}
