/*
 * Robolectric tests of LQDeviceID's identifier getters, driven through a shadowed TelephonyManager
 * and the settings store. Most tests set IMEIs on the shadow and check the getter's first choice.
 * They then revoke the phone-state permission, so the getter must fall back to its next source:
 * either the wlan0 MAC or the Android ID written in setUp.
 */
package com.draralia.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LQDeviceIDTest {
    private Activity activity;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        // The value is stored under the android_id key name, and every test that expects the
        // Android ID expects exactly this string back.
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
    }

    @Test
    public void androidIdComesFromSettings() {
        assertEquals("android-id-1", LQDeviceID.getAndroid_ID(activity));
    }

    @Test
    public void wayAGivesTheImeiElseTheWifiMac() {
        telephony.setDeviceId("imei-a");
        assertEquals("imei-a", LQDeviceID.getUDID_A(activity));
        telephony.setReadPhoneStatePermission(false);
        // The expected value is computed from MacUtil rather than fixed, because it depends on the
        // host's wlan0 interface and may be "".
        assertEquals(MacUtil.getWifiMac(), LQDeviceID.getUDID_A(activity));
    }

    @Test
    public void wayCGivesTheImeisOfBothSlots() {
        telephony.setDeviceId(0, "imei-1");
        telephony.setDeviceId(1, "imei-2");
        // Slot 0 comes first and the two values are joined by a comma, the same format
        // CTelephoneInfo.getAllImei builds.
        assertEquals("imei-1,imei-2", LQDeviceID.getUDID_C(activity));
    }

    @Test
    public void vivoGivesSimOnesImeiElseTheAndroidId() {
        telephony.setDeviceId(0, "imei-1");
        assertEquals("imei-1", LQDeviceID.getUDID_VIVO(activity));
        telephony.setReadPhoneStatePermission(false);
        assertEquals("android-id-1", LQDeviceID.getUDID_VIVO(activity));
    }

    @Test
    public void oppoGivesWayAElseTheAndroidId() {
        telephony.setDeviceId("imei-a");
        assertEquals("imei-a", LQDeviceID.getUDID_OPPO(activity));
        telephony.setReadPhoneStatePermission(false);
        String mac = MacUtil.getWifiMac();
        // When no wlan0 MAC can be read, MacUtil gives "", and getUDID_OPPO is then expected to
        // fall through to the Android ID instead.
        assertEquals(mac.isEmpty() ? "android-id-1" : mac, LQDeviceID.getUDID_OPPO(activity));
    }
}
