/*
 * Classifies decoded text by its lowercased, trimmed prefix and builds the matching ScanResult
 * subclass, filling in its readable content and appending action codes. create is the single entry
 * point. The private helpers parse the field formats the typed results use: MECARD-style key
 * lists, mailto and sms URIs, and vCard and iCalendar lines. The result keeps the untrimmed text
 * as raw, while all parsing works on the trimmed copy.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the text of a scanned or created code and builds its typed result: the type code
 * (ScanTypes), the readable content, and the actions the result screen offers (codes of
 * ScanResult.performAction; the first is the screen's primary action). from is ScanTypes.SCANNED
 * or ScanTypes.CREATED.
 */
object ScanResultFactory {

    @JvmStatic
    fun create(from: Int, text: String?): ScanResult {
        val raw = text ?: ""
        val trimmed = raw.trim()
        // Blank or null text gives an INVALID result with no actions.
        if (trimmed.isEmpty()) {
            return ScanResult(ScanTypes.INVALID, from, raw)
        }
        val lower = trimmed.lowercase(Locale.ROOT)
        // The first matching branch wins, so scheme prefixes are tested before the link check and
        // the digit check. For example, "12345678" (8 digits) becomes BARCODE, while "12345" or a
        // 15-digit string falls through to TEXT.
        val result: ScanResult = when {
            lower.startsWith("tel:") -> PhoneResult(from, raw, trimmed.substring(4)).withActions(2, 0, 8)
            lower.startsWith("mailto:") -> email(from, raw, parseMailto(trimmed))
            lower.startsWith("matmsg:") -> email(from, raw, Triple(field(trimmed, "TO:"), field(trimmed, "SUB:"), field(trimmed, "BODY:")))
            lower.startsWith("smsto:") || lower.startsWith("sms:") || lower.startsWith("mmsto:") -> sms(from, raw, trimmed)
            lower.startsWith("wifi:") -> wifi(from, raw, trimmed)
            lower.startsWith("begin:vcard") || lower.startsWith("mecard:") -> contact(from, raw, trimmed)
            lower.startsWith("geo:") -> ScanResult(ScanTypes.GEO, from, raw).withActions(10, 0, 8)
            lower.startsWith("begin:vevent") || lower.startsWith("begin:vcalendar") -> calendar(from, raw, trimmed)
            isLink(lower) -> ScanResult(linkType(lower), from, raw).withActions(4, 0, 8)
            trimmed.all { it.isDigit() } && trimmed.length in 6..14 -> ScanResult(ScanTypes.BARCODE, from, raw).withActions(9, 0, 8)
            else -> ScanResult(ScanTypes.TEXT, from, raw).withActions(1, 0, 8)
        }
        return result
    }

    /**
     * Codes are appended in order to the result's existing actions list, so the first code passed
     * is the primary one. Every branch here ends with 0 and 8.
     */
    private fun ScanResult.withActions(vararg codes: Int): ScanResult {
        codes.forEach { actions.add(it) }
        return this
    }

    private fun isLink(lower: String): Boolean =
        lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("www.") ||
            lower.startsWith("fb://") || lower.startsWith("instagram://") || lower.startsWith("twitter://") ||
            lower.startsWith("viber://") || lower.startsWith("spotify:")

    /** Links of known apps get their brand type; any other link is a URL. */
    private fun linkType(lower: String): Int {
        val host = lower.substringAfter("://").substringBefore('/')
        return when {
            host.contains("youtube.com") || host.contains("youtu.be") -> ScanTypes.YOUTUBE
            host.contains("wa.me") || host.contains("whatsapp.com") -> ScanTypes.WHATSAPP
            lower.startsWith("fb://") || host.contains("facebook.com") || host == "fb.com" -> ScanTypes.FACEBOOK
            lower.startsWith("viber://") -> ScanTypes.VIBER
            lower.startsWith("instagram://") || host.contains("instagram.com") -> ScanTypes.INSTAGRAM
            host.contains("paypal.me") || host.contains("paypal.com") -> ScanTypes.PAYPAL
            lower.startsWith("twitter://") || host.contains("twitter.com") || host == "x.com" -> ScanTypes.TWITTER
            lower.startsWith("spotify:") || host.contains("spotify.com") -> ScanTypes.SPOTIFY
            else -> ScanTypes.URL
        }
    }

    /**
     * The value of key in a MECARD-style text ("WIFI:KEY:value;KEY:value;;"): a field ends at an
     * unescaped ';', and a backslash escapes the character after it (as the Wi-Fi form writes them).
     */
    private fun field(text: String, key: String): String? {
        // Parsing starts after the first ':', which drops the scheme. In
        // "WIFI:S:Home;T:WPA;P:a\;b;;" the segments are "S:Home", "T:WPA" and "P:a;b". So key "P:"
        // gives "a;b", and a missing key gives null.
        val body = text.substringAfter(':')
        var i = 0
        while (i < body.length) {
            val value = StringBuilder()
            var j = i
            while (j < body.length && body[j] != ';') {
                // A backslash copies the next character literally, even a ';'. A backslash at the
                // very end is kept as it is.
                if (body[j] == '\\' && j + 1 < body.length) j++
                value.append(body[j])
                j++
            }
            // The key is matched at the raw segment start, ignoring case, and the first matching
            // segment wins. Empty segments from ";;" are stepped over.
            if (body.startsWith(key, i, ignoreCase = true)) return value.substring(key.length)
            i = j + 1
        }
        return null
    }

    private fun parseMailto(text: String): Triple<String?, String?, String?> {
        val uri = Uri.parse(text)
        // substring(7) drops the 7-character prefix, so "mailto:x%20y?subject=Hi" gives the
        // address "x%20y", which decodes to "x y".
        val address = text.substring(7).substringBefore('?')
        return Triple(Uri.decode(address), uri.getQueryParameterSafe("subject"), uri.getQueryParameterSafe("body"))
    }

    private fun Uri.getQueryParameterSafe(name: String): String? =
        try {
            Uri.parse("x://x?" + (encodedSchemeSpecificPart?.substringAfter('?', "") ?: "")).getQueryParameter(name)
        } catch (e: Exception) {
            null
        }

    private fun email(from: Int, raw: String, parts: Triple<String?, String?, String?>): ScanResult {
        // Mode 0 of WifiJoinAction is the e-mail result: address, subject and body.
        val result = WifiJoinAction(ScanTypes.EMAIL, from, 0, raw)
        result.ssid = parts.first
        result.encryption = parts.second
        result.password = parts.third
        result.content = listOfNotNull(parts.first, parts.second, parts.third).filter { it.isNotEmpty() }.joinToString("\n")
        return result.withActions(5, 0, 8)
    }

    private fun sms(from: Int, raw: String, text: String): ScanResult {
        // "SMSTO:123:Hello" gives the number "123" and the message "Hello", and any later colons
        // stay in the message. "sms:123?body=Hi" has no second ':', so the number stops at '?' and
        // the message comes from the body query parameter.
        val body = text.substringAfter(':')
        val number = body.substringBefore(':').substringBefore('?')
        val message = if (body.contains(':')) body.substringAfter(':') else Uri.parse(text).getQueryParameterSafe("body")
        val result = SmsResult(from, raw, number, message)
        result.content = listOfNotNull(number, message).filter { it.isNotEmpty() }.joinToString("\n")
        return result.withActions(6, 0, 8)
    }

    private fun wifi(from: Int, raw: String, text: String): ScanResult {
        // Mode 1 of WifiJoinAction joins the network.
        val result = WifiJoinAction(ScanTypes.WIFI, from, 1, raw)
        result.ssid = field(text, "S:")
        // A missing T: field counts as "nopass". content lists only the network name and password,
        // not the encryption.
        result.encryption = field(text, "T:") ?: "nopass"
        result.password = field(text, "P:")
        result.content = listOfNotNull(result.ssid, result.password).filter { it.isNotEmpty() }.joinToString("\n")
        return result.withActions(7, 0, 8)
    }

    private fun contact(from: Int, raw: String, text: String): ScanResult {
        val lines = text.lines().map { it.trim() }
        val isMecard = text.startsWith("MECARD:", ignoreCase = true)
        // A vCard property matches only when its name is followed by ':' or ';'. So
        // "TEL;TYPE=CELL:123" gives "123" for TEL, but "TELEX:1" does not match. The value is
        // everything after the first ':', and an empty value counts as missing.
        fun vcard(key: String): String? = lines.firstOrNull { it.startsWith(key, ignoreCase = true) && (it.length > key.length && (it[key.length] == ':' || it[key.length] == ';')) }
            ?.substringAfter(':')?.takeIf { it.isNotEmpty() }
        // Without FN, the structured N value is split on ';', empty parts are dropped and the
        // order is reversed, so "N:Doe;John;;;" becomes "John Doe". A MECARD N: field is used as
        // it stands.
        val name = if (isMecard) field(text, "N:") else vcard("FN") ?: vcard("N")?.split(';')?.filter { it.isNotEmpty() }?.reversed()?.joinToString(" ")
        val phone = if (isMecard) field(text, "TEL:") else vcard("TEL")
        val email = if (isMecard) field(text, "EMAIL:") else vcard("EMAIL")
        val org = if (isMecard) field(text, "ORG:") else vcard("ORG")
        // The non-empty vCard ADR parts are joined with ", ", so ";;A;B;;" gives "A, B".
        val address = if (isMecard) field(text, "ADR:") else vcard("ADR")?.split(';')?.filter { it.isNotEmpty() }?.joinToString(", ")
        val result = ContactResult(from, raw, name, phone, email, org, address)
        result.content = listOfNotNull(name, phone, email, org, address).filter { it.isNotEmpty() }.joinToString("\n")
        return result.withActions(3, 0, 8)
    }

    private fun calendar(from: Int, raw: String, text: String): ScanResult {
        val lines = text.lines().map { it.trim() }
        // Unlike the vCard lookup, an empty value is kept as "", and escaped "\n" sequences become
        // real line breaks.
        fun value(key: String): String? = lines.firstOrNull { it.startsWith(key, ignoreCase = true) && it.length > key.length && (it[key.length] == ':' || it[key.length] == ';') }
            ?.substringAfter(':')?.replace("\\n", "\n")
        val result = CalendarEventAction(ScanTypes.CALENDAR, from, raw)
        result.title = value("SUMMARY")
        result.description = value("DESCRIPTION")
        result.location = value("LOCATION")
        // A missing or unreadable start falls back to the current time, and a missing or
        // unreadable end falls back to the start. A TZID parameter is not read.
        val begin = parseDate(value("DTSTART"))
        result.beginDate = begin ?: Date()
        result.endDate = parseDate(value("DTEND")) ?: result.beginDate
        result.content = listOfNotNull(result.title, result.location, result.description).filter { it.isNotEmpty() }.joinToString("\n")
        return result.withActions(11, 0, 8)
    }

    private fun parseDate(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        // Patterns are tried in order. A value ending in Z is read as UTC, a value with a time but
        // no Z is read in the default zone, and a day-only value is read as that day's midnight in
        // the default zone. If all patterns fail, the result is null.
        val patterns = listOf("yyyyMMdd'T'HHmmss'Z'", "yyyyMMdd'T'HHmmss", "yyyyMMdd")
        for (pattern in patterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                if (pattern.endsWith("'Z'")) format.timeZone = java.util.TimeZone.getTimeZone("UTC")
                return format.parse(value)
            } catch (e: Exception) {
            }
        }
        return null
    }
}

/** A phone number code: the call action dials it. */
class PhoneResult(from: Int, raw: String, val number: String) : ScanResult(ScanTypes.PHONE, from, raw) {
    init {
        content = number
    }

    override fun dialPhone(activity: Activity) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}

/** An SMS code: the send action opens the messaging app with number and text. */
class SmsResult(from: Int, raw: String, val number: String, val message: String?) : ScanResult(ScanTypes.SMS, from, raw) {
    override fun sendSms(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
        // The sms_body extra is added only when a message was parsed, so a bare number opens an
        // empty draft.
        if (message != null) intent.putExtra("sms_body", message)
        activity.startActivity(intent)
    }
}

/** A contact card (vCard or MECARD): the add action opens the contacts app's insert screen. */
class ContactResult(
    from: Int,
    raw: String,
    val name: String?,
    val phone: String?,
    val email: String?,
    val organization: String?,
    val address: String?,
) : ScanResult(ScanTypes.CONTACT, from, raw) {
    override fun addToContacts(activity: Activity) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        // Only non-null fields are added as insert extras, so the insert form shows just the
        // parsed values.
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        name?.let { intent.putExtra(ContactsContract.Intents.Insert.NAME, it) }
        phone?.let { intent.putExtra(ContactsContract.Intents.Insert.PHONE, it) }
        email?.let { intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it) }
        organization?.let { intent.putExtra(ContactsContract.Intents.Insert.COMPANY, it) }
        address?.let { intent.putExtra(ContactsContract.Intents.Insert.POSTAL, it) }
        activity.startActivity(intent)
    }
}
