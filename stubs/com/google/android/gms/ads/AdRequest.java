// Stand-in for the ad SDK's AdRequest, which no registry serves here: a plain request with no
// targeting, built as MainActivity builds it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
