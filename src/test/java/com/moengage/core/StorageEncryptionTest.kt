package com.moengage.core

import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.core.internal.storage.StorageProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageEncryptionTest {
    @Test
    fun encryptedInstanceStoresCipherTextAndReadsItBack() {
        val app = RuntimeEnvironment.getApplication()
        val config = InitConfig("ENC_APP").apply {
            storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(true))
        }
        val instance = SdkInstance(InstanceMeta("ENC_APP", false, true), config, RemoteConfig())
        val repository = CoreRepository(app, instance)
        repository.addEvent(Event("LOAN_APPLIED", JSONObject().put("amount", 5000)))

        val raw = StorageProvider.getDataAccessor(app, instance).dbAdapter
            .query("DATAPOINTS", com.moengage.core.internal.model.database.QueryParams(arrayOf("details"), null))
            .use { it.moveToFirst(); it.getString(0) }
        assertFalse(raw.contains("LOAN_APPLIED"))
        assertEquals("LOAN_APPLIED", JSONObject(repository.getDataPoints(1).single().details).getString("EVENT_ACTION"))
    }

    @Test
    fun turningEncryptionOnMovesStoredDataIntoTheEncryptedDatabase() {
        val app = RuntimeEnvironment.getApplication()
        val meta = InstanceMeta("MIG_APP", false, false)
        val plain = SdkInstance(meta, InitConfig("MIG_APP"), RemoteConfig())
        CoreRepository(app, plain).addEvent(Event("EMI_PAID", JSONObject().put("emi", 3)))
        StorageProvider.removeDatabaseAdapter(app, plain)

        val config = InitConfig("MIG_APP").apply {
            storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(true))
        }
        val encrypted = SdkInstance(meta, config, RemoteConfig())
        com.moengage.core.internal.initialisation.InitialisationHandler().onStorageEncryptionEnabled(app, encrypted)

        val moved = CoreRepository(app, encrypted).getDataPoints(10).single()
        assertEquals("EMI_PAID", JSONObject(moved.details).getString("EVENT_ACTION"))
        StorageProvider.removeDatabaseAdapter(app, encrypted)
        assertEquals(0L, CoreRepository(app, plain).getDataPointCount())
    }
}
