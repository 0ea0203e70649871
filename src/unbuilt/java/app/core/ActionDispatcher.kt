/*
 * Packs many unrelated zero-argument callbacks into one Supplier class: the integer kind picks a
 * branch of invoke, and that branch casts first, second and third to the types it needs. A caller
 * must pair each kind with values of exactly those types, because a mismatch only fails, with
 * ClassCastException, when invoke runs. The branches range from UI actions such as dismissing a
 * sheet, opening a link or launching a screen, to composer state swaps and building log messages.
 * Several branches return Unit while others return a computed value.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import qr.barcode.scanner.activity.VipActivity
import qr.barcode.scanner.anyscan.AnyscanViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.billingrecall.offer.BillingRecallOfferUtils

/**
 * Zero-argument callback whose behaviour is selected by [kind]; the three captured values
 * [first], [second] and [third] are cast to the types that kind expects.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Supplier<Any?> {

    /**
     * Fixes the kind to 2, the branch that uses a composer, an operation list and a cursor.
     */
    constructor(first: CompositionHost, second: OperationList, third: SlotCursor, e: Task2) : this(2, first, second, third)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val bottomSheetDialog = first as BottomSheetDialog
            val clickRef = second as Ref.BooleanRef
            val offer = third as RecallOffer
            // Because the flag lives in a shared Ref, the close event is reported only on the
            // first call through that ref, while dismiss runs on every call.
            if (!clickRef.element) {
                clickRef.element = true
                BillingRecallOfferUtils.reportRecoverEvent("op_action_close", offer)
            }
            bottomSheetDialog.dismiss()
            Unit
        }

        1 -> {
            val requester = first as androidx.compose.foundation.relocation.c
            val node = second as androidx.compose.ui.node.m
            val bounds = third as Supplier<*>
            var r = androidx.compose.foundation.relocation.c.L0(requester, node, bounds)
            // A null result skips the adjustment and is returned as null.
            if (r != null) {
                val ctx = requester.o
                // A ctx.v equal to 0L is treated as not yet placed, and Errors.illegalState is
                // reached before any translation.
                if (SizeValue.areEqual(ctx.v, 0L)) Errors.illegalState(
                    "Expected BringIntoViewRequester to not be used before parents are placed."
                )
                // Flipping the sign bit of both packed float halves negates the offset.
                r = r.translate(ctx.P0(r, ctx.v) xor -0x7fffffff80000000L)
            }
            r
        }

        2 -> {
            val composer = first as CompositionHost
            val realCall = second as OperationList
            val sender = third as SlotCursor
            val parentReader = composer.writer
            val savedParentReader = parentReader.ops
            // Swaps in the given operation list, the reader and cleared nodeCounts and providers,
            // then runs invokeContent. The nested finally blocks restore each saved value in
            // reverse order, so the composer returns to its prior state even if invokeContent
            // throws.
            try {
                parentReader.ops = realCall
                val theWriter = composer.reader
                val savedDirty1 = composer.nodeCounts
                val savedDirty2 = composer.providers
                composer.nodeCounts = null
                composer.providers = null
                try {
                    composer.reader = sender
                    val savedIsComposing = parentReader.active
                    try {
                        // active is forced to false only for the duration of invokeContent.
                        parentReader.active = false
                        composer.invokeContent(null, null)
                    } finally {
                        parentReader.active = savedIsComposing
                    }
                } finally {
                    composer.reader = theWriter
                    composer.nodeCounts = savedDirty1
                    composer.providers = savedDirty2
                }
            } finally {
                parentReader.ops = savedParentReader
            }
            Unit
        }

        3 -> {
            val pinner = first as CertificatePinner
            val handshake = second as Handshake
            val address = third as Address
            val y = ConnectPlan.y
            // pinner.b must be non-null. The branch returns whatever cleaner.a gives for
            // address.h.d and handshake.a().
            val cleaner = pinner.b!!
            cleaner.a(address.h.d, handshake.a())
        }

        4 -> {
            val node = first as ContentInViewNode
            val target = second as androidx.compose.foundation.gestures.r
            val spec = third as ScrollSpec
            val requests = node.r
            // Resume pending requests from the end until one has bounds that fail N0.
            while (true) {
                val vector = requests.items as Vector
                var size = vector.size
                // An empty queue ends the loop.
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val rectangleInParent =
                    (vector.content[size] as PendingRequest2).boundsProvider.invoke() as Bounds?
                if (rectangleInParent != null && !node.N0(rectangleInParent, node.v)) {
                    break
                }
                // Items is read again and its last element is popped, the same request just
                // checked, then its continuation is resumed with Unit.
                val r2 = requests.items as Vector
                (r2.removeAt(r2.size - 1) as PendingRequest2).continuation.resumeWith(Result.success(Unit))
            }

            if (node.t) {
                val part = node.M0()
                if (part != null && node.N0(part, node.v)) {
                    node.t = false
                }
            }

            // The value L0 computes for this node and spec is stored on the target after the queue
            // is drained.
            target.e = ContentInViewNode.L0(node, spec)
            Unit
        }

        5 -> {
            val viewModel = first as ScrollViewModel
            val context = second as Context
            val prefix = third as String
            // The current time is recorded before launching, and the extra is "deep_learn " plus
            // the prefix, so a prefix "x" gives "deep_learn x".
            viewModel.activationTime.k(null, System.currentTimeMillis())
            VipActivity.Companion.launch(context, "deep_learn ".plus(prefix), false)
            Unit
        }

        6 -> {
            val oldActivity = first as Activity
            val info = second as RecognizeObject
            val viewModel = third as AnyscanViewModel
            // The snap tip dialog needs a FragmentActivity, and for any other Activity this branch
            // does nothing.
            if (oldActivity is FragmentActivity) {
                val activity = oldActivity
                CodeUtils.showSnapTipDialog(activity, info.text, info.payload, info.id, AnyscanAction(viewModel, 28))
            }
            Unit
        }

        7 -> {
            val valueState = first as ValueState
            val state = second as androidx.compose.foundation.lazy.c
            val itemScope = third as ItemScope
            val value = valueState.value as IntervalContent
            // A new ItemProvider is built from the current interval content and a key-index map
            // over the state's current range. That provider is the branch's return value.
            val keyIndexMap = androidx.compose.foundation.lazy.layout.j(
                (state.e.e as RangeState).value as IndexRange,
                value
            )
            ItemProvider(state, value, itemScope, keyIndexMap)
        }

        8 -> {
            val listNode = first as ListNode?
            val hw = second as SpanList
            val source = third as SpanSource
            // A non-null node moves the list to that node's position relative to start, while null
            // leaves the position unchanged.
            if (listNode != null) hw.moveTo(hw.positionOf(listNode) - hw.start)

            val spans = SpanQueries.collect(hw, null, hw.start, null)
            val head = spans.firstOrNull() as Span?
            val headIndex = head?.index
            var rest: List<*> = source.spansFrom(headIndex)
            // If the first collected span has an index and the source returns spans from it, the
            // first of those is replaced by Span(null, index). For example, rest [a, b, c] from
            // index 4 becomes [Span(null, 4), b, c].
            if (headIndex != null && rest.isNotEmpty()) {
                val tail = rest.drop(1)
                // The !! throws if the first element of rest is null.
                rest.first()!!
                rest = ListUtils.singleton(Span(null, headIndex)) + tail
            }
            // Returns the collected spans followed by the adjusted rest.
            spans + rest
        }

        9 -> {
            (first as ScrollViewModel).onCardClick(second as InformationCard, (third as PropertyData).value)
            Unit
        }

        10 -> {
            val failure = first as SubsamplingFailure
            val drawable = third as Drawable
            "GlideZoomAsyncImage. setSubsamplingImage failed. " + (if (failure is AnimatedSubsamplingError) "Animated images do not support subsampling" else "unknown error") + ". model='" + second + "', drawable=" + drawable
        }

        11 -> {
            val category = first as String
            val composeView = second as ComposeView
            val onClick = third as Supplier<*>
            val pairs = arrayOf<Pair<String, String>>(Pair("category", category))
            // Logs the click with its category, hides the view and calls c on it, and only then
            // runs onClick.
            Analytics3.logEvent("snap_tip_click", MapUtil.fromPairs(pairs))
            composeView.visibility = View.GONE
            composeView.c()
            onClick.invoke()
            Unit
        }
        // Kinds 12 and 13 (the first-run splash steps) moved to SplashStep.

        14 -> {
            val handler = first as androidx.compose.foundation.text.h
            val range = second as LinkRange
            val uriHandler = third as LinkOpener
            val link = range.item as Link
            // Only UrlLink items act, and a link's own listener takes precedence over the URI
            // handler.
            if (link is UrlLink) {
                val listener = link.listener
                if (listener != null) {
                    listener.openLink(link)
                } else {
                    try {
                        (uriHandler as AndroidUriHandler).a(link.url)
                    } catch (e: IllegalArgumentException) {
                        // Links that cannot be opened are ignored.
                    }
                }
            }
            Unit
        }
        else -> {
            // Every kind not matched above, such as 12, 13 or 15, lands here, expects a Bitmap, a
            // TileInfo and subsampling info, and returns the result of
            // StringFormat.appendAndClose.
            val bitmap = first as Bitmap
            val tile = second as TileInfo
            val subsampleImageInfo = third as com.github.panpf.zoomimage.subsampling.internal.c
            StringFormat.appendAndClose(subsampleImageInfo.b, StringBuilder("TileManager. loadTile. canceled. bitmap=").append(bitmap).append(", ").append(tile).append(". '"), '\'')
        }
    }
}
