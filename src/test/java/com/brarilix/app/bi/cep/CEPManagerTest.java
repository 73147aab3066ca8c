package com.brarilix.app.bi.cep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.moengage.MoengageHandler;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.domain.ClientConfigurationActiveRecordImpl;
import com.brarilix.app.domain.ProfileActiveRecordImpl;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserIdLoadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.notifications.FCMTokenService;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CEPManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("cep", Context.MODE_PRIVATE);
    private final EventBus bus = new EventBus(ThreadEnforcer.ANY);

    @Test
    public void theSignInIsHeldUntilTheSdkStartsThenSentOnce() throws InterruptedException {
        prefs.edit().putString(AuthManager.USER_ID_KEY, "42").putString(AuthManager.AUTH_TOKEN_KEY, "t")
                .putString("moengage_enabled_for_user", "enabled").commit();
        AuthManager authManager = new AuthManager(new FCMTokenService(prefs));
        authManager.mSharedPreferences = prefs;
        ClientConfigurationActiveRecord config = new ClientConfigurationActiveRecordImpl(prefs, bus);
        ICEPDataAdapter adapter = new SCDataAdapter(authManager, prefs, config, null,
                new ProfileActiveRecordImpl(prefs, bus, null));
        ICEPHandler handler = new MoengageHandler(context, authManager, prefs, config, new FCMTokenService(prefs));
        new CEPManager(adapter, handler, bus, config, prefs, new CustomRequestHandler(), authManager);

        bus.post(new UserIdLoadEvent());
        // The sign-in is kept until the SDK has started; the start is posted to the main thread.
        for (int i = 0; i < 100 && prefs.getStringSet("event_set_key", new HashSet<>()).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, prefs.getStringSet("event_set_key", new HashSet<>()).size());
        assertFalse(prefs.getBoolean(ICEPDataAdapter.LOGIN_SENT_KEY, false));

        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getStringSet("event_set_key", new HashSet<>()).isEmpty());
        assertTrue(prefs.getBoolean(ICEPDataAdapter.LOGIN_SENT_KEY, false));
    }
}
