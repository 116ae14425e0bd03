// Stand-in for the social SDK's location helper: last known fix and Geocoder address, the registered controllers.
package com.jalvedex.bridge;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.jalvedex.web.WebViewController;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private final Set<WebViewController> controllers = Collections.newSetFromMap(new WeakHashMap<>());

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** The last known location of any enabled provider, or null (also without permission). */
    public Location getPosition() {
        LocationManager lm = (LocationManager) AppCore.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : lm.getProviders(true)) {
                Location loc = lm.getLastKnownLocation(provider);
                if (loc != null)
                    return loc;
            }
        } catch (SecurityException e) {
            LogUtil.w(e, "no location permission");
        }
        return null;
    }

    public String getAddress(Location loc) {
        try {
            List<Address> found = new Geocoder(AppCore.getApplicationContext())
                    .getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            return found != null && !found.isEmpty() ? found.get(0).getAddressLine(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void register(WebViewController controller) {
        controllers.add(controller);
    }

    public synchronized void unregister(WebViewController controller) {
        controllers.remove(controller);
    }
}
