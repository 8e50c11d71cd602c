package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Wraps a TrustManagerFactory. An Initializer method must set it, and one of the Init methods must
 * run before getTrustManagers.
 */
@BA.ShortName("Amir_TrustManagerFactory")
public class Amir_TrustManagerFactory extends AbsObjectWrapper<TrustManagerFactory> {

    public Initializer Initializer() {
        return new Initializer(this);
    }

    /**
     * Obtains the default TrustManagerFactory algorithm name.
     */
    public static String getDefaultAlgorithm() {
        return TrustManagerFactory.getDefaultAlgorithm();
    }

    /**
     * Returns one trust manager for each type of trust material.
     */
    public TrustManager[] getTrustManagers() {
        return getObject().getTrustManagers();
    }

    /**
     * Check TrustManager is X509 Trust Manager or not.
     */
    public static boolean IsX509TrustManager(TrustManager tm) {
        return tm instanceof X509TrustManager;
    }

    /**
     * Returns the algorithm name of this TrustManagerFactory object.
     */
    public String getAlgorithm() {
        return getObject().getAlgorithm();
    }

    /**
     * Returns the name of the provider.
     */
    public String getProviderName() {
        return getObject().getProvider().getName();
    }

    /**
     * Initializes this factory with a source of certificate
     * authorities and related trust material.
     */
    public void InitKeyStore(KeyStore ks) throws KeyStoreException {
        // Under the JSSE API, a null KeyStore makes the provider use its default trust material.
        getObject().init(ks);
    }

    /**
     * Initializes this TrustManagerFactory with a source of
     * provider-specific key material for certificate validation.
     */
    public void InitManagerFactoryParameters(ManagerFactoryParameters spec) throws InvalidAlgorithmParameterException {
        getObject().init(spec);
    }

    public class Initializer {
        Amir_TrustManagerFactory wrapper;

        public Initializer(Amir_TrustManagerFactory wrapper) {
            this.wrapper = wrapper;
        }

        /**
         * Sets the wrapped object to a TrustManagerFactory which implements the default
         * trust management algorithm/type.
         */
        public void Default() {
            // Uses the platform's default algorithm name, so failures are handled exactly as in
            // NewInstance.
            NewInstance(TrustManagerFactory.getDefaultAlgorithm());
        }

        /**
         * Sets the wrapped object to a TrustManagerFactory which implements the specified
         * trust management algorithm/type.
         *
         * @param type the standard name of the requested trust management
         *             algorithm
         */
        public void NewInstance(String type) {
            try {
                // NoSuchAlgorithmException is only logged, and the previous wrapped object is
                // kept.
                wrapper.setObject(TrustManagerFactory.getInstance(type));
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }

        /**
         * Sets the wrapped object to a TrustManagerFactory which implements the specified
         * trust management algorithm/type.
         *
         * @param type   the standard name of the requested trust management
         *               algorithm
         * @param provider protocol provider name
         */
        public void NewInstance2(String type, String provider) {
            try {
                // Either lookup failure is logged and leaves the wrapped object unchanged.
                try {
                    wrapper.setObject(TrustManagerFactory.getInstance(type, provider));
                } catch (NoSuchProviderException e) {
                    BA.LogError(e.getMessage());
                }
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }
    }

}
