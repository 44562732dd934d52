package com.gallevex.cams.common.utils

import android.content.Context
import android.media.SoundPool
import com.gallevex.cams.R

object SoundUtil {
    @JvmStatic
    public fun playCaptureSound(context: Context) {
        playSound(context, R.raw.capture)
    }

    @JvmStatic
    public fun playTurnSound(context: Context) {
        playSound(context, R.raw.btn_turn)
    }

    @JvmStatic
    public fun playEnterSound(context: Context) {
        playSound(context, R.raw.center_sound)
    }

    private var pool: SoundPool? = null
    private val sampleIds = HashMap<Int, Int>()

    /**
     * All clicks share one SoundPool: each sound is loaded once, played when its load completes,
     * and played again from the pool on later clicks.
     */
    @JvmStatic
    public fun playSound(context: Context, resId: Int) {
        val sp = pool ?: SoundPool.Builder()
                .build().also { pool = it }

        val loaded = sampleIds[resId]
        if (loaded != null) {
            sp.play(loaded, 1f, 1f, 1, 0, 1f)
            return
        }
        sampleIds[resId] = sp.load(context, resId, 1)
        sp.setOnLoadCompleteListener { soundPool, sampleId, status ->
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }
}
