/*
 * Shows the address from MacAddressProvider.getWlanMacAddress and lets the user copy, share or
 * speak it through TextActions. onCreate sets the layout, then sets up speech, the action bar, an
 * ad, the address text and the buttons, in that order. onResume starts a new ColorCycler on each
 * of the label and value views with a one-minute period. onPause cancels those tasks, and
 * onDestroy releases the speaker.
 */
package com.sollerel.macaddress;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollerel.macaddress.ResourceIds.Id;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends android.support.v7.app.AppCompatActivity implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private TextActions.SpeechWrapper speaker;
    /**
     * Maps view ids to views; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Replaced by a new list on each onResume; it holds the tasks that onPause cancels.
     */
    private List<TimerTask> timers;
    private final MacAddressProvider macProvider = new MacAddressProvider();
    private final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(1);

    /**
     * Static accessors that the anonymous click listeners use to reach the provider and the
     * speaker.
     */
    public static final MacAddressProvider getMacProvider(MainActivity activity) {
        return activity.macProvider;
    }

    public static final TextActions.SpeechWrapper getSpeaker(MainActivity activity) {
        return activity.speaker;
    }

    private final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) _$_findCachedViewById(Id.adView)).loadAd(adRequest);
    }

    private final void setupButtons() {
        ((Button) _$_findCachedViewById(Id.btn_copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each click reads the address again rather than taking the text shown on screen.
                TextActions.INSTANCE.copyToClipboard(MainActivity.this, MainActivity.getMacProvider(MainActivity.this).getWlanMacAddress(MainActivity.this));
            }
        });
        ((Button) _$_findCachedViewById(Id.btn_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextActions.INSTANCE.share(MainActivity.this, MainActivity.getMacProvider(MainActivity.this).getWlanMacAddress(MainActivity.this));
            }
        });
        ((Button) _$_findCachedViewById(Id.btn_speak)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The speaker is read when the click happens; the prefix and the address go to
                // speak as separate strings.
                TextActions.INSTANCE.speak(MainActivity.getSpeaker(MainActivity.this), "Your Mac Address is ", MainActivity.getMacProvider(MainActivity.this).getWlanMacAddress(MainActivity.this));
            }
        });
    }

    private final void showMacAddress() {
        TextView macAddressValue = (TextView) _$_findCachedViewById(Id.macAddressValue);
        macAddressValue.setText(macProvider.getWlanMacAddress(getApplicationContext()));
    }

    /**
     * Each getSupportActionBar call is null-checked on its own, so with no action bar all three
     * settings are skipped.
     */
    private final void setupActionBar() {
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        android.support.v7.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setIcon(R.mipmap.ic_launcher);
        }
        android.support.v7.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayUseLogoEnabled(true);
        }
    }

    private final void initSpeech() {
        // Passing this as the listener means onInit runs later, so the language and rate are set
        // only after the engine reports its status.
        tts = new TextToSpeech(this, this);
        speaker = new TextActions.SpeechWrapper(tts);
    }

    // Looks views up by id once and caches them
    public View _$_findCachedViewById(int id) {
        // A null result from findViewById is stored too, but get then returns null again, so that
        // id is looked up anew on every call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any cached lookup, because a view searched for before the layout is set
        // is not found.
        setContentView(R.layout.activity_main);
        a.a.a.a.c.a(this, new com.crashlytics.android.Crashlytics(), new com.crashlytics.android.ndk.CrashlyticsNdk());
        initSpeech();
        setupActionBar();
        loadAd();
        showMacAddress();
        setupButtons();
    }

    @Override
    public void onDestroy() {
        // speaker is null if the activity is destroyed before initSpeech has run.
        if (speaker != null) {
            speaker.release();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // On any status but SUCCESS neither language nor rate is set.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.US);
            // 0.7 is slower than the normal rate of 1.0.
            tts.setSpeechRate(0.7f);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // timers stays null until the first onResume.
        if (timers != null) {
            for (TimerTask task : timers) {
                task.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.timers = new ArrayList();
        // Each view gets its own ColorCycler and Timer, so the two cycle independently and each
        // starts from the first palette entry.
        timers.add(new ColorCycler().startBlinking(refreshIntervalMillis, (TextView) _$_findCachedViewById(Id.macAddressLabel)));
        timers.add(new ColorCycler().startBlinking(refreshIntervalMillis, (TextView) _$_findCachedViewById(Id.macAddressValue)));
    }
}
