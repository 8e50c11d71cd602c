package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Wraps an SSLContext. An Initializer method must set the object first, because every method here
 * calls getObject().
 */
@BA.ShortName("Amir_SSLContext")
public class Amir_SSLContext extends AbsObjectWrapper<SSLContext> {

    /**
     * Each call returns a new helper bound to this wrapper.
     */
    public Initializer Initializer() {
        return new Initializer(this);
    }

    /**
     * Initializes this context.
     */
    public void InitContext(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
        try {
            // A KeyManagementException is only logged. The context then stays uninitialized, and
            // later factory or engine calls on it fail.
            getObject().init(km, tm, random);
        } catch (KeyManagementException e) {
            BA.LogError(e.getMessage());
        }
    }

    /**
     * Returns the SocketFactory for this instance.
     */
    public SSLSocketFactory getSocketFactory() {
        return getObject().getSocketFactory();
    }

    /**
     * Returns the ServerSocketFactory for this instance.
     */
    public SSLServerSocketFactory getServerSocketFactory() {
        return getObject().getServerSocketFactory();
    }

    /**
     * Returns a copy of the SSLParameters indicating the default settings
     * for this SSL context, which may have been specified during the
     * creation of this SSLContext or when this SSLContext instance was
     * inited.
     */
    public SSLParameters getDefaultSSLParameters() {
        return getObject().getDefaultSSLParameters();
    }

    /**
     * Returns a copy of the SSLParameters indicating the maximum
     * supported settings for this SSL context.
     */
    public SSLParameters getSupportedSSLParameters() {
        return getObject().getSupportedSSLParameters();
    }

    /**
     * Returns the protocol name of this instance.
     */
    public String getProtocol() {
        return getObject().getProtocol();
    }

    /**
     * Returns the name of this provider.
     */
    public String getProviderName() {
        return getObject().getProvider().getName();
    }

    /**
     * Creates a new SSLEngine.
     */
    public SSLEngine CreateSSLEngine() {
        return getObject().createSSLEngine();
    }

    /**
     * Creates a new SSLEngine using advisory peer information.
     */
    public SSLEngine CreateSSLEngine2(String peerHost, int peerPort) {
        return getObject().createSSLEngine(peerHost, peerPort);
    }

    public class Initializer {
        Amir_SSLContext wrapper;

        public Initializer(Amir_SSLContext wrapper) {
            this.wrapper = wrapper;
        }

        /**
         * Sets the wrapped object to the default SSL context.
         */
        public void Default() {
            try {
                // On failure the error is logged and the wrapped object keeps its previous value,
                // possibly none.
                wrapper.setObject(SSLContext.getDefault());
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }

        /**
         * Sets the wrapped object to a SSLContext that implements the specified secure
         * socket protocol.
         *
         * @param protocol the standard name of the requested protocol.
         */
        public void NewInstance(String protocol) {
            try {
                // An unknown protocol is only logged, leaving the previous object in place.
                wrapper.setObject(SSLContext.getInstance(protocol));
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }

        /**
         * Sets the wrapped object to a SSLContext that implements the specified secure
         * socket protocol.
         *
         * @param protocol the standard name of the requested protocol.
         * @param provider protocol provider name
         */
        public void NewInstance2(String protocol, String provider) {
            try {
                // Both lookup failures are only logged and leave the wrapped object unchanged.
                try {
                    wrapper.setObject(SSLContext.getInstance(protocol, provider));
                } catch (NoSuchProviderException e) {
                    BA.LogError(e.getMessage());
                }
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }

    }

}
