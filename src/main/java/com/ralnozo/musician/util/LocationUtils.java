/*
 * Reads location state from the system LocationManager, which is fetched through the application
 * context each time. isOpen reports whether the GPS or network provider is on. getGPSConfi needs
 * fine or coarse location permission, then keeps the newest last-known fix among the GPS, network
 * and passive providers. With no application context, both return false or null.
 */
package com.ralnozo.musician.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.ralnozo.utils.MusicianUtils;

public class LocationUtils {

    private static LocationManager getLocationManager() {
        Context context = MusicianUtils.getContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True when the system location service is on, by GPS or by network.
     */
    public static boolean isOpen() {
        LocationManager lm = getLocationManager();
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The newest last-known position of the GPS, network and passive providers. Null when the
     * app has no location permission or no provider knows a position.
     */
    @SuppressLint("MissingPermission")
    public static Location getGPSConfi() {
        Context context = MusicianUtils.getContext();
        LocationManager lm = getLocationManager();
        // A null manager also covers a null context, so the permission check below never runs on
        // null.
        if (lm == null) {
            return null;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location best = null;
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            // Each provider has its own try, so an exception from one is logged and the others are
            // still read.
            try {
                Location location = lm.getLastKnownLocation(provider);
                // The strict comparison keeps the earlier provider on equal times. For example,
                // GPS at 2000 and network at 2000 keeps GPS, while network at 2500 would replace
                // it.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (Exception e) {
                LogUtils.e("LocationUtils", "getLastKnownLocation " + provider, e);
            }
        }
        return best;
    }
}
