package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocket. It also builds a socket factory that hands each new SSL socket to app
 * events.
 */
@BA.ShortName("Amir_SSLSocket")
public class Amir_SSLSocket extends AbsObjectWrapper<SSLSocket> {

    /**
     * If construction throws either declared exception, the error is logged and null is returned.
     */
    public MySSLSocketFactory InitializeSSLSocketFactory(BA ba, String Event_Name, SSLSocketFactory sf) {
        try {
            return new MySSLSocketFactory(ba, Event_Name, sf);
        } catch (KeyManagementException e) {
            BA.LogError(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            BA.LogError(e.getMessage());
        }
        return null;
    }

    public void InitializeSSLSocket(SSLSocket socket) {
        // The caller's socket is wrapped directly, so changes made through this wrapper act on
        // that socket.
        setObject(socket);
    }

    /**
     * Returns the names of the cipher suites which could be enabled for use
     * on an SSL connection.
     */
    public String[] getSupportedCipherSuites() {
        return getObject().getSupportedCipherSuites();
    }

    /**
     * Returns the names of the SSL cipher suites which are currently enabled
     * for use on this connection.  When an SSLSocket is first created,
     * all enabled cipher suites <em>(a)</em> protect privacy by
     * mentioning a cipher which offers confidentiality, and <em>(b)</em>
     * by mentioning a cipher which offers some form of mutual authentication.
     */
    public String[] getEnabledCipherSuites() {
        return getObject().getEnabledCipherSuites();
    }

    /**
     * Controls which particular cipher suites are enabled for use on
     * this connection.  All the suites specified must have been listed
     * by getSupportedCipherSuites().
     */
    public void setEnabledCipherSuites(String[] arr) {
        getObject().setEnabledCipherSuites(arr);
    }

    /**
     * Returns the names of the protocols which could be enabled for use
     * on an SSL connection.
     */
    public String[] getSupportedProtocols() {
        return getObject().getSupportedProtocols();
    }

    /**
     * Returns the names of the protocol versions which are currently
     * enabled for use on this connection, for example "SSLv3", "TLSv1".
     */
    public String[] getEnabledProtocols() {
        return getObject().getEnabledProtocols();
    }

    /**
     * Controls which particular protocol versions (for example, "SSLv3",
     * "TLSv1") are enabled for use on this connection.  All specified
     * protocols must have been listed by getSupportedProtocols().
     */
    public void setEnabledProtocols(String[] arr) {
        getObject().setEnabledProtocols(arr);
    }

    public SSLSession getSession() {
        return getObject().getSession();
    }

    /**
     * Starts an SSL handshake on this connection.
     *
     * This method performs TLS session establishment or renegotiation as
     * appropriate for the underlying socket.
     */
    public void StartHandshake() throws IOException {
        getObject().startHandshake();
    }

    /**
     * Configures the socket to use client (or server) mode in its first
     * handshake.  This configuration may ONLY be set before any SSL
     * handshaking begins.
     */
    public void setUseClientMode(boolean mode) {
        getObject().setUseClientMode(mode);
    }

    /**
     * Returns true if the socket is set to use client mode in its first
     * handshake.
     */
    public boolean getUseClientMode() {
        return getObject().getUseClientMode();
    }

    /**
     * Configures the socket to <em>require</em> client authentication.
     * This option is only useful for sockets in the server mode.
     * This configuration may ONLY be set before any SSL handshaking begins.
     */
    public void setNeedClientAuth(boolean need) {
        getObject().setNeedClientAuth(need);
    }

    /**
     * Configures the socket to <em>want</em> client authentication.
     * This option is only useful for a smart server socket which wants
     * to allow clients to choose whether or not to authenticate to it.
     * This configuration may ONLY be set before any SSL handshaking begins.
     */
    public void setWantClientAuth(boolean want) {
        getObject().setWantClientAuth(want);
    }

    public boolean getNeedClientAuth() {
        return getObject().getNeedClientAuth();
    }

    public boolean getWantClientAuth() {
        return getObject().getWantClientAuth();
    }

    /**
     * Only client sockets using an anonymous cipher suite should
     * disable session creation.  Servers locked into anonymous modes
     * cannot tolerate session creation overheads and so must disable
     * creation of session-oriented state.
     *
     * This configuration may ONLY be set before any SSL handshaking
     * begins.
     */
    public void setEnableSessionCreation(boolean enabled) {
        getObject().setEnableSessionCreation(enabled);
    }

    public boolean getEnableSessionCreation() {
        return getObject().getEnableSessionCreation();
    }

    public SSLParameters getSSLParameters() {
        return getObject().getSSLParameters();
    }

    public void setSSLParameters(SSLParameters sp) {
        getObject().setSSLParameters(sp);
    }

    /**
     * Delegates every call to the given factory. Where the app defines a sub named eventName plus
     * a suffix, that sub takes over: "ssl" gives "ssl_getsslsocket".
     */
    public class MySSLSocketFactory extends SSLSocketFactory {

        private String eventName;
        private BA ba;

        private SSLSocketFactory delegate;

        public MySSLSocketFactory(BA ba, String EventName, SSLSocketFactory factory) throws KeyManagementException, NoSuchAlgorithmException {
            this.ba = ba;
            this.delegate = factory;
            // Lowercased once. The suffixes below are lowercase as well, so every sub name checked
            // is fully lowercase.
            this.eventName = EventName.toLowerCase(BA.cul);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            if (ba.subExists(eventName + "_getdefaultciphersuites")) {
                // A null result falls back to the delegate. Any other result must be a String[],
                // or the cast throws ClassCastException.
                Object result = ba.raiseEvent(this, eventName + "_getdefaultciphersuites");
                if (result != null)
                    return (String[]) result;
                else
                    return delegate.getDefaultCipherSuites();
            }
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            if (ba.subExists(eventName + "_getsupportedciphersuites")) {
                // Same rule as above: null falls back to the delegate, and anything else must be a
                // String[].
                Object result = ba.raiseEvent(this, eventName + "_getsupportedciphersuites");
                if (result != null)
                    return (String[]) result;
                else
                    return delegate.getSupportedCipherSuites();
            }
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            // Every creation overload goes through enableOnSocket, so the event sees each socket
            // the delegate makes.
            return enableOnSocket(delegate.createSocket());
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableOnSocket(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            return enableOnSocket(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost,
                                   int localPort) throws IOException, UnknownHostException {
            return enableOnSocket(delegate.createSocket(host, port, localHost,
                    localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableOnSocket(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                                   int localPort) throws IOException {
            return enableOnSocket(delegate.createSocket(address, port, localAddress,
                    localPort));
        }

        // Lets the app replace or configure each created SSL socket through the getsslsocket event.
        private Socket enableOnSocket(Socket s) {
            // Null and non-SSL sockets are returned unchanged, with no event raised.
            if (s != null && s instanceof SSLSocket) {
                if (ba.subExists(eventName + "_getsslsocket")) {
                    // The event receives a fresh wrapper around the socket, with this factory as
                    // sender.
                    Amir_SSLSocket wrapper = new Amir_SSLSocket();
                    wrapper.setObject((SSLSocket) s);
                    Object result = ba.raiseEvent(this, eventName + "_getsslsocket", wrapper);
                    // The handler may return a raw SSLSocket or an Amir_SSLSocket. Null or any
                    // other type keeps the original socket.
                    if (result != null) {
                        if (result instanceof SSLSocket)
                            s = (SSLSocket) result;
                        else if (result instanceof Amir_SSLSocket)
                            s = ((Amir_SSLSocket) result).getObject();
                    }
                }
            }
            return s;
        }

    }

}
