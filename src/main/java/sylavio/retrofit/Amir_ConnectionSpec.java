/*
 * Exposes OkHttp's ConnectionSpec to B4A. Initializer seeds a ConnectionSpecBuilder from an
 * existing spec, its chained calls adjust it, and Build stores the result in the owning wrapper,
 * after which the getters read it. Lists collects specs into a plain list.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

@BA.ShortName("Amir_ConnectionSpec")
public class Amir_ConnectionSpec extends AbsObjectWrapper<ConnectionSpec>{	
    /**
     * Being an inner class, each builder belongs to an outer wrapper instance, which is the one
     * Build writes into.
     */
    public class ConnectionSpecBuilder{
        Amir_ConnectionSpec as;
        ConnectionSpec.Builder builder;
        public ConnectionSpecBuilder(Amir_ConnectionSpec as,ConnectionSpec e){
            this.as = as;
            // The builder starts with the given spec's settings, so seeding with MODERN_TLS and
            // changing only TlsVersions keeps its cipher suites.
            builder = new ConnectionSpec.Builder(e);
        }
        public ConnectionSpecBuilder AllEnabledCipherSuites(){
            builder.allEnabledCipherSuites();
            return this;
        }
        public ConnectionSpecBuilder AllEnabledTlsVersions(){
            builder.allEnabledTlsVersions();
            return this;
        }
        public ConnectionSpecBuilder SupportsTlsExtensions(boolean b){
            builder.supportsTlsExtensions(b);
            return this;
        }
        /**
         * OkHttp takes protocol strings in their Java form here, such as the *_JAVANAME constants
         * ("TLSv1.2" for TLS_1_2), not the enum names.
         */
        public ConnectionSpecBuilder TlsVersions(String ... i){
            builder.tlsVersions(i);
            return this;
        }
        public ConnectionSpecBuilder CipherSuites(String ... i){
            builder.cipherSuites(i);
            return this;
        }
        /**
         * This must run before the outer wrapper's getters, which all read the stored spec.
         */
        public void Build(){
            as.setObject(builder.build());
        }
    }
    /**
     * Each TLS version appears twice: name() gives the enum constant's name and javaName() the
     * protocol string used by Java's SSL APIs.
     */
    public static String SSL_3_0 = TlsVersion.SSL_3_0.name();
    public static String SSL_3_0_JAVANAME = TlsVersion.SSL_3_0.javaName();
    public static String TLS_1_0 = TlsVersion.TLS_1_0.name();
    public static String TLS_1_0_JAVANAME = TlsVersion.TLS_1_0.javaName();
    public static String TLS_1_1 = TlsVersion.TLS_1_1.name();
    public static String TLS_1_1_JAVANAME = TlsVersion.TLS_1_1.javaName();
    public static String TLS_1_2 = TlsVersion.TLS_1_2.name();
    public static String TLS_1_2_JAVANAME = TlsVersion.TLS_1_2.javaName();
    public static String TLS_1_3 = TlsVersion.TLS_1_3.name();
    public static String TLS_1_3_JAVANAME = TlsVersion.TLS_1_3.javaName();	
    
    /**
     * The three predefined OkHttp specs, usable as seeds for Initializer or as entries for
     * Lists.Add.
     */
    public static ConnectionSpec CLEARTEXT = ConnectionSpec.CLEARTEXT;
    public static ConnectionSpec COMPATIBLE_TLS = ConnectionSpec.COMPATIBLE_TLS;
    public static ConnectionSpec MODERN_TLS = ConnectionSpec.MODERN_TLS;
    
    public List<CipherSuite> getCipherSuites(){
        return getObject().cipherSuites();
    }
    public List<TlsVersion> getTlsVersions(){
        return getObject().tlsVersions();
    }
    public boolean IsCompatible(SSLSocket socket){
        return getObject().isCompatible(socket);
    }
    public boolean getIsTls(){
        return getObject().isTls();
    }
    public boolean getSupportsTlsExtensions(){
        return getObject().supportsTlsExtensions();
    }
	public ConnectionSpecBuilder Initializer(ConnectionSpec e){
        return new ConnectionSpecBuilder(this,e);
    }
	/**
	 * Add appends to the same list that was passed to setObject, so the wrapped object sees every
	 * added spec, duplicates included.
	 */
	public class Lists extends AbsObjectWrapper<List<ConnectionSpec>>{
		List<ConnectionSpec> list;
		public Lists(List<ConnectionSpec> l){
			list = l;
			setObject(list);
		}
		public Lists Add(ConnectionSpec e){
			list.add(e);
			return this;
		}
	}
	public Lists MakeList(){
		List<ConnectionSpec> list = new ArrayList<>();
		return new Lists(list);
	}
}
