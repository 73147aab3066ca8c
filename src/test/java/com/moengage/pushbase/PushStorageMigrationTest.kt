package com.moengage.pushbase

import android.os.Bundle
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.pushbase.internal.repository.LocalRepositoryImpl
import com.moengage.pushbase.internal.repository.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushStorageMigrationTest {
    @Test
    fun turningEncryptionOnMovesStoredPushCampaigns() {
        val app = RuntimeEnvironment.getApplication()
        val meta = InstanceMeta("PUSH_MIG_APP", false, false)
        val plain = SdkInstance(meta, InitConfig("PUSH_MIG_APP"), RemoteConfig())
        val payload = Bundle().apply {
            putString("gcm_campaign_id", "cmp_mig")
            putString("gcm_title", "Your EMI is due")
        }
        LocalRepositoryImpl(app, plain).addNotificationToInbox(Parser(plain).parse(payload))
        StorageProvider.removeDatabaseAdapter(app, plain)

        val config = InitConfig("PUSH_MIG_APP").apply {
            storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(true))
        }
        val encrypted = SdkInstance(meta, config, RemoteConfig())
        InitialisationHandler().onStorageEncryptionEnabled(app, encrypted)

        assertEquals("Your EMI is due", LocalRepositoryImpl(app, encrypted).getCampaignBundle("cmp_mig")!!.getString("gcm_title"))
        StorageProvider.removeDatabaseAdapter(app, encrypted)
        assertNull(LocalRepositoryImpl(app, plain).getCampaignBundle("cmp_mig"))
    }
}
