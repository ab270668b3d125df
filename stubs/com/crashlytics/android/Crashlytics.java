// Stand-in for the crash-reporting SDK's Crashlytics kit, which no registry serves here: a kit
// that a.a.a.a.c.a starts; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
