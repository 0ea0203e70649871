/*
 * Holds one decoded scan and carries out the actions offered for it. Each entry in actions is an
 * integer code: performAction in the companion maps a code to a method, executePrimaryAction picks
 * one of three codes by priority, and getTitleRes and getIconRes turn a code into resources
 * through ActionResources. Dialing, contacts, wifi, email and SMS throw in this class unless a
 * subclass overrides them, so an actions list should only hold codes the concrete type supports.
 * openUrl and launchViewIntent read rawContent, while web search, copy and share read content.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.URLEncoder

import qr.barcode.scanner.activity.ResultActivity
import qr.barcode.scanner.activity.WebviewActivity

open class ScanResult(
    val type: Int,
    val format: Int,
    val rawContent: String
) : java.io.Serializable {
    var displayName: String? = null
    val actions: ArrayList<Int> = ArrayList()
    var flagA: Int = 0
    var flagB: Int = 0
    /**
     * Defaults to rawContent; toString prints it as the formatted text next to rawContent.
     */
    var content: String = rawContent
    /**
     * Set once at construction in epoch milliseconds. equals compares it, so two results built
     * from the same text at different moments are unequal.
     */
    var timestamp: Long = System.currentTimeMillis()

    open fun onDefaultAction(activity: Activity) {
    }

    open fun addToContacts(activity: Activity) {
        throw RuntimeException("Add to contacts not supported for type: $type")
    }

    open fun connectWifi(activity: Activity) {
        throw RuntimeException("Connect wifi not supported for type: $type")
    }

    /**
     * The first match wins: a URL action (4) beats a view intent (10), which beats web search (1).
     * With none of these codes nothing happens; for example, actions [1, 4] opens the URL.
     */
    open fun executePrimaryAction(activity: ResultActivity) {
        val g = actions
        when {
            g.contains(4) -> openUrl(activity)
            g.contains(10) -> launchViewIntent(activity)
            g.contains(1) -> searchWeb(activity)
        }
    }

    open fun dialPhone(activity: Activity) {
        throw RuntimeException("Dial phone not supported for type: $type")
    }

    /**
     * Equality uses timestamp, format, flagA and flagB only; type, rawContent, content and
     * displayName are ignored.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ScanResult
        if (timestamp != other.timestamp) return false
        if (format != other.format) return false
        if (flagA != other.flagA) return false
        if (flagB != other.flagB) return false
        return true
    }

    /**
     * i indexes the actions list, and the action code found there indexes
     * ActionResources.titleIds. An out-of-range i throws IndexOutOfBoundsException; getIconRes
     * works the same way with iconIds.
     */
    fun getTitleRes(i: Int): Int {
        val x = ActionResources.titleIds
        return x[actions[i]]
    }

    fun getIconRes(i: Int): Int {
        val y = ActionResources.iconIds
        return y[actions[i]]
    }

    open fun getText(): String {
        return rawContent
    }

    fun openUrl(activity: Activity) {
        val str = rawContent
        try {
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(str)))
        } catch (e: Exception) {
            // If no activity handles the VIEW intent, the failure is logged to Crashlytics, a
            // short toast is shown, and the same address is passed to WebLauncher.open instead.
            FirebaseCrashlytics.getInstance().log("goUrl: $str")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(activity.applicationContext, "No browsers found", 0).show()
            val parse = Uri.parse(str)
            val uri = parse.toString()
            WebLauncher.open(activity, "URL", uri, "")
        }
    }

    fun launchViewIntent(activity: Activity) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(rawContent)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Failures here are only logged and toasted; nothing falls back.
            Log.e("AllScanner", Log.getStackTraceString(e))
            Toast.makeText(activity, R.string.app_not_installed, 0).show()
        }
    }

    fun searchWeb(activity: Activity) {
        // URLEncoder turns spaces into plus signs, so content "a b&c" becomes q=a+b%26c.
        val encode = URLEncoder.encode(content, "UTF-8")
        val parse = Uri.parse("https://www.google.com/search?q=$encode")
        val uri = parse.toString()
        WebLauncher.open(activity, "URL", uri, "scan_search")
    }

    open fun sendEmail(activity: Activity) {
        throw RuntimeException("Send email not supported for type: $type")
    }

    open fun sendSms(activity: Activity) {
        throw RuntimeException("Send sms not supported for type: $type")
    }

    /**
     * The labels do not match the field names: from is format, storePath is displayName, content
     * is rawContent and formatted is content.
     */
    final override fun toString(): String {
        val e = displayName
        val h = content
        val m = type
        val m2 = format
        val type = rawContent
        val sb = StringBuilder("ScanResult:{type=").append(m).append(" from=")
        sb.append(m2).append(" storePath=").append(e)
        sb.append(" content=").append(type).append(" \n formatted: ")
        sb.append(h).append("}")
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun performAction(ij: ScanResult, i: Int, activity: Activity) {
            val h = ij.content
            val str = ij.rawContent
            // An index past the end of the list is ignored rather than thrown.
            if (i >= ij.actions.size) {
                return
            }
            val intValue = ij.actions[i] ?: return
            when {
                // Codes 1 and 9 both run a web search.
                intValue == 1 -> ij.searchWeb(activity)
                intValue == 0 -> {
                    // Code 0 copies content, not rawContent, to the clipboard.
                    val systemService = activity.getSystemService("clipboard") as ClipboardManager
                    systemService.setPrimaryClip(ClipData.newPlainText("label", h))
                    Toast.makeText(activity, activity.resources.getString(R.string.copied), 0).show()
                }
                // Codes 2, 3, 5, 6 and 7 reach methods that throw RuntimeException unless the
                // subclass overrides them.
                intValue == 2 -> ij.dialPhone(activity)
                intValue == 4 -> ij.openUrl(activity)
                intValue == 7 -> ij.connectWifi(activity)
                intValue == 5 -> ij.sendEmail(activity)
                intValue == 6 -> ij.sendSms(activity)
                intValue == 8 -> {
                    // Code 8 shares content as plain text. If no app accepts it, the exception is
                    // swallowed and no message is shown.
                    try {
                        val intent = Intent()
                        intent.setAction("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.TEXT", h)
                        intent.type = "text/plain"
                        activity.startActivity(intent)
                    } catch (unused: Exception) {
                    }
                }
                intValue == 3 -> ij.addToContacts(activity)
                intValue == 9 -> ij.searchWeb(activity)
                intValue == 10 -> ij.launchViewIntent(activity)
                // Code 11 runs onDefaultAction, which does nothing in this class; unknown codes
                // fall through without effect.
                intValue == 11 -> ij.onDefaultAction(activity)
            }
        }
    }
}
