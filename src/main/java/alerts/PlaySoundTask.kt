/*
 * Plays a named raw sound through the shared SoundPool and maps of a SoundManager. Invoking it
 * first checks, under the manager's playbackQueue mutex, when that name last started, and drops
 * repeats within 800 ms. The name is then resolved to a sound id, which is loaded and cached in
 * soundIds on first use; while the pool is still loading, the play is parked in pendingPlays. Each
 * started stream id is appended to the name's list in streams.
 */
package alerts

import android.content.Context
import android.media.AudioManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlaySoundTask(
    private val player2: SoundManager,
    private val rawName: String,
    private val loop: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val context = player2.context
        val playbackQueue2: Mutex = player2.playbackQueue
        val doPlayThrottleInterval2: Long = 800L
        val playingStreams2 = player2.playingStreams
        val soundIds2 = player2.soundIds
        val streams2 = player2.streams

        fun playSound() {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            var soundId: Int? = soundIds2[rawName]
            if (soundId == null) {
                // Resolves the name to a resource id; 0 means no such raw resource exists, so
                // soundId stays null and nothing plays.
                val resId = context.resources.getIdentifier(rawName, "raw", context.packageName)
                if (resId != 0) {
                    soundId = player2.soundPool.load(context, resId, 1)
                    soundIds2[rawName] = soundId
                }
            }
            if (soundId != null && !player2.loadedIds.contains(soundId)) {
                // The pool is still loading it: the pool's load listener plays it once loaded.
                player2.pendingPlays[soundId] = Runnable { playSound() }
                return
            }
            if (soundId != null) {
                val volumeLevel: Float = 100.coerceAtMost(100) / 100f
                val streamId = player2.soundPool.play(
                    soundId,
                    volumeLevel,
                    volumeLevel,
                    1,
                    loop,
                    1f
                )
                if (streamId != 0) {
                    streams2.compute(rawName) { _, existing ->
                        (existing ?: mutableListOf()).apply { add(streamId) }
                    }
                }
            }
        }

        // Skips the sound if the same one was started within the throttle interval
        val shouldPlay = playbackQueue2.withLock {
            val now = System.currentTimeMillis()
            val last = playingStreams2[rawName] ?: 0L
            // Example: after a start at 1000 ms, a call at 1500 ms is dropped (500 < 800), while
            // one at 1800 ms plays and stores 1800.
            if (now - last < doPlayThrottleInterval2) {
                false
            } else {
                playingStreams2[rawName] = now
                true
            }
        }
        if (shouldPlay) {
            playSound()
        }
    }
}
