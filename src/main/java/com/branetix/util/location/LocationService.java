/*
 * Starts location fixes and keeps the latest one in Session under the key "location".
 * startLocating registers a YJLocationListener for GPS and, when it is enabled, the network
 * provider. When neither provider is enabled it runs AsyncNetLocation to look up the serving cell
 * instead. Both routes publish through storeLocation.
 */
package com.branetix.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationService {
	private static final String TAG = LocationService.class.getSimpleName();
	/**
	 * Created lazily by getInstance and dropped by reset; a new instance holds no listener, so its
	 * first startLocating removes nothing.
	 */
	private static LocationService instance = null;

	private Context context;
	/**
	 * Listener from the last startLocating that took the provider branch, kept so the next call
	 * can unregister it.
	 */
	private LocationListener locationListener;

	private LocationService() {
	}

	public static LocationService getInstance() {
		if (null == instance) {
			instance = new LocationService();
		}
		return instance;
	}

	protected static void storeLocation(final Location location) {
		Session.put("location", location);
	}

	private static boolean isGpsEnabled(final LocationManager locationManager) {
		return (null != locationManager && locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER));
	}

	private static boolean isNetworkEnabled(final LocationManager locationManager) {
		return (null != locationManager && locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	public static void reset() {
		instance = null;
	}

	/**
	 * Keeps the context and registers a new listener on every call, in place of the one an earlier
	 * call left waiting for its fix.
	 */
	public final void startLocating(final Context context) {
		this.context = context;
		final LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		final boolean isGpsEnabled = isGpsEnabled(locationManager);
		final LocationListener locationListener = new YJLocationListener(
				context, locationManager);

		// With no provider on, no listener is registered and the cell lookup fills Session once.
		if (!isGpsEnabled && !isNetworkEnabled(locationManager)) {
			final AsyncNetLocation async = new AsyncNetLocation(context);
			async.execute();
		} else {
			if (null != this.locationListener) {
				locationManager.removeUpdates(this.locationListener);
			}
			this.locationListener = locationListener;
			// Asks for updates at most every 1000 ms with no minimum distance; the listener
			// unregisters itself after a network fix or once it holds a GPS fix.
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
			if (isNetworkEnabled(locationManager)) {
				locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 1000, 0,
						locationListener);
			}
		}
	}

}
