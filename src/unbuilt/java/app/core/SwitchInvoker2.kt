/*
 * Runs one of many small deferred actions, chosen by an integer kind, so a single Thunk class can
 * stand in for many unrelated callbacks. The constructor pairs a payload with a kind. invoke
 * switches on the kind, casts the payload to the type that branch expects, and returns that
 * branch's result, or Unit when the branch only has side effects. Branches range from building
 * objects (input connections, barcode clients, view models, serializer descriptors) to doing work
 * such as notifying observers, resuming a frame awaiter or rewriting query stages. The classpath
 * branch relies on the private zip reader at the end, which parses a jar's central directory into
 * an indexed file system.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.databinding.MainBinding

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.Recomposer.State

import com.google.firebase.firestore.pipeline.Ordering.Direction

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor

import kotlin.Pair

import okhttp3.internal._UtilCommonKt
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.camerax.anyscan.ScanHost
import qr.barcode.scanner.camerax.anyscan.ScanViewModel
import qr.barcode.scanner.widgets.NavigationBarView

/**
 * Each instance is immutable, and the kind fixed at construction decides which branch invoke
 * takes. payload must be an instance of the type that branch casts to, or invoke throws
 * ClassCastException. Kinds 0 through 28 each have their own branch, and any other value falls to
 * the observer-registry branch.
 */
class SwitchInvoker2(
    val payload: Any,
    val kind: Int,
) : Thunk {
    /**
     * Returns the branch's value directly. Branches run only for effects end with Unit, while
     * kinds 27 and 20 may return null.
     */
    override operator fun invoke(): Any? = when (kind) {
        27 -> (payload as PointTracker).let { tracker ->
            val v = (tracker.position as MutableValue<PackedPoint>).getValue()
            // The point is mapped only when it differs from the fixed packed value compared here
            // and PackedPoint.isInvalid rejects it too. Otherwise the branch yields null instead
            // of a transformed point.
            if (v.packed != 9205357640488583168L && !PackedPoint.isInvalid(v.packed)) {
                tracker.transform.map(v.packed)
            } else {
                null
            }
        }

        7 -> (payload as StreamChannelSource).let { source ->
            when (source.mode) {
                // Mode 0 means data is already a ReadChannel and is returned as is. Any other mode
                // treats data as an InputStream and wraps it with the DEFAULT blocking context.
                0 -> (source.data as ReadChannel)
                else -> io.ktor.utils.io.jvm.javaio.b_2(
                    InputStreamSource(source.data as InputStream),
                    BlockingContext.DEFAULT
                )
            }
        }

        2 -> (payload as InputConnectionHost).let { host ->
            BaseInputConnection(host.view, false)
        }

        25 -> payload as ViewParent
        4 -> (payload as MainBinding).let { binding ->
            (binding.navigationBar as NavigationBarView).onPrimaryClick.invoke()
            // The click handler's own result is discarded, so this branch always returns Unit.
            Unit
        }

        26 -> (payload as BuiltDescriptor).let { descriptor ->
            DescriptorHashing.compute(descriptor, descriptor.typeParameters)
        }
        22 -> (payload as ObserverHost).let { host ->
            host.lifecycle().addObserver(SwitchObserver(host, 0))
            Unit
        }
        17 -> (payload as ZoomResetDiff).let { diff ->
            val result = ArrayList<String>()
            if (diff.containerSize) result += "containerSize"
            if (diff.contentSize) result += "contentSize"
            if (diff.contentOriginSize) result += "contentOriginSize"
            if (diff.rotation) result += "rotation"
            if (diff.contentScale) result += "contentScale"
            if (diff.alignment) result += "alignment"
            if (diff.rtlLayoutDirection) result += "rtlLayoutDirection"
            if (diff.readMode) result += "readMode"
            if (diff.scalesCalculator) result += "scalesCalculator"
            if (diff.limitOffsetWithinBaseVisibleRect) result += "limitOffsetWithinBaseVisibleRect"
            if (diff.containerWhitespaceMultiple) result += "containerWhitespaceMultiple"
            if (diff.containerWhitespace) result += "containerWhitespace"
            (kotlin.collections.a_2.V(result) as Iterable<*>).joinToString()
        }

        11 -> (payload as IdProvider).let {
            // The payload is cast only to check its type. A fresh random UUID string is returned
            // on each call.
            UUID.randomUUID().toString()
        }

        14 -> (payload as StagePipeline).let { pipeline ->
            ListBuilders.create<com.google.firebase.firestore.pipeline.c>().let {
                // b records whether a sort stage has already been emitted, so later paging stages
                // need no inserted sort.
                var b = false
                for (stage in pipeline.stages) {
                    when (stage) {
                        is PagingStage -> {
                            // A paging stage needs a sort in front of it.
                            if (!b) {
                                b = true
                                // Example: stages [where, limit] become [where, SortStage.DEFAULT,
                                // limit]. A second paging stage gets no extra sort, since b is
                                // already true.
                                it += SortStage.DEFAULT
                            }
                            it += stage
                        }

                        is SortStage -> {
                            b = true
                            var stage = stage
                            // If no ordering already targets the field named __name__, an
                            // ascending DOCUMENT_ID ordering is appended after the existing
                            // orderings. The stage's original options are kept.
                            if (stage.orderings.indexOfFirst { (it.expression as? FieldRef)?.name == "__name__" } < 0) {
                                stage = SortStage(
                                    ((ArrayViews.asList(stage.orderings) as Collection<SortOrder>) +
                                            SortOrder(
                                                FieldRef.DOCUMENT_ID,
                                                Direction.ASCENDING
                                            ))
                                        .toTypedArray(),
                                    stage.options
                                )
                            }
                            it += stage
                        }

                        else -> {
                            it += stage
                        }
                    }
                }
                // With no sort and no paging anywhere, a default sort is still appended at the
                // end. For example, [where] becomes [where, SortStage.DEFAULT].
                if (!b) {
                    it += SortStage.DEFAULT
                }
                it.o()
            }
        }

        3 -> (payload as BarcodeClientSource).let { source ->
            val barcodeScannerOptions = source.options
            // Fails with the given message when the options are null, before any component lookup
            // happens.
            Requirements.nonNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.")
            val factory = ComponentHub.getInstance().get(ScannerFactory::class.java) as ScannerFactory
            val detector = factory.detectors.obtain(barcodeScannerOptions) as DetectorTask
            val executor = factory.executors.executorProvider.get() as Executor
            val logger = SdkLoggers.forLibrary(
                if (ModuleChecks.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
            )
            BarcodeClient(barcodeScannerOptions, detector, executor, logger, factory.hub)
        }

        6 -> (payload as ConvertSource).let { source -> Converters.convert(source.value()) as ConvertedValue }
        0 -> (payload as ImeViewHolder).let { holder ->
            ((holder.view as View).context.getSystemService("input_method") as InputMethodManager)
        }

        21 -> Resolvers.resolve(payload as ResolveRequest)
        12 -> (payload as RealWebSocket).let { webSocket ->
            webSocket.cancel()
            Unit
        }

        13 -> (payload as WebSocketWriter).let { writer ->
            _UtilCommonKt.b(writer)
            Unit
        }

        20 -> (payload as StateSaver).let { saver ->
            kotlin.collections.b_2.h()
            // Registered state is written into a new bundle. takeIf turns an empty bundle into
            // null, so callers get null when nothing was saved.
            Bundles.of()
                .apply { saver.registry.saveTo(this) }
                .takeIf { it.isEmpty == false }
        }

        24 -> (payload as OverscrollNode).let { node ->
            val config = NodeLocals.read(node, OverscrollLocals.CONFIG) as OverscrollConfig?
            node.config = config
            // The effect is rebuilt from the current config on every invoke, and set to null when
            // no config is provided.
            node.effect = config?.let { ke ->
                androidx.compose.foundation.c(
                    ke.context,
                    ke.density,
                    ke.glowColor,
                    ke.padding,
                )
            }
            Unit
        }

        23 -> (payload as androidx.compose.foundation.gestures.o).n_2
        16 -> (payload as androidx.compose.runtime.j).let { j ->
            var awaiter: FrameAwaiter? = null
            // The awaiter is taken and the shutdown state checked under the j.b lock. A state at
            // or below ShuttingDown throws a cancellation instead of handing out an awaiter.
            synchronized(j.b) {
                awaiter = j.w()
                if ((j.t.value as State) <= State.ShuttingDown) {
                    throw Cancellations.create("Recomposer shutdown; frame clock awaiter will never resume", j.d_2)
                }
            }
            (awaiter as FrameAwaiterImpl?)?.resumeWith(Result.success(Unit))
            Unit
        }

        28 -> (payload as SqlStatement).let { statement ->
            val sql = statement.sql()
            val database = statement.database
            database.a()
            database.b()
            database.j().Z().A(sql)
        }

        8 -> (payload as androidx.room.coroutines.d).let { d ->
            d.a.i(d.b)
        }

        9 -> (payload as PromptFragment).let { fragment ->
            val args = fragment.f
                ?: throw IllegalStateException("Fragment $fragment does not have any arguments.")
            val promptId = requireNotNull(args.getString("prompt_id"))
            val mode = requireNotNull(args.getString("mode"))
            val promptMode = PromptModes.resolve(mode, args.getBoolean("required"))
            val trigger = requireNotNull(args.getString("trigger"))
            val installer = args.getString("installer")
            PromptArgs(promptId, promptMode, trigger, installer)
        }

        5 -> (payload as MarkdownData).let { markdownData ->
            ClipboardUtil.copy(markdownData.text())
            // The copied confirmation is shown only after the text has been handed to
            // ClipboardUtil.
            ToastUtil.show(R.string.copied)
            Unit
        }

        10 -> (payload as PolySerializer).let { serializer ->
            val descriptor =
                DescriptorBuilder.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<TypeDescriptor>(),
                    SwitchFunction(serializer, 15)
                )
            ContextualDescriptor(
                descriptor,
                serializer.baseClass
            )
        }

        15 -> (payload as ScanHost).let { host ->
            val fragment = host.fragment
            ModelStoreProvider(
                fragment.g(),
                fragment.d(),
                fragment.e()
            ).let {
                val modelClass = KClasses.of(ScanViewModel::class.java)
                // qualifiedName is null for local and anonymous classes, so those are rejected
                // here.
                val name = modelClass.qualifiedName()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is ViewModelProvider's default-key prefix plus the class name. Every
                // default lookup of ScanViewModel through the same store therefore returns the
                // same instance.
                it.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
            } as ScanViewModel
        }

        1 -> (payload as DeclarationRef).let { ref -> ref.member.findJavaDeclaration() }
        19 -> (payload as PendingValue).let { pending ->
            val handler = pending.handler
            // handler.handle is reached only once value has been set. An unset value throws
            // IllegalArgumentException.
            val value = pending.value ?: throw IllegalArgumentException("Value should be initialized")
            handler.handle(pending, value)
        }

        18 -> (payload as ClasspathFileSystem).let { classpath ->
            val classLoader = classpath.classLoader
            val systemFileSystem = classpath.systemFileSystem
            // The first list holds classpath roots that are plain directories, each paired with
            // the system file system. Non-file URLs are dropped.
            Collections.list(classLoader.getResources(""))
                .mapNotNull { url ->
                    if (url.protocol != "file") {
                        return@mapNotNull null
                    }
                    Pair(systemFileSystem, PathUtils.toPath(File(url.toURI())))
                } + Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull { url ->
                    val s = url.toString()
                    // The second list opens each jar that holds a manifest as a zip file system.
                    // Example: jar:file:/lib/a.jar!/META-INF/MANIFEST.MF is cut from index 4 up to
                    // the separator, giving file:/lib/a.jar, which URI.create and File turn into a
                    // path.
                    if (!s.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val separator = TextSearch.indexOf(s, 6, "!")
                    // URLs without a separator are skipped rather than failing the whole listing.
                    if (separator == -1) {
                        return@mapNotNull null
                    }
                    readZipEntries(PathUtils.toPath(File(URI.create(s.substring(4, separator)))), systemFileSystem)
                }
        }

        else -> (payload as ObserverRegistry).let { registry ->
            do {
                synchronized(registry.lock) {
                    // The sending flag keeps two delivery passes from running at once. A call that
                    // finds it already set does nothing inside the lock and only consults
                    // drainPending.
                    if (!registry.sending) {
                        registry.sending = true
                        try {
                            val observers = registry.observers
                            val items = observers.items
                            val size = observers.size
                            for (i in 0 until size) {
                                val entry = items[i] as ScopeEntry
                                val changed = entry.changed
                                val onChanged = entry.onChanged
                                val elements = changed.elements
                                val metadata = changed.metadata
                                // Walk the occupied slots of the set, eight control bytes per group.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        // Groups that fail this mask test are skipped without
                                        // examining their slots one by one.
                                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                            // count is 8 for every group before lastIndex and 7
                                            // for the group equal to lastIndex. With group 2 and
                                            // lastIndex 3, (2-3).inv() is 0, and shifting gives 0.
                                            // With group 3, (0).inv() is -1, and ushr 31 gives 1.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                // A slot whose low control byte is below 128 holds
                                                // an element at index group*8+j. The shift then
                                                // moves the next slot's byte into place.
                                                if ((slot and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(group shl 3) + j])
                                                }
                                                slot = slot shr 8
                                            }
                                            // A count below 8 happens only on the last group, so
                                            // the walk ends there.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Each change set is emptied after delivery, so the next pass
                                // reports only changes made since.
                                changed.clear()
                            }
                        } finally {
                            // Resetting in finally ensures an exception from an onChanged callback
                            // does not leave sending stuck at true.
                            registry.sending = false
                        }
                    }
                }
            } while (registry.drainPending())
            Unit
        }
    }

    /**
     * Opens a jar through fileSystem and builds a ZipFileSys from its central directory, returning
     * it paired with the root path. Throws IOException for files that are too short, archives
     * spanned across disks, a missing end record, or entries whose local header lies at or past
     * the directory.
     */
    private fun readZipEntries(zipPath: FsPath, fileSystem: FileSys): Pair<ZipFileSys, FsPath> {
        val handle = fileSystem.openReadOnly(zipPath)
        val zipFileSystem = try {
            // The end record is at least 22 bytes, so scanning starts 22 bytes before the end, and
            // a smaller file cannot be a zip.
            var scanOffset = handle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + handle.size())
            }
            // The backwards scan covers at most 65536 bytes below the start. For example, a
            // 100-byte file starts at offset 78 and may scan down to 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            lateinit var record: EndRecord
            var commentLength = 0
            // Scan backwards for the end of central directory record.
            while (true) {
                val source = Sources.buffer(handle.source(scanOffset))
                try {
                    if (source.readIntLe() == 101010256) {
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // The entry count on this disk must equal the total entry count, and both
                        // disk numbers must be 0. Otherwise the archive is treated as spanned.
                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        commentLength = source.readShortLe().toInt() and 0xffff
                        record = EndRecord(commentLength, entryCount, directoryOffset)
                        // Reading the comment only consumes it. Just its length is kept in the
                        // record.
                        source.readUtf8(commentLength)
                        break
                    }
                } finally {
                    source.close()
                }
                // Each miss moves the candidate position one byte earlier.
                scanOffset--
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A zip64 locator, if present, points to the real directory record.
            val locatorOffset = scanOffset - 20
            // The locator is read 20 bytes before the end record. When its signature matches, the
            // zip64 record replaces the entry count and directory offset read above, while keeping
            // the comment length.
            if (locatorOffset > 0L) {
                Sources.buffer(handle.source(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val diskWithCentralDir = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // The total disk count must be 1 and the directory disk 0.
                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        Sources.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + ZipUtils.hex(101075792) + " but was " + ZipUtils.hex(signature)
                                )
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val diskWithStart = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithStart != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val directoryOffset = zip64.readLongLe()
                            record = EndRecord(commentLength, entryCount, directoryOffset)
                        }
                    }
                }
            }

            val entries = ArrayList<ZipEntryInfo>()
            Sources.buffer(handle.source(record.directoryOffset)).use { directory ->
                val entryCount = record.entryCount
                var index = 0L
                while (index < entryCount) {
                    val entry = ZipUtils.readEntry(directory)
                    // A local header at or past the directory start cannot belong to a valid
                    // archive, so the whole file is rejected.
                    if (entry.offset >= record.directoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries rejected by PathUtils.shouldKeep are still counted toward entryCount
                    // but are not indexed.
                    if (PathUtils.shouldKeep(entry.path)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            ZipFileSys(zipPath, fileSystem, ZipUtils.buildIndex(entries))
        } catch (e: Throwable) {
            try {
                handle.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        // After a successful parse the handle is closed and close errors are ignored. The returned
        // ZipFileSys is built from zipPath and fileSystem, not from this handle.
        try {
            handle.close()
        } catch (ignored: Throwable) {
        }
        return Pair(zipFileSystem, ClasspathFileSystem.ROOT)
    }
}
