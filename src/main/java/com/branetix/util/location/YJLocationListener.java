/*
 * Receives fixes from LocationManager, keeps the best one seen so far and publishes each accepted
 * fix to Session through LocationService.storeLocation. A new fix is judged against the kept one
 * by age first, then accuracy, then provider. The listener unregisters itself after any network
 * fix, or once its kept fix came from GPS.
 */
package com.branetix.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class YJLocationListener implements LocationListener {

	private static final String TAG = YJLocationListener.class.getSimpleName();
	/**
	 * Thirty seconds in milliseconds, the unit of Location.getTime(); fixes further apart than
	 * this are decided by age alone.
	 */
	private static final int TIME_DELTA = 30000;

	private Context context;

	private LocationManager locationManager;

	/**
	 * Last accepted fix; null until the first callback, which is therefore accepted.
	 */
	private Location lastLocation;

	public YJLocationListener(final Context context, final LocationManager locationManager) {
		this.context = context;
		this.locationManager = locationManager;
	}

	/**
	 * 决定该实例代表的位置是否比当前实例要好一点
	 * 
	 * @param location
	 *            - 要比较的Location对象
	 * @param currentBestLocation
	 *            - 当前最佳Location对象
	 * @return 布尔值，代表是否该Location对象要好一点
	 */
	private static boolean isBetterLocation(final Location location,
			final Location currentBestLocation) {
		if (currentBestLocation == null) {
			// 如果当前尚无任何位置信息，新获取一个总是接受的
			return true;
		}

		// 作一下检查，方法是比较先前位置信息和新获取位置信息
		final long timeDelta = location.getTime() - currentBestLocation.getTime();
		// Example: a fix 45 s newer gives timeDelta 45000 > 30000 and wins outright, while one 45
		// s older loses whatever its accuracy.
		final boolean isSignificantlyNewer = timeDelta > TIME_DELTA;
		final boolean isSignificantlyOlder = timeDelta < -TIME_DELTA;
		final boolean isNewer = timeDelta > 0;

		// 如果有很明显的新信息，就用新信息
		if (isSignificantlyNewer) {
			return true;
		} else if (isSignificantlyOlder) {
			// 相反的，如果新信息很明显的比较旧，就不用新信息
			return false;
		}

		// 检查精确度
		final int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
		// The float difference is cast to int, which truncates toward zero: 10.7 m against 10.2 m
		// gives 0, counted as neither more nor less accurate.
		final boolean isLessAccurate = accuracyDelta > 0;
		final boolean isMoreAccurate = accuracyDelta < 0;
		// Example: a fix 10 s newer and 150 m worse is accepted only from the same provider, and
		// one 250 m worse is rejected.
		final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		// 如果新Location比私有属性中的该变量更精确，那么新Location被接受
		final boolean isFromSameProvider = equalsNullable(
				location.getProvider(), currentBestLocation.getProvider());

		// 只有相同数据提供者的新Location才被认为更精确
		if (isMoreAccurate) {
			return true;
		} else if (isNewer && !isLessAccurate) {
			return true;
		} else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
			return true;
		}
		return false;
	}

	/**
	 * equals 比较字符串
	 */
	private static boolean equalsNullable(final String str1, final String str2) {
		if (str1 == null) {
			return (str2 == null);
		} else {
			return str1.equals(str2);
		}
	}

	@Override
	public void onLocationChanged(final Location location) {
		// 运行新的Loction是否好于上一个
		boolean isBetter = true;
		// Applies the same age, accuracy and provider rules as isBetterLocation, written out
		// inline.
		Location lastBestLocation = lastLocation;
		if (lastBestLocation != null) {
			// 作一下检查，方法是比较先前位置信息和新获取位置信息
			// 时间
			long timeDelta = location.getTime() - lastBestLocation.getTime();
			boolean isSignificantlyNewer = timeDelta > TIME_DELTA;
			boolean isSignificantlyOlder = timeDelta < -TIME_DELTA;
			boolean isNewer = timeDelta > 0;
			
			// 如果有很明显的新信息，就用新信息
			if (isSignificantlyNewer) {
				isBetter = true;
			} else if (isSignificantlyOlder) {
				// 相反的，如果新信息很明显的比较旧，就不用新信息
				isBetter = false;
			} else {
				// 检查精确度
				int accuracyDelta = (int) (location.getAccuracy() - lastBestLocation.getAccuracy());
				boolean isLessAccurate = accuracyDelta > 0;
				boolean isMoreAccurate = accuracyDelta < 0;
				boolean isSignificantlyLessAccurate = accuracyDelta > 200;
				
				// 如果新Location比私有属性中的该变量更精确，那么新Location被接受
				boolean isFromSameProvider = equalsNullable(
						location.getProvider(), lastBestLocation.getProvider());
				
				// 只有相同数据提供者的新Location才被认为更精确
				if (isMoreAccurate) {
					isBetter = true;
				} else {
					if (isNewer && !isLessAccurate) {
						isBetter = true;
					} else {
						if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
							isBetter = true;
						} else {
							isBetter = false;
						}
					}
				}
			}
		}
		if (isBetter) {
			lastLocation = location;
			LocationService.storeLocation(location);
		}

		// Any network fix stops updates, even one judged worse; removeUpdates drops this listener
		// from both providers, so GPS stops too.
		if ("network".equals(location.getProvider())) {
			locationManager.removeUpdates(this);
		}
		// Checks the kept fix, not the incoming one: a rejected GPS fix stops updates only if an
		// earlier GPS fix is kept.
		if (lastLocation != null
				&& "gps".equals(lastLocation.getProvider())) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Provider state changes are ignored; startLocating chooses the providers once, when it
	 * registers.
	 */
	@Override
	public void onProviderDisabled(final String provider) {
		
	}

	@Override
	public void onProviderEnabled(final String provider) {
		
	}

	@Override
	public void onStatusChanged(final String provider, final int status,
			final Bundle extras) {
		
	}

}
