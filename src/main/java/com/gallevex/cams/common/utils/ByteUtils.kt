/*
 * Turns strings into bytes, measures their length, and chooses a charset by language.
 */
package com.gallevex.cams.common.utils

import com.gallevex.cams.common.language.LocalUtils
import java.nio.charset.Charset

object ByteUtils {

    @JvmStatic
    fun toByteArray(msg: String?, charset: Charset): ByteArray? {
        return msg?.toByteArray(charset)
    }

    @JvmStatic
    fun toLength(msg: String?): Long {
        // Null or empty gives 1, never 0; for example "" gives 1 and "abc" gives 3.
        return if (msg.isNullOrEmpty()) 1 else msg.length.toLong()
    }

    @JvmStatic
    fun toLength(bytes: ByteArray?): Long {
        // The array must not be null, and an empty one gives 1.
        return if (bytes!!.isEmpty()) 1 else bytes.size.toLong()
    }

    @JvmStatic
    fun getCharset(language: String): Charset {
        // Korean, English and Japanese each get their own charset, and any other result falls back
        // to GB2312.
        return when (LocalUtils.getLanguage(language)) {
            LocalUtils.LOCAL_KOREAN_LANGUAGE -> {
                Charset.forName("EUC-KR")
            }
            LocalUtils.LOCAL_ENGLISH_LANGUAGE -> {
                Charset.forName("ASCII")
            }
            LocalUtils.LOCAL_JAPANESE_LANGUAGE -> {
                Charset.forName("SHIFT-JIS")
            }
            else -> {
                Charset.forName("GB2312")
            }
        }
    }
}
