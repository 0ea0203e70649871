/*
 * A scan result whose behaviour depends on mode. Mode 0 treats ssid, encryption and password as
 * content to share by email, while mode 1 joins the network they describe. executePrimaryAction
 * connects for any nonzero mode and emails for mode 0. connectWifi and sendEmail defer to the
 * parent implementation outside their own mode. The three fields start as null and must be set
 * before these calls.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.widget.Toast
import qr.barcode.scanner.activity.ResultActivity

class WifiJoinAction(type: Int, subtype: Int, val mode: Int, content: String) : ScanResult(type, subtype, content) {
    var ssid: String? = null
    var encryption: String? = null
    var password: String? = null

    override fun connectWifi(activity: Activity) {
        if (mode != 1) {
            super.connectWifi(activity)
            return
        }
        val str = password
        val str2 = ssid
        val str3 = encryption
        try {
            val conf = WifiConfiguration()
            // WifiConfiguration expects quoted ASCII strings, and the lookup below matches the
            // same quoted form; a null ssid becomes the quoted text null.
            conf.SSID = "\"$str2\""
            if (str3 == "WEP") {
                conf.wepKeys[0] = "\"$str\""
                conf.wepTxKeyIndex = 0
                // Index 0 is NONE for key management and WEP40 for group ciphers, the usual setup
                // for a WEP network.
                conf.allowedKeyManagement.set(0)
                conf.allowedGroupCiphers.set(0)
            } else if (str3 == "WPA") {
                conf.preSharedKey = "\"$str\""
            } else if (str3 == "nopass") {
                conf.allowedKeyManagement.set(0)
            } else {
                // Any other encryption value shows this toast yet still continues, adding and
                // enabling a configuration that carries only the SSID.
                Toast.makeText(activity.applicationContext, "Wi-Fi protocol error", 0).show()
            }
            val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.addNetwork(conf)
            (activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
            // Finds the first saved network whose SSID equals the quoted ssid, then disconnects
            // and enables it with attemptConnect true, which disables the others. If no entry
            // matches, the method returns with no toast.
            val list: List<WifiConfiguration?> = wifiManager.configuredNetworks
            for (config in list) {
                // A null entry throws here; that exception is caught below and shown as "Unknown
                // error".
                val ssid = config!!.SSID
                if (ssid != null && ssid == "\"$str2\"") {
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(config.networkId, true)
                    wifiManager.reconnect()
                    Toast.makeText(activity.applicationContext, "Connecting...", 0).show()
                    return
                }
            }
        } catch (e: Exception) {
            Toast.makeText(activity.applicationContext, "Unknown error", 0).show()
        }
    }

    override fun executePrimaryAction(activity: ResultActivity) {
        if (mode != 0) {
            connectWifi(activity)
            return
        }
        sendEmail(activity)
    }

    override fun getText(): String {
        return when (mode) {
            // With ssid "Home" and encryption "WPA" this gives "Home WPA"; a null field prints as
            // null.
            0 -> "$ssid $encryption"
            else -> {
                val str = ssid
                // Outside mode 0 the text is the ssid, or the raw scanned content when ssid is
                // null or empty.
                if (TextUtils.isEmpty(str)) content else str!!
            }
        }
    }

    override fun sendEmail(activity: Activity) {
        if (mode != 0) {
            super.sendEmail(activity)
            return
        }
        val str = ssid
        val str2 = encryption
        val str3 = password
        EmailUtils.sendEmail(activity, str, str2, str3)
    }
}
