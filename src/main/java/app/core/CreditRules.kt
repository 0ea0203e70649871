/*
 * Two checks about earning credit, a configured rewarded slot and a network connection. Each check
 * is read fresh on every call, so it follows config and connectivity changes.
 */
package app.core

import com.blankj.utilcode.util.NetworkUtils

/**
 * Whether a user without credit can earn more right now: a rewarded slot must be configured and
 * the device online; otherwise the camera offers the VIP page instead.
 */
object CreditRules {
    @JvmStatic
    fun isCreditAvailable(): Boolean = RemoteConfig.getString("slot_vip_auto_reward").isNotEmpty()

    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}
