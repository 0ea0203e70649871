/*
 * Bundles many unrelated small jobs into one Supplier: the constructor fixes caseIndex, target and
 * argument, and invoke() picks a branch by caseIndex. Each branch casts target and argument to the
 * types that branch expects, so passing a value of the wrong type fails with a ClassCastException
 * only when invoke() runs. Most branches work through side effects and return Unit, while others
 * return a computed value such as image metadata, a descriptor, a packed size or a list. Indexes
 * 7, 8, 9 and any number without its own branch all fall through to the final else branch. One
 * branch creates another instance: the settings branch (19) schedules a SwitchTask with index 20
 * to report the merged settings.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density

import com.mukesh.MarkdownView

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.internal.JsonException

import okhttp3.internal._UtilCommonKt
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import okhttp3.internal.ws.RealWebSocket

import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.component.AutoLayoutComponent
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.camerax.anyscan.AnyScanPreviewController

/**
 * The class is immutable, so the same instance can be queued and invoked more than once, and each
 * call repeats its branch's work from scratch.
 */
class SwitchTask(val caseIndex: Int, val target: Any?, val argument: Any?) : Supplier {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Metadata that is already known is returned unchanged, so the file is read only
                // when target is null.
                var metadata = target as ImageMetadata?
                val resolver = argument as ImageSizeResolver
                if (metadata == null) {
                    val file = resolver.file
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // Only the bounds are decoded, no pixels are allocated.
                    SourceInputStream(Sources.buffer(file.source()), 1).use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    // A decoder that cannot recognise the format leaves outMimeType null, and an
                    // empty MIME type is used in that case.
                    val mimeType = options.outMimeType ?: ""
                    val size = ImageSizes.pack(options.outWidth, options.outHeight)
                    ImageMetadata(mimeType, size)
                    val decodeOptions = resolver.options.value as DecodeOptions
                    // The final size comes from fitWithin, applied to the decoded bounds and the
                    // maxSize of the resolver's DecodeOptions, so the metadata returned never
                    // carries the raw bounds.
                    val fitted = ImageSizes.fitWithin(decodeOptions.maxSize, size)
                    metadata = ImageMetadata(mimeType, fitted)
                }
                return metadata
            }
            1 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as Supplier).invoke()
                return Unit
            }
            2 -> {
                (target as ValueConsumer).accept(argument)
                return Unit
            }
            3 -> {
                val outlineNode = target as ShapeOutlineNode
                val drawScope = argument as OutlineDrawScope
                // The outline is rebuilt from the current draw size and layout direction and
                // cached on the node, so a later draw can reuse it until the node calls this
                // again.
                outlineNode.cachedOutline = outlineNode.shape.createOutline(drawScope.drawContext.size(), drawScope.layoutDirection, drawScope)
                return Unit
            }
            4 -> {
                val newValue = target as EditingValue
                val state = argument as EditingValueState
                // The new value is written only when its selection or composition differs from the
                // stored one, so an identical value does not trigger a state write.
                if (newValue.selection != (state.value as EditingValue).selection || newValue.composition != (state.value as EditingValue).composition) {
                    state.value = newValue
                }
                return Unit
            }
            5 -> {
                val holder = target as androidx.compose.foundation.text.h?
                var styledText = argument as StyledText
                // With no holder, the incoming text is returned as it is.
                if (holder != null) {
                    val transforms = holder.c
                    val transformed: StyledText?
                    if (transforms.isEmpty()) {
                        transformed = holder.b
                    } else {
                        val builder = StyledTextBuilder(holder.b)
                        val size = transforms.size
                        // The transforms run in list order on one builder, so each one sees the
                        // edits made by the ones before it.
                        for (i in 0 until size) {
                            (transforms[i] as Action).invoke(builder)
                        }
                        transformed = builder.result
                    }
                    // The result is written back to holder.b, so the next call starts from the
                    // transformed text; a null result leaves the incoming text as the return
                    // value.
                    holder.b = transformed
                    if (transformed != null) {
                        styledText = transformed
                    }
                }
                return styledText
            }
            6 -> {
                val registry = target as PendingTaskRegistry
                val key = argument as String
                // The removal holds the set's own lock, so it cannot run at the same time as other
                // code that locks runningKeys.
                synchronized(registry.runningKeys) {
                    registry.runningKeys.remove(key)
                }
                return Unit
            }
            10 -> {
                val composeView = target as ComposeView
                val fragment = argument as CameraFragment
                // Hides the compose view and turns the icon back into a picture-action button. The
                // binding is dereferenced with !!, so this must run while the fragment's view
                // binding is set.
                composeView.setVisibility(8)
                fragment.binding!!.iconView.setImageResource(R.drawable.action_picture_background)
                ClickHelper.setOnSingleClick(fragment.binding!!.iconView, CameraClickListener(fragment, 3))
                return Unit
            }
            11 -> {
                val groupView = target as CompositionGroupView
                val identity = argument
                val composition = groupView.composition
                val table = composition.slotData
                val result: Any?
                if (!composition.hasContent) {
                    result = emptyList<Any?>()
                } else {
                    // Find the first group whose node or one of its slots holds the identity.
                    var position: GroupPosition? = null
                    val reader = table.openReader()
                    try {
                        var group = 0
                        // Groups are scanned in index order, and the first match wins: a node
                        // match gives a null slot, and a slot match gives that slot's index.
                        search@ while (group < table.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                // Matching uses identity (===), either on the value itself or on
                                // the value wrapped in a KeyedValue, so a value that is equal but
                                // a different object is not found.
                                if (node === identity || (node as? KeyedValue)?.value === identity) {
                                    position = GroupPosition(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val dataStart = GroupLayout.dataAnchor(groups, group)
                            val next = group + 1
                            // A group's slot count is the next group's data start minus this
                            // group's start; the last group runs to the end of the slot array.
                            val slotCount = (if (next < reader.groupsLength) groups[next * 5 + 4] else reader.slotsLength) - dataStart
                            for (slot in 0 until slotCount) {
                                val value = reader.slot(group, slot)
                                if (value === identity || (value as? KeyedValue)?.value === identity) {
                                    position = GroupPosition(group, slot)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed in finally, so the table is released even when the
                        // search throws.
                        reader.close()
                    }
                    if (position != null) {
                        val path: Any?
                        if (!composition.hasContent) {
                            path = emptyList<Any?>()
                        } else {
                            val pathReader = table.openReader()
                            path = try {
                                // Builds the path to the matched group and slot with a second
                                // reader, which is closed in finally just like the first one.
                                GroupPaths.collect(pathReader, position.group, position.slot)
                            } finally {
                                pathReader.close()
                            }
                        }
                        // The result is the path to the matched group followed by the
                        // composition's trailing groups; with no match, the list is empty.
                        result = (path as Collection<Any?>) + (composition.trailingGroups() as Iterable<Any?>)
                    } else {
                        result = emptyList<Any?>()
                    }
                }
                return result
            }
            12 -> {
                // The supplied bounds are measured in the layout scope, and the result is
                // converted to a packed size and wrapped.
                val packed = SizeConversions.toPackedSize((target as LayoutMeasureScope).measureBounds((argument as Supplier).invoke() as LayoutBounds))
                return PackedIntSize(packed)
            }
            13 -> {
                val controller = target as SelectionController
                val change = argument as SelectionChange
                // Passes the change straight to the controller's callback, with no filtering.
                controller.onSelectionChange.invoke(change)
                return Unit
            }
            14 -> {
                val component = target as AutoLayoutComponent
                val viewGroup = argument as ViewGroup
                val parent = viewGroup.parent as? ViewGroup
                val position: Pair<Int, Int?>
                if (parent != null) {
                    val grandParent = parent.parent as? ViewGroup
                    // When the parent is tagged with AutoLayoutGroup's simple name, the position
                    // also records the parent's index within the grandparent; otherwise the second
                    // value is null.
                    if (parent.tag == AutoLayoutGroup::class.simpleName && grandParent != null) {
                        // Indexes are found by scanning the children, and 0 is used when the view
                        // is not found among them.
                        val parentIndex = (0 until grandParent.childCount).firstOrNull { grandParent.getChildAt(it) == parent } ?: 0
                        val childIndex = (0 until parent.childCount).firstOrNull { parent.getChildAt(it) == viewGroup } ?: 0
                        position = Pair(childIndex, parentIndex)
                    } else {
                        val childIndex = (0 until parent.childCount).firstOrNull { parent.getChildAt(it) == viewGroup } ?: 0
                        position = Pair(childIndex, null)
                    }
                } else {
                    // A view with no ViewGroup parent reports position (0, 0).
                    position = Pair(0, 0)
                }
                val onClick = component.onClick
                // Without an onClick handler the position is still worked out, but nothing is
                // reported.
                if (onClick != null) {
                    val id = component.model.id
                    onClick.invoke(ComponentPosition(id, position.first, position.second), component)
                }
                return Unit
            }
            15 -> {
                val serializer = target as EnumValuesSerializer
                val serialName = argument as String
                // An override descriptor, when one is set, is returned in place of a generated
                // one.
                var descriptor: ElementsDescriptor? = serializer.overrideDescriptor as EnumElementsDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumElementsDescriptor(serialName, values.size)
                    for (value in values) {
                        // Each enum constant becomes one element named by its Kotlin name, in
                        // declaration order, and the false argument marks each element as
                        // required.
                        enumDescriptor.addElement(value.name, false)
                    }
                    descriptor = enumDescriptor
                }
                return descriptor
            }
            16 -> {
                // True only when the bottom inset (the IME) comes to a positive pixel count at this density.
                return (target as WindowInsets).getBottom(argument as Density) > 0
            }
            17 -> {
                (target as Ref.ObjectRef<Any?>).element = ModifierLocals.current(argument as androidx.compose.foundation.j, androidx.compose.ui.layout.i.a)
                return Unit
            }
            18 -> {
                val http2Connection = target as Http2Connection
                val http2Stream = argument as Http2Stream
                try {
                    // The listener is told about the new stream. If it throws an IOException, the
                    // failure is logged and the stream is reset with PROTOCOL_ERROR. An
                    // IOException from that reset is ignored, so this task never throws an
                    // IOException.
                    http2Connection.a.b(http2Stream)
                } catch (e: IOException) {
                    Platform.b.j(4, "Http2Connection.Listener failure for " + http2Connection.c, e)
                    try {
                        http2Stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            19 -> {
                val readerRunnable = target as Http2Connection.ReaderRunnable
                val settings = argument as Settings
                val mergedSettings = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                var streamsToNotify: Array<Http2Stream>? = null
                val delta: Long
                // Locks are taken writer first (connection.x), then the connection. The merge, the
                // delta and the swap of connection.s happen together under both locks, so no other
                // code holding them sees the old settings after the new ones are stored.
                synchronized(connection.x) {
                    synchronized(connection) {
                        val previous = connection.s
                        val merged = Settings()
                        // The peer's settings are applied on top of a copy of the previous ones,
                        // so values the peer left out keep their earlier value.
                        merged.b(previous)
                        merged.b(settings)
                        mergedSettings.element = merged
                        // The delta is the change in merged.a() from the previous settings. For
                        // example, going from 65535 to 70000 gives 4465, which is added to every
                        // open stream below.
                        delta = merged.a().toLong() - previous.a()
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streamsToNotify = connection.b.values.toTypedArray()
                        }
                        connection.s = mergedSettings.element
                        // Schedules case 20 on the connection's task queue, so the listener is
                        // told about the merged settings without running inside these locks.
                        TaskQueue.c(connection.j, connection.c + " onSettings", 0L, SwitchTask(20, connection, mergedSettings), 6)
                    }
                    try {
                        // Sends the merged settings through the writer while still holding its
                        // lock. If that throws an IOException, the connection is failed with
                        // PROTOCOL_ERROR in both error-code arguments.
                        connection.x.e(mergedSettings.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.e(code, code, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    // Streams are updated after the connection locks are released, each under its
                    // own monitor.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.e += delta
                            // Waiters are woken only when the value grows, since a negative delta
                            // cannot unblock anyone.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            20 -> {
                val http2Connection = target as Http2Connection
                val settingsRef = argument as Ref.ObjectRef<*>
                // Runs on the task queue scheduled by case 19, passing the merged settings held in
                // the shared reference.
                http2Connection.a.a(http2Connection, settingsRef.element as Settings)
                return Unit
            }
            21 -> {
                val descriptor = target as ElementDescriptor
                val json = argument as JsonFormat
                val namesToIndex = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                JsonNameChecks.verify(json, descriptor)
                // Elements are visited in index order, so when two elements claim the same
                // alternative name, the later one triggers the error.
                val count = descriptor.elementsCount()
                for (index in 0 until count) {
                    // Only an element with exactly one AlternativeNames annotation contributes
                    // aliases; with none, or with more than one, singleOrNull gives null.
                    val aliases = (descriptor.elementAnnotations(index) as Iterable<*>)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            val entity = if (descriptor.kind() == TypeKinds.ENUM) "enum value" else "property"
                            // A name may map to only one element, so a duplicate throws a
                            // JsonException naming both elements and whether they are enum values
                            // or properties.
                            if (namesToIndex.containsKey(alias)) {
                                throw JsonException("The suggested name '" + alias + "' for " + entity + " " + descriptor.elementName(index)
                                        + " is already one of the names for " + entity + " "
                                        + descriptor.elementName(namesToIndex.getValue(alias))
                                        + " in " + descriptor)
                            }
                            namesToIndex[alias] = index
                        }
                    }
                }
                // An empty map is returned when no aliases were found, and the filled map
                // otherwise.
                return if (namesToIndex.isEmpty()) emptyMap<String, Int>() else namesToIndex
            }
            22 -> {
                val parentScope = target as ParentScope
                val settings = argument as ScopeSettings
                // Creates a child container under the parent scope, starting with an empty map and
                // the given settings.
                return ScopedContainer(parentScope, emptyMap(), settings)
            }
            23 -> {
                val calculator = target as ImageSizeCalculator
                val params = argument as ImageSizeParams
                val density = params.density
                val imageSize = ((params.imageSize as SizeState).value as SizeValue).packed
                val containerSize = ((params.containerSize as SizeState).value as SizeValue).packed
                val width: Long
                // Both dimensions are kept as the raw float bits of dp values. Width is held as a
                // Long so it can be shifted into the high 32 bits at the end.
                val height: Int
                // 9205357640488583168L marks an unspecified size.
                if (imageSize == 9205357640488583168L) {
                    width = 180.0f.toRawBits().toLong()
                    height = 180.0f.toRawBits()
                } else if (containerSize == 9205357640488583168L) {
                    // With an image size but no container size, the width is the image width
                    // converted to dp and rounded, and the height stays at 180.
                    width = FloatRounding.round(density.toDp(Float.fromBits((imageSize shr 32).toInt()))).toRawBits().toLong()
                    height = 180.0f.toRawBits()
                } else {
                    val containerWidthBits = (containerSize shr 32).toInt()
                    val containerWidth = Float.fromBits(containerWidthBits)
                    val imageWidthBits = (imageSize shr 32).toInt()
                    // The width is the smaller of the container width and the image width, so the
                    // image is never shown wider than either of them.
                    val minWidth = Math.min(containerWidth, Float.fromBits(imageWidthBits))
                    val scaledHeight: Float
                    // When the container is narrower than the image, the container height is used
                    // as it is. Otherwise the height is scaled by imageWidth/containerWidth. For
                    // example, a container of 300 by 600 with an image 200 wide gives a height of
                    // 200*600/300 = 400 and a width of 200, before conversion to dp.
                    if (Float.fromBits(containerWidthBits) < Float.fromBits(imageWidthBits)) {
                        scaledHeight = Float.fromBits((containerSize and 0xffffffffL).toInt())
                    } else {
                        val containerHeight = Float.fromBits((containerSize and 0xffffffffL).toInt())
                        scaledHeight = Float.fromBits(imageWidthBits) * containerHeight / Float.fromBits(containerWidthBits)
                    }
                    val roundedWidth = FloatRounding.round(density.toDp(minWidth))
                    val roundedHeight = FloatRounding.round(density.toDp(scaledHeight))
                    width = roundedWidth.toRawBits().toLong()
                    height = roundedHeight.toRawBits()
                }
                // Width goes in the high 32 bits and height in the low 32, the same layout that
                // the inputs are unpacked from above.
                return DpSizeValue(width shl 32 or (height.toLong() and 0xffffffffL))
            }
            24 -> {
                val url = target as URL
                val markdownView = argument as MarkdownView
                try {
                    // Reads the whole resource on the calling thread, so this branch should not
                    // run on the main thread.
                    val bufferedReader = BufferedReader(InputStreamReader(url.openStream()))
                    val sb = StringBuilder()
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        sb.append(line)
                        // readLine removes line endings, so a newline is added back after each
                        // line and the markdown keeps its line breaks.
                        sb.append("\n")
                    }
                    val markdown = sb.toString()
                    bufferedReader.close()
                    // View.post hands the text to the view's UI thread for display. It is reached
                    // only after the whole stream has been read without an IOException.
                    markdownView.post(ViewRunnable(18, markdownView, markdown))
                } catch (e: IOException) {
                    // On an IOException nothing is posted, so the view keeps whatever it showed
                    // before.
                    e.message
                }
                return Unit
            }
            25 -> {
                val serialName = target as String
                val serializer = argument as EnumValuesSerializer
                // Builds an enum descriptor with the given serial name and no type parameters, and
                // lets a configurer holding the serializer fill in its elements.
                return DescriptorBuilders.build(serialName, DescriptorKinds.ENUM, arrayOf<ElementDescriptor>(), DescriptorConfigurer(serializer, 11))
            }
            26 -> {
                (target as InformationCardState).update(InformationCard.Density, argument as String)
                return Unit
            }
            27 -> {
                val closeableRef = target as Ref.ObjectRef<*>
                val streamsRef = argument as Ref.ObjectRef<*>
                // Closes the closeable held in the first reference, then the web socket streams if
                // there are any. A null streams reference is skipped.
                _UtilCommonKt.b(closeableRef.element as Closeable?)
                val streams = streamsRef.element as RealWebSocket.Streams?
                if (streams != null) {
                    _UtilCommonKt.b(streams)
                }
                return Unit
            }
            28 -> {
                val controller = target as AnyScanPreviewController
                val pendingState = argument as Ref.ObjectRef<*>
                val idleState = IdlePreviewState
                val uiState: kotlinx.coroutines.flow.v = controller.uiState
                val results = controller.results
                val current = uiState.value as CameraPreviewUiState?
                if (current is CapturedPreviewState) {
                    results.post(uiState.value)
                    uiState.k(null, idleState)
                } else if (current is ResultPreviewState) {
                    results.post(uiState.value)
                    uiState.k(null, idleState)
                } else {
                    // Any other current state, null included, is replaced by the pending state
                    // held in the reference.
                    uiState.j(pendingState.element)
                }
                return Unit
            }
            else -> {
                val set: androidx.collection.g = target as ObservedObjectSet
                val observer = argument as ReadObserver
                val elements = set.b
                val metadata = set.a
                // The last metadata word is left out of the scan, so it never reports reads.
                val lastIndex = metadata.size - 2
                // Each metadata word describes 8 slots; a byte below 0x80 marks an occupied slot.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // This test skips any word with no occupied slot without looking at its
                        // bytes.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. For example, with lastIndex 3 and i 1, (1-3).inv() is 1
                            // and 1 ushr 31 is 0, giving 8; with i 3, 0.inv() is -1 and -1 ushr 31
                            // is 1, giving 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Word i covers elements i*8 up to i*8+7, and every occupied
                                    // slot's element is reported to the observer as read.
                                    observer.recordRead(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the final word has been handled, so the scan
                            // stops here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
        }
    }
}
