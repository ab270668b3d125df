// Stand-in for the crash-reporting SDK's NDK kit, which no registry serves here: a kit that
// a.a.a.a.c.a starts; it reports nothing.
package com.crashlytics.android.ndk;

public class CrashlyticsNdk {
}
