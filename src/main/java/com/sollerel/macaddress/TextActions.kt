/*
 * Carries out three actions on an address text: speaking it through a wrapped TextToSpeech engine,
 * copying it to the clipboard with a toast, and handing it to a share chooser. SpeechWrapper holds
 * the engine reference. release stops and shuts the engine down but keeps the reference, so any
 * speaking belongs before it. The object-level speak only builds the spoken string and passes it
 * on.
 */
package com.sollerel.macaddress

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.Toast

object TextActions {
    // 🔊 Text-to-Speech (TTS)
    open class SpeechWrapper(private var tts: TextToSpeech?) {
        /**
         * Requires a non-null engine. QUEUE_FLUSH drops anything still queued, so each call cuts
         * off the previous utterance.
         */
        fun speak(textToSpeak: String) {
            // The three-argument form with a params map is the deprecated one; null sends no extra
            // parameters and no utterance id.
            @Suppress("DEPRECATION")
            tts!!.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null)
        }

        /**
         * Does nothing without an engine; stop halts current speech before shutdown.
         */
        fun release() {
            tts?.let {
                it.stop()
                it.shutdown()
            }
        }
    }

    // 🔊 speaking part for mac address
    fun speak(speech: SpeechWrapper, prefixText: String, textToSpeak: String) {
        // Joined with no separator, so any spacing must come from prefixText.
        speech.speak(prefixText + textToSpeak)
    }

    // -------------- Copy Mac Address -------------- //
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("IP/MAC Address", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copy To Clipboard", Toast.LENGTH_SHORT).show()
    }

    // -------------- SHARE MAC ADDRESS -------------- //
    fun share(context: Context, text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // createChooser wraps sendIntent as EXTRA_INTENT of an ACTION_CHOOSER intent titled by its
        // second argument, which is the structure ButtonsTest unpacks.
        context.startActivity(Intent.createChooser(sendIntent, "Share Macaddress"))
        // Shown once the chooser opens, whether or not anything is shared.
        Toast.makeText(context, "Share text", Toast.LENGTH_SHORT).show()
    }
}
