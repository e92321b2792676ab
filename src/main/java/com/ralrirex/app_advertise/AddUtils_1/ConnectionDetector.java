/*
 * Reports whether the device has an active network, asking the system connectivity service through
 * the context given at construction.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDetector {
	
	private Context _context;
	
	public ConnectionDetector(Context context){
		this._context = context;
	}
	
	public boolean isConnectingToInternet(){
		ConnectivityManager connectivity = 
                          (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True whenever an active network exists; this does not test whether the internet is
		// actually reachable.
		return connectivity.getActiveNetworkInfo() != null;
	}
}
