package app.core

/** What the first start reported (InstallReferrerReader): the referrer's parameters, the event's fields and the referrer status. */
data class FirstStartResult(
    val referrer: Map<String, String>,
    val fields: Map<String, Any?>,
    val status: String,
)

/** The installing and the originating package of this install ("" when unknown). */
data class InstallSources(
    val installingPackageName: String,
    val originatingPackageName: String,
)

/** The Play install referrer as read (status "ok", "timeout" or "error"), with its details when read. */
data class ReferrerResult(
    val status: String,
    val installReferrer: String? = null,
    val referrerClickTimestampSec: Long? = null,
    val installBeginTimestampSec: Long? = null,
    val referrerClickTimestampServerSec: Long? = null,
    val installBeginTimestampServerSec: Long? = null,
    val installVersion: String? = null,
    val googlePlayInstantParam: Boolean? = null,
    val installReferrerError: String? = null,
)
