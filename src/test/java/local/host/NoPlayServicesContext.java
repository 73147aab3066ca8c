package local.host;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host, like a device without Play services, refuses to bind Play services' advertising-id
 * service. Robolectric would bind it and never connect, and Facebook's SDK, which the main shell
 * starts, would then wait for it on a shared pool thread for good: each app start held one
 * thread until later tests' pages starved. Named in robolectric.properties, so every test has it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class NoPlayServicesContext extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if ("com.google.android.gms.ads.identifier.service.START".equals(intent.getAction())) {
            return false;
        }
        return super.bindService(intent, connection, flags);
    }
}
