/*
 * Plays one audio source at a time through a single, lazily created MediaPlayer and reports start
 * and stop through caller callbacks. A call made during playback stops it instead of playing the
 * new source, so repeated calls toggle. release frees the player, and the next playVoice builds a
 * new one.
 */
package com.prinotia.aesthetics_teacher

import android.media.MediaPlayer

object MediaPlayerUtil {


    private var mediaPlayer: MediaPlayer? = null

    // The stop callback of the call that started the current playback.
    private var voiceStopNow: () -> Unit = {}


    fun playVoice(
        res: String,
        voicePlay: () -> Unit, voiceStop: () -> Unit
    ) {
        // An empty source does nothing, not even stopping current playback.
        if (res.isNotEmpty()) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    setOnCompletionListener {
                        it.reset()
                        voiceStopNow.invoke()
                    }
                }

            }
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                // On this stop path res is ignored and only this call's voiceStop runs.
                voiceStop.invoke()
            } else {
                // A call while still preparing starts over: reset leaves the preparing state.
                mediaPlayer?.reset()
                voiceStopNow = voiceStop
                mediaPlayer?.setDataSource(res)
                mediaPlayer?.prepareAsync()
                // Each call replaces this listener, so only the latest call's voicePlay runs when
                // preparation ends.
                mediaPlayer?.setOnPreparedListener {
                    mediaPlayer?.start()
                    mediaPlayer?.setVolume(1f, 1f)
                    voicePlay.invoke()


                }

            }

        }


    }


    fun release() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }


}
