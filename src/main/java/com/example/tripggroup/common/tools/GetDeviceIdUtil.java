/*
 * Reports whether the device currently has a connected network, going by the active network's
 * state. When there is no active network, the info is null and the answer is false.
 */
package com.example.tripggroup.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GetDeviceIdUtil {

    /**
     * Whether a network is connected.
     */
    public static boolean getInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
