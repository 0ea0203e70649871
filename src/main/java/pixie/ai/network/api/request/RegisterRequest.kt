/*
 * Serializable registration body with nine fields, none defaulted, so every one must be given at
 * construction.
 */
package pixie.ai.network.api.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RegisterRequest(
    val mcc: Int,
    val mnc: Int,
    val locale: String,
    val vip: Int,
    val inst1: String,
    val inst2: String,
    val sha1: String,
    val sec: Boolean,
    val purchase: String,
)
