/*
 * Formats the hardware address of the wlan0 interface as uppercase, colon-separated hex, and falls
 * back to a string resource when no such interface exists or the lookup throws.
 */
package com.sollerel.macaddress

import android.content.Context

import java.net.NetworkInterface
import java.util.Collections

class MacAddressProvider {
    // -------------- GET MAC ADDRESS -------------- //
    fun getWlanMacAddress(context: Context): String {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in all) {
                if (!ni.name.equals("wlan0", ignoreCase = true)) continue
                // A null address returns an empty string rather than the resource fallback.
                val macBytes = ni.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Masking keeps negative bytes unsigned, so -1 becomes "ff", and padding turns
                    // 0x0A into "0a".
                    var hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) hex = "0$hex"
                    res1.append(hex).append(":")
                }
                // Drops the trailing colon, so an empty byte array yields an empty string.
                if (res1.isNotEmpty()) res1.deleteCharAt(res1.lastIndex)
                return res1.toString().uppercase()
            }
        } catch (_: Exception) {}
        return context.getString(R.string.mac_address_default)
    }
}
