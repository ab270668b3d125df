// Stand-in for the ad SDK's banner view, which no registry serves here: a plain view that the
// layout inflates and that keeps the request it was asked to load. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
