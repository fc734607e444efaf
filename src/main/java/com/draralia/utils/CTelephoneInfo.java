/*
 * Reads device IMEIs for SIM slots 0 and 1 through one shared instance. getInstance must be called
 * before the other methods: it creates the instance once and replaces its TelephonyManager with
 * the given context's on every call, so later reads use the most recent context. getImeiSIM1 and
 * getAllImei both go through getImei, which turns any exception into null.
 */
package com.draralia.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 双卡IMEI：卡槽0、卡槽1
 */
public class CTelephoneInfo {
    private static CTelephoneInfo sInstance = null;

    private TelephonyManager mTelephonyManager = null;

    public static synchronized CTelephoneInfo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CTelephoneInfo();
        }
        sInstance.mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return sInstance;
    }

    public String getImeiSIM1() {
        return getImei(0);
    }

    public String getAllImei() {
        StringBuilder sb = new StringBuilder();
        for (int slot = 0; slot < 2; slot++) {
            String imei = getImei(slot);
            // Null or empty IMEIs are skipped, so with slot 0 unreadable and slot 1 giving "b" the
            // result is "b", and with neither it is "".
            if (imei == null || imei.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(imei);
        }
        return sb.toString();
    }

    private String getImei(int slot) {
        try {
            return mTelephonyManager.getDeviceId(slot);
        } catch (Exception e) {
            // 无权限或无电话功能
            return null;
        }
    }
}
