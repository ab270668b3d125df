/*
 * Clicks the copy, share and speak buttons of a freshly launched MainActivity and checks what each
 * leaves in the shadowed clipboard, started-activity queue, toast record and speech engine.
 * Expectations are built from the address the screen shows. A last test feeds onInit a failure and
 * then a success, and then destroys the activity. That test checks engine setup and release, and
 * also releases a wrapper that has no engine.
 */
package com.sollerel.macaddress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String address;

    @Before
    public void launch() {
        controller = Launcher.launch();
        activity = controller.get();
        // Read after setup, so every test compares against whatever address the launched screen
        // shows, not a fixed value.
        address = ((TextView) activity.findViewById(ResourceIds.Id.macAddressValue)).getText().toString();
    }

    @Test
    public void copyPutsTheAddressOnTheClipboard() {
        activity.findViewById(ResourceIds.Id.btn_copy).performClick();

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("IP/MAC Address", clip.getDescription().getLabel().toString());
        assertEquals(address, clip.getItemAt(0).getText().toString());
        assertEquals("Copy To Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserAroundTheAddress() {
        activity.findViewById(ResourceIds.Id.btn_share).performClick();

        // The first started activity is the chooser, not the send intent, because share wraps it
        // with createChooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Macaddress", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(address, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakSaysTheAddress() {
        activity.findViewById(ResourceIds.Id.btn_speak).performClick();

        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The prefix ends in a space because TextActions.speak joins prefix and address with
        // nothing between them.
        assertEquals("Your Mac Address is " + address, engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
    }

    @Test
    public void speechIsSetUpOnlyOnSuccessAndReleasedOnDestroy() {
        // The launch in launch() already created this engine, so the last instance Robolectric
        // recorded is the activity's own.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The platform's setSpeechRate stores its argument times 100 under KEY_PARAM_RATE in this
        // Bundle, which lets the test read the rate without a shadow accessor.
        Bundle params = ReflectionHelpers.getField(engine, "mParams");

        // A failed init must leave both the language and the rate unset.
        activity.onInit(TextToSpeech.ERROR);
        assertNull(shadowOf(engine).getCurrentLanguage());
        assertFalse(params.containsKey(TextToSpeech.Engine.KEY_PARAM_RATE));

        activity.onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(engine).getCurrentLanguage());
        assertEquals(70, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        // Destroy is reached through pause and stop as the lifecycle requires; the checks confirm
        // onDestroy both stopped and shut down the engine.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(engine).isStopped());
        assertTrue(shadowOf(engine).isShutdown());

        // Has no assertion: the test fails only if releasing a wrapper with no engine throws.
        new TextActions.SpeechWrapper(null).release();
    }
}
