/*
 * At application start, passes itself and a new Crashlytics instance to a.a.a.a.c.a.
 */
package com.sollerel.macaddress;

import android.app.Application;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        a.a.a.a.c.a(this, new com.crashlytics.android.Crashlytics());
    }
}
