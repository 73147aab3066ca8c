/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. Each call reads the key and IV afresh from the injected client configuration
 * record, so the two directions only match while that configuration is unchanged. Any failure is
 * printed, and the method returns null.
 */
package com.brarilix.app.encryption.web;

import android.content.Context;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import in.rebase.app.BaseApplication;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.codec.binary.Base64;

//AES Encryption implementation class.
public class AESEncryption {
    private static final String TAG = "AESEncryption";

    /**
     * Set by the application component in the constructor; while it is null, both methods throw
     * inside their try blocks and return null.
     */
    @Inject
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    /**
     * The application context must be a BaseApplication, or the cast throws before injection.
     */
    public AESEncryption(Context context) {
        ((BaseApplication) (context.getApplicationContext())).applicationComponent.inject(this);
    }

    public  String encrypt(String plainText) {
        //set literal value if the configurtion value does not exist in local db
        try {

            String key = clientConfigurationActiveRecord.getStringValue("user_payment_generation.key","YOUR_AES_KEY_16B");
            String initVector = clientConfigurationActiveRecord.getStringValue("user_payment_generation.init_vector","YOUR_AES_IV_16B_");

            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            // AES accepts only 16, 24 or 32 key bytes, and CBC needs a 16-byte IV; other lengths
            // throw at init and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // The plain text is read with the platform default charset, not UTF-8 like the key.
            // Padding rounds up to whole 16-byte blocks, so 5 bytes give 16 cipher bytes and 24
            // Base64 characters, and 16 bytes give 32 cipher bytes and 44 characters.
            byte[] encrypted = cipher.doFinal(plainText.getBytes());

            String encryptedString = Base64.encodeBase64String(encrypted);
            return encryptedString;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public  String decrypt(String encrypted) {
        try {

            // Every dot becomes an underscore before decoding, and commons-codec's decoder reads
            // '_' as the URL-safe form of value 63, the same as '/'.
            if(encrypted.contains(".")){
                encrypted = encrypted.replaceAll("\\.","_");
            }

            String key = clientConfigurationActiveRecord.getStringValue("user_payment_generation.key","YOUR_AES_KEY_16B");
            String initVector = clientConfigurationActiveRecord.getStringValue("user_payment_generation.init_vector","YOUR_AES_IV_16B_");

            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // A different key or IV, or altered text, normally fails the padding check, so the
            // method returns null.
            byte[] original = cipher.doFinal(Base64.decodeBase64(encrypted.getBytes()));

            // Decoded with the platform default charset, as encrypt read the plain text.
            return new String(original);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
