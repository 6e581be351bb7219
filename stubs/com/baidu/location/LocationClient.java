// Stand-in for the Baidu location SDK: reports the device's fix from Android's LocationManager on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) {
            deliver(toBD(location));
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new IllegalStateException("privacy agreement not accepted");
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }

    public void unRegisterLocationListener(BDLocationListener listener) { listeners.remove(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    /** Delivers the newest known fix (null when there is none) and keeps listening for later ones until stop(). */
    public void start() {
        started = true;
        Location last = null;
        try {
            for (String p : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            // Updates come every second from each enabled provider whatever the option sets, and
            // coordinates stay Android's own instead of being converted to the option's coorType
            // as the SDK does.
            for (String p : manager.getProviders(true)) manager.requestLocationUpdates(p, 1000L, 0f, updates, Looper.getMainLooper());
        } catch (SecurityException ignored) {
        }
        // With no last fix, or without location permission, listeners get null, where the SDK
        // reports a location carrying an error type.
        final BDLocation fix = last == null ? null : toBD(last);
        main.post(() -> deliver(fix));
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(BDLocation fix) {
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            if (started) l.onReceiveLocation(fix);
        }
    }

    private BDLocation toBD(Location l) {
        String addr = null;
        if (option.needAddress || option.needLocationDescribe) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (found != null && !found.isEmpty()) addr = found.get(0).getAddressLine(0);
            } catch (Exception ignored) {
            }
            if (addr == null) addr = String.format(Locale.US, "%.6f, %.6f", l.getLatitude(), l.getLongitude());
        }
        // Every fix not from GPS is typed as network, so offline and cache types never occur here.
        int type = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, l.getLatitude(), l.getLongitude(), addr);
    }
}
