// Stand-in for the device's AndroidKeyStore: a JCA provider named "AndroidKeyStore" with a KeyStore that keeps
// keys in memory for the life of the JVM and an AES KeyGenerator that stores each key it makes under the alias of
// its KeyGenParameterSpec. Registered through stubs/android-keystore.security (pom.xml passes it to surefire and
// exec:exec); the encryption itself is the JDK's own Cipher working with the stored SecretKeySpec.
package devicekeystore;

import java.security.Provider;

public final class AndroidKeyStoreProvider extends Provider {

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Stand-in for the device's AndroidKeyStore: keys in memory");
        put("KeyStore.AndroidKeyStore", KeyStoreSpiImpl.class.getName());
        put("KeyGenerator.AES", AesKeyGeneratorSpi.class.getName());
    }
}
