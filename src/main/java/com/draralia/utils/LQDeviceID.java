/*
 * Static helpers return a device identifier string taken from the telephony service, the Android
 * ID setting or a Wi-Fi MAC lookup. The VIVO and OPPO variants try an IMEI-based value first and
 * switch to the Android ID when it is null, empty or the literal "02:00:00:00:00:00".
 */
package com.draralia.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备标识获取：A方式、C方式，oppo、vivo单独获取
 */

public class LQDeviceID {

    public static String getAndroid_ID(Activity context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUDID_A(Activity context) {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String szImei = null;
        // Any exception from getDeviceId, such as a missing permission, is swallowed; szImei stays
        // null and the Wi-Fi MAC path runs.
        try {
            szImei = telephonyMgr.getDeviceId();
        } catch (Exception e) {
        }

        if (null != szImei && (0 != szImei.length())) {
            return szImei;
        } else {
            //获取不到IMEI时，使用wifi mac地址
            return MacUtil.getWifiMac();
        }
    }

    public static String getUDID_C(Activity context) {
        return CTelephoneInfo.getInstance(context).getAllImei();
    }

    public static String getUDID_VIVO(Activity context) {
        String udid;

        udid = CTelephoneInfo.getInstance(context).getImeiSIM1();
        if (null == udid || udid.equals("") || udid.equals("02:00:00:00:00:00")) {
            udid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return udid;
    }

    public static String getUDID_OPPO(Activity context) {
        String udid;

        // Reuses getUDID_A, so the value may already be a Wi-Fi MAC; only that exact placeholder
        // string is replaced with the Android ID.
        udid = getUDID_A(context);
        if (null == udid || udid.equals("") || udid.equals("02:00:00:00:00:00")) {
            udid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return udid;
    }


}
