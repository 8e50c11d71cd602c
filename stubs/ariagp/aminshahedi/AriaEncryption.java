// Replacement of the AriaEncryption B4A library, written from its callers: AES/CBC string encryption with a key
// derived from the password (SHA-256); the text is Base64 of a random IV followed by the cipher bytes.
package ariagp.aminshahedi;

import android.util.Base64;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AriaEncryption {
    private static Cipher cipher(int mode, String password, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    public String DecryptString(String encrypted, String password) throws Exception {
        byte[] all = Base64.decode(encrypted, Base64.DEFAULT);
        if (all.length < 32) throw new IllegalArgumentException("Not an encrypted string");
        byte[] iv = new byte[16];
        System.arraycopy(all, 0, iv, 0, 16);
        return new String(cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(all, 16, all.length - 16), "UTF-8");
    }
}
