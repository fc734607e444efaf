/*
 * Formats the hardware address of the wlan0 interface as lowercase two-digit hex pairs joined by
 * colons, and gives "" when the interface or its address is absent or the lookup throws.
 */
package com.draralia.utils;

import java.net.NetworkInterface;

/**
 * wifi mac地址：wlan0 的硬件地址，取不到时为 ""
 */
public class MacUtil {

    public static String getWifiMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = (wlan == null) ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // A negative byte such as -1 prints as ff, because Formatter adds 256 to a
                // negative Byte for %x.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
