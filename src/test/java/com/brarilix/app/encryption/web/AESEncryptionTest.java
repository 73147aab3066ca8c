package com.brarilix.app.encryption.web;

import static org.junit.Assert.assertEquals;

import com.brarilix.app.db.ClientConfiguration;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import in.rebase.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AESEncryptionTest {

    @Test
    public void paymentDataIsSealedUnderTheServersKeyAndOpenedAgain() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.applicationComponent.clientConfigurationActiveRecord()
                .createOrUpdate(new ClientConfiguration("user_payment_generation.key", "k3y-from-server!"));
        app.applicationComponent.clientConfigurationActiveRecord()
                .createOrUpdate(new ClientConfiguration("user_payment_generation.init_vector", "iv-from-server!!"));
        AESEncryption aes = new AESEncryption(app);

        String sealed = aes.encrypt("rzp_live_4f2a");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("k3y-from-server!".getBytes(), "AES"),
                new IvParameterSpec("iv-from-server!!".getBytes()));
        assertEquals("rzp_live_4f2a", new String(cipher.doFinal(Base64.getDecoder().decode(sealed))));
        assertEquals("rzp_live_4f2a", aes.decrypt(sealed));
        assertEquals(null, aes.decrypt("not sealed"));
    }
}
