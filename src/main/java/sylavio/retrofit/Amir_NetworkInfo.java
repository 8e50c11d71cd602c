/*
 * Wraps an Android NetworkInfo passed to the constructor and exposes its fields to B4A, turning
 * the State and DetailedState enums into their names. The public STATE_ and DETAILED_ strings are
 * those same names, so a state is checked by comparing strings, for example getState against
 * STATE_CONNECTED.
 */
package sylavio.retrofit;

import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class Amir_NetworkInfo {
    public String STATE_CONNECTED = NetworkInfo.State.CONNECTED.name();
    public String STATE_CONNECTING = NetworkInfo.State.CONNECTING.name();
    public String STATE_DISCONNECTED = NetworkInfo.State.DISCONNECTED.name();
    public String STATE_DISCONNECTING = NetworkInfo.State.DISCONNECTING.name();
    public String STATE_SUSPENDED = NetworkInfo.State.SUSPENDED.name();
    public String STATE_UNKNOWN = NetworkInfo.State.UNKNOWN.name();
	
	/**
	 * DetailedState is finer-grained than State; for example, OBTAINING_IPADDR and AUTHENTICATING
	 * both occur while State is CONNECTING.
	 */
	public String DETAILED_AUTHENTICATING	= NetworkInfo.DetailedState.AUTHENTICATING.name();
	public String DETAILED_BLOCKED 	= NetworkInfo.DetailedState.BLOCKED.name();
	public String DETAILED_CONNECTED 	= NetworkInfo.DetailedState.CONNECTED.name();
	public String DETAILED_CONNECTING	= NetworkInfo.DetailedState.CONNECTING.name();
	public String DETAILED_DISCONNECTED 	= NetworkInfo.DetailedState.DISCONNECTED.name();
	public String DETAILED_DISCONNECTING 	= NetworkInfo.DetailedState.DISCONNECTING.name();
	public String DETAILED_FAILED 	= NetworkInfo.DetailedState.FAILED.name();
	public String DETAILED_IDLE	= NetworkInfo.DetailedState.IDLE.name();
	public String DETAILED_OBTAINING_IPADDR	= NetworkInfo.DetailedState.OBTAINING_IPADDR.name();
	public String DETAILED_SCANNING	= NetworkInfo.DetailedState.SCANNING.name();
	public String DETAILED_SUSPENDED	= NetworkInfo.DetailedState.SUSPENDED.name();
	public String DETAILED_VERIFYING_POOR_LINK = NetworkInfo.DetailedState.VERIFYING_POOR_LINK.name();
    
    NetworkInfo info;
    /**
     * Every getter reads this object, so a null argument makes each of them fail with a
     * NullPointerException.
     */
    public Amir_NetworkInfo(NetworkInfo i){
        info = i;
    }
	@Override
	@BA.Hide
	public String toString(){
		// Printing the wrapper therefore shows a state name such as CONNECTED.
		return getState();
	}
    public int getDescribeContents(){
        return info.describeContents();
    }
    public String getDetailedState(){
		return info.getDetailedState().name();
    }
    public String getExtraInfo(){
        return info.getExtraInfo();
    }
    public String getReason(){
        return info.getReason();
    }
    public String getState(){
        return info.getState().name();
    }
    /**
     * For mobile networks the subtype is a TelephonyManager network type number, and
     * getSubtypeName gives its name.
     */
    public int getSubtype(){
        return info.getSubtype();
    }
    public String getSubtypeName(){
        return info.getSubtypeName();
    }
    /**
     * Type numbers are ConnectivityManager TYPE_ values, for example 0 for mobile and 1 for Wi-Fi,
     * and getTypeName gives the readable form.
     */
    public int getType(){
        return info.getType();
    }
    public String getTypeName(){
        return info.getTypeName();
    }
    public boolean getIsAvailable(){
        return info.isAvailable();
    }
    public boolean getIsConnected(){
        return info.isConnected();
    }
    public boolean getIsConnectedOrConnecting(){
        return info.isConnectedOrConnecting();
    }
    public boolean getIsFailover(){
        return info.isFailover();
    }
    public boolean getIsRoaming(){
        return info.isRoaming();
    }
    
}
