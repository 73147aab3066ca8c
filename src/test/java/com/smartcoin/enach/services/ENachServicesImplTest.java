package com.smartcoin.enach.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvenor.in.esign2sdk.Torvenor;
import com.torvenor.in.esign2sdk.TorvenorEsignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** e-sign: the mandate document is signed on the gateway page and the host activity is told. */
@RunWith(RobolectricTestRunner.class)
public class ENachServicesImplTest {

    public static class HostActivity extends FragmentActivity {
        public String signed;

        public void onSigningSuccess(String documentId) {
            signed = documentId;
        }

        public void onSigningFailure(String documentId, int code, String message) {
        }
    }

    @Test
    public void signsTheDocumentAndTellsTheHost() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "form").commitNow();

        new ENachServicesImpl().startEsign(fragment, "doc-7", "9999988888");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TorvenorEsignActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("doc-7", started.intent.getStringExtra("DOCUMENT_ID"));
        assertEquals("9999988888", started.intent.getStringExtra("EMAIL_ID"));
        assertEquals(ENachServicesImpl.baseUrl, started.intent.getStringExtra("BASE_URL"));

        Torvenor torvenor = (Torvenor) activity.getFragmentManager().findFragmentByTag(ENachServicesImpl.TAG);
        Intent result = new Intent();
        Bundle extras = new Bundle();
        extras.putString("DOCUMENT_ID", "doc-7");
        result.putExtras(extras);
        torvenor.onActivityResult(1, 1, result);
        assertEquals("doc-7", activity.signed);
    }
}
