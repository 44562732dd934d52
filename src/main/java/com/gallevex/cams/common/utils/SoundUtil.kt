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

    /**
     * Each call builds a new SoundPool and never releases it, so every click allocates another
     * pool.
     */
    @JvmStatic
    public fun playSound(context: Context, resId: Int) {
        val sp = SoundPool.Builder()
                .build()

        sp.load(context, resId, 1)
        // A fresh pool holds only this sample, so its id is 1
        sp.setOnLoadCompleteListener { soundPool, sampleId, status ->
            soundPool.play(1, 1f, 1f, 1, 0, 1f)
        }
    }
}
