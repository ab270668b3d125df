/*
 * Checks how the wlan0 hardware address reaches the value TextView.
 * NetworkInterface.getNetworkInterfaces is replaced with a static Mockito mock listing hand-built
 * interfaces, and MainActivity is launched inside the mock's scope. The cases: a wlan0 entry,
 * matched whatever its case and shown as upper-case colon-separated hex pairs; the default string
 * when no wlan0 is listed or the lookup throws; and an empty string when wlan0 has no hardware
 * address.
 */
package com.sollerel.macaddress;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

@RunWith(RobolectricTestRunner.class)
public class MacAddressTest {
    /**
     * Taken from resources, so the tests follow the string resource rather than a copied literal.
     */
    private static final String DEFAULT = RuntimeEnvironment.getApplication().getString(R.string.mac_address_default);

    @Test
    public void wlan0AddressIsShownAsUpperCaseHexPairs() throws Exception {
        NetworkInterface eth0 = networkInterface("eth0", new byte[]{1, 2, 3, 4, 5, 6});
        // 0x0b must print as 0B, keeping its leading zero. (byte) 0xff is negative yet must print
        // as FF, not a sign-extended value.
        NetworkInterface wlan0 = networkInterface("WLAN0", new byte[]{0x0b, (byte) 0xff, 0x00, 0x1a, 0x2b, 0x3c});

        assertEquals("0B:FF:00:1A:2B:3C", shownAddress(eth0, wlan0));
    }

    @Test
    public void noWlan0ShowsTheDefault() throws Exception {
        assertEquals(DEFAULT, shownAddress(networkInterface("eth0", new byte[]{1, 2, 3, 4, 5, 6})));
    }

    @Test
    public void failingLookupGivesTheDefaultAndWlan0WithoutHardwareAddressGivesEmpty() throws Exception {
        try (MockedStatic<NetworkInterface> lookup = mockStatic(NetworkInterface.class)) {
            lookup.when(NetworkInterface::getNetworkInterfaces).thenThrow(new SocketException("down"));
            // Calls the provider directly with the application context, since no interface list
            // exists for the activity to show.
            assertEquals(DEFAULT, new MacAddressProvider().getWlanMacAddress(RuntimeEnvironment.getApplication()));
        }
        assertEquals("", shownAddress(networkInterface("wlan0", null)));
    }

    private static NetworkInterface networkInterface(String name, byte[] hardwareAddress) throws SocketException {
        NetworkInterface networkInterface = mock(NetworkInterface.class);
        when(networkInterface.getName()).thenReturn(name);
        when(networkInterface.getHardwareAddress()).thenReturn(hardwareAddress);
        return networkInterface;
    }

    private static String shownAddress(NetworkInterface... networkInterfaces) {
        // The static mock lives only inside this try block, and the activity reads the address
        // during setup, so the launch must happen here.
        try (MockedStatic<NetworkInterface> lookup = mockStatic(NetworkInterface.class)) {
            lookup.when(NetworkInterface::getNetworkInterfaces).thenReturn(Collections.enumeration(Arrays.asList(networkInterfaces)));
            TextView value = Launcher.launch().get().findViewById(ResourceIds.Id.macAddressValue);
            return value.getText().toString();
        }
    }
}
