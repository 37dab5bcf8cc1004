/*
 * Runs the cell-tower lookup of NetworkLocation on an AsyncTask worker thread and stores the
 * result in Session, so the network request stays off the calling thread.
 */
package com.branetix.util.location;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

public class AsyncNetLocation extends AsyncTask {

	private String tag;
	private Context context;
	public AsyncNetLocation(Context context) {
		this.context = context;
	}
	
	private Void fetchNetworkLocation() {
		Location networkLocation = NetworkLocation.locate(context);
		LocationService.storeLocation(networkLocation);
		
		return null;
	}
	@Override
	protected Object doInBackground(Object... params) {
		// The result reaches callers only through Session, and a failed lookup stores null there.
		Location networkLocation = NetworkLocation.locate(context);
		LocationService.storeLocation(networkLocation);
		
		return null;
	}
	
	
}
