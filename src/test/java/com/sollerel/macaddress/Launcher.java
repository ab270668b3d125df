/*
 * Builds MainActivity from the launch intent the package manager resolves, and fails at once if
 * the manifest's launcher entry names another class. setup() then runs create, start, resume and
 * visible. The returned controller lets callers drive later lifecycle steps.
 */
package com.sollerel.macaddress;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, after MainApplication. */
final class Launcher {
    static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }
}
