// Stand-in for the device's AndroidKeyStore: its AES KeyGenerator. init takes an
// android.security.keystore.KeyGenParameterSpec, read by reflection (it comes from Robolectric's sandbox class
// loader, not this class's); generateKey makes random key bytes and stores them as a SecretKeySpec under the spec's
// alias in the in-memory KeyStore.
package devicekeystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesKeyGeneratorSpi extends KeyGeneratorSpi {

    private String alias;
    private int keySize = 128;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (params == null || !"android.security.keystore.KeyGenParameterSpec".equals(params.getClass().getName())) {
            throw new InvalidAlgorithmParameterException("AndroidKeyStore takes a KeyGenParameterSpec");
        }
        try {
            alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
            // The spec reports -1 when no size was set; the device's default AES key is 128 bits.
            keySize = size > 0 ? size : 128;
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException(e);
        }
        if (keySize != 128 && keySize != 192 && keySize != 256) {
            throw new InvalidAlgorithmParameterException("AES key size " + keySize);
        }
        if (random != null) {
            this.random = random;
        }
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new IllegalStateException("AndroidKeyStore needs a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new IllegalStateException("AndroidKeyStore needs a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) {
            throw new IllegalStateException("not initialised");
        }
        byte[] bytes = new byte[keySize / 8];
        random.nextBytes(bytes);
        SecretKey key = new SecretKeySpec(bytes, "AES");
        KeyStoreSpiImpl.KEYS.put(alias, key);
        return key;
    }
}
