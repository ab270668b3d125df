/*
 * Checks start-up. The application object is MainApplication, which has already started the
 * crash-reporting stub with Crashlytics alone. Launching MainActivity then adds CrashlyticsNdk,
 * shows the label, default address and three buttons, and hands the banner an ad request. A second
 * test reads the support action bar's display flags and logo. Started kits are read by reflection
 * from the stub's static kits field, which each call to a.a.a.a.c.a replaces rather than extends.
 */
package com.sollerel.macaddress;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheAppAndShowsTheScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(1, kits().size());
        assertTrue(kits().get(0) instanceof Crashlytics);

        MainActivity activity = Launcher.launch().get();

        // Because each start call replaces the whole list, the activity's call must pass
        // Crashlytics again alongside CrashlyticsNdk.
        assertTrue(kits().get(0) instanceof Crashlytics);
        assertTrue(kits().get(1) instanceof CrashlyticsNdk);
        assertEquals("Your Mac Address", text(activity, ResourceIds.Id.macAddressLabel));
        assertEquals(activity.getString(R.string.mac_address_default), text(activity, ResourceIds.Id.macAddressValue));
        assertEquals("Copy", text(activity, ResourceIds.Id.btn_copy));
        assertEquals("Share", text(activity, ResourceIds.Id.btn_share));
        assertEquals("Speak", text(activity, ResourceIds.Id.btn_speak));
        AdView adView = activity.findViewById(ResourceIds.Id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The stub AdView only stores what loadAd receives, so a non-null field shows loadAd was
        // called.
        assertNotNull(ReflectionHelpers.getField(adView, "adRequest"));
    }

    @Test
    public void actionBarShowsHomeWithTheAppIconAndUsesTheLogo() {
        MainActivity activity = Launcher.launch().get();

        int options = activity.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_SHOW_HOME) != 0);
        assertTrue((options & ActionBar.DISPLAY_USE_LOGO) != 0);
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // The shadow records the resource a drawable was loaded from, confirming the logo comes
        // from the launcher icon.
        assertEquals(R.mipmap.ic_launcher, shadowOf(bar.getLogo()).getCreatedFromResId());
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // isShown is true only if the view and all its ancestors are visible and attached, so a
        // hidden container fails here.
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    private static List<Object> kits() {
        return ReflectionHelpers.getStaticField(a.a.a.a.c.class, "kits");
    }
}
