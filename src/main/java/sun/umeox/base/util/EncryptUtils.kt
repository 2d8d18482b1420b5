/*
 * Computes an HMAC-SHA256 of data under key, with both converted to UTF-8 bytes by Kotlin's
 * toByteArray, and returns the digest as Base64 text.
 */
package sun.umeox.base.util

import android.annotation.SuppressLint
import android.util.Base64
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {

    @SuppressLint("DefaultLocale")
    fun hmacSha(data: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")

        // 将字符串密钥转换为二进制密钥
        val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")
        mac.init(secretKey)

        val hash: ByteArray = mac.doFinal(data.toByteArray())

        // Base64.DEFAULT ends its output with a newline, which trim removes. Uppercasing changes
        // the Base64 letters, so only a peer that applies the same step will compare equal.
        return Base64.encodeToString(hash, Base64.DEFAULT).uppercase(Locale.getDefault()).trim()
    }
}
