package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;


import com.google.firebase.database.collection.LLRBNode$Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.intellij.markdown.MarkdownParsingException;
import org.intellij.markdown.parser.markerblocks.MarkerBlock$ClosingAction;
import org.intellij.markdown.parser.markerblocks.MarkerBlock$EventAction;


public class AppHelper implements TreeNode, EnumNumberMap, ComponentFactory, ChildHitTestFilter, OutOfBoundsInterceptor, Clock, ChildHitTester, EntityTypeSource, ValueSupplier, SymbolEncoder, IntResolver, VerticalArrangement {
    public static final AppHelper INSTANCE_1 = new AppHelper(1);
    public static final HelperCompanion Companion = new HelperCompanion(null);
    public static final AppHelper INSTANCE_2 = new AppHelper(2);
    public static final AppHelper EMPTY_NODE = new AppHelper(3);
    public static final AppHelper INSTANCE_4 = new AppHelper(4);
    public static final AppHelper INSTANCE_5 = new AppHelper(5);
    public static final AppHelper INSTANCE_6 = new AppHelper(6);
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    public AppHelper(AppHelper other) {
        this.kind = 19;
    }

    public AppHelper(HostCallback host, androidx.fragment.app.d owner) {
        this.kind = 18;
    }

    @Override
    public Object forNumber(int number) {
        dramerex.dw0 tag = number != 0 ? null : dramerex.dw0.TAG_UNKNOWN;
        return tag == null ? dramerex.dw0.UNRECOGNIZED : tag;
    }

    @Override
    public TreeNode getRight() {
        return this;
    }

    @Override
    public TreeNode getMin() {
        return this;
    }

    @Override
    public TreeNode remove(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public TreeNode copy(LLRBNode$Color color, ValueTreeNode left, ValueTreeNode right) {
        return this;
    }

    @Override
    public TreeNode insert(Object key, Object value, Comparator comparator) {
        AppHelper empty;
        return new RedTreeNode(key, value, empty = AppHelper.EMPTY_NODE, empty);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public TreeNode getLeft() {
        return this;
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public int entityType() {
        return 16;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    @Override
    public void arrange(int totalSize, DensityProvider density, int[] sizes, int[] outPositions) {
        SpaceDistributor.computeStartOffsets(sizes, outPositions, false);
    }

    @Override
    public Object get() {
        return DefaultInstanceHolder.INSTANCE;
    }

    @Override
    public int resolve(ValueSource source, int first, Object marker, int second) {
        Void ignored = (Void) marker;
        return source.readInt();
    }

    @Override
    public void childHitTest(androidx.compose.ui.node.h layoutNode, long pointerPosition, HitTestResult hitResult, int pointerType, boolean isInLayer) {
        layoutNode.A(pointerPosition, hitResult, pointerType, isInLayer);
    }

    @Override
    public boolean shouldHitTestChildren(androidx.compose.ui.node.h parentNode) {
        return true;
    }

    @Override
    public boolean interceptOutOfBoundsChildEvents(ModifierNode node) {
        NodeStack stack = null;
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof PointerInputNode) {
                if (((PointerInputNode) node).onInterceptOutOfBounds()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingNode)) {
                for (ModifierNode child = ((DelegatingNode) node).delegate; child != null; child = child.next) {
                    if ((child.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ModifierNode[16]);
                            }
                            if (node != null) {
                                stack.push(node);
                                node = null;
                            }
                            stack.push(child);
                        }
                    }
                }
                // A single matching delegate is visited directly without using the stack.
                if (count == 1) {
                    continue;
                }
            }
            node = NodeStackUtil.popOrNull(stack);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        Set components = container.setOf(Qualified.unqualified(RegisteredComponent.class));
        return new RegisteredComponentSet(components);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void encode(EncoderState encoder) {
        StringBuilder buffer = new StringBuilder();
        while (encoder.hasMoreCharacters()) {
            char current = encoder.currentChar();
            encoder.pos++;
            int lastCharSize = encodeChar(current, buffer);
            int unwritten = buffer.length() / 3 * 2;
            int curCodewordCount = encoder.codewords.length() + unwritten;
            encoder.updateSymbolInfo(curCodewordCount);
            int available = encoder.symbolInfo.dataCapacity - curCodewordCount;
            if (!encoder.hasMoreCharacters()) {
                // Step back so the last triplet does not end with a lone value.
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    encoder.pos--;
                    lastCharSize = encodeChar(encoder.currentChar(), removed);
                    encoder.symbolInfo = null;
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    encoder.pos--;
                    lastCharSize = encodeChar(encoder.currentChar(), removed);
                    encoder.symbolInfo = null;
                }
                break;
            }
            if (buffer.length() % 3 == 0
                    && HighLevelEncoder.lookAheadTest(encoder.message, encoder.pos, getEncodingMode()) != getEncodingMode()) {
                encoder.newEncoding = 0;
                break;
            }
        }
        finishEncoding(encoder, buffer);
    }

    public int getEncodingMode() {
        return 1;
    }

    public static Brush createListBrush(List colors) {
        // Offsets are two floats packed into one long (x in the high bits, y in the low bits).
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new Brush(colors, null, start, end);
    }

    public static Brush createBrushWithDefaults(List colors, float startX, float endX, int defaultsMask) {
        float end = (defaultsMask & 4) != 0 ? Float.POSITIVE_INFINITY : endX;
        long startOffset = (long) Float.floatToRawIntBits((defaultsMask & 2) != 0 ? 0.0F : startX) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long endOffset = (long) Float.floatToRawIntBits(end) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return new Brush(colors, null, startOffset, endOffset);
    }

    public static Brush createPairBrush(Pair[] colorStops) {
        return createBrush(Arrays.copyOf(colorStops, colorStops.length),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL);
    }

    public static Brush createBrush(Pair[] colorStops, long start, long end) {
        int length = colorStops.length;
        ArrayList colors = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            colors.add(new LongHolder(((LongHolder) colorStops[i].d()).value));
        }
        int length2 = colorStops.length;
        ArrayList stops = new ArrayList(length2);
        for (int i2 = 0; i2 < length2; i2++) {
            stops.add(Float.valueOf(((Number) colorStops[i2].c()).floatValue()));
        }
        return new Brush(colors, stops, start, end);
    }

    public static WrappedFieldValue wrapValue(ProtoValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new WrappedFieldValue(value);
    }

    public static WrappedFieldValue wrapList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return new WrappedFieldValue(ProtoValues.listValueOf((Iterable) list));
    }

    public static WrappedFieldValue fromBoolean(boolean value) {
        return value ? FieldValueResult.TRUE_VALUE : FieldValueResult.FALSE_VALUE;
    }

    public static WrappedFieldValue fromDouble(double input) {
        ProtoValues values = ProtoValues.INSTANCE;
        ProtoValueBuilder builder = ProtoValue.newBuilder();
        builder.setDoubleValue(input);
        ProtoValue value = (ProtoValue) builder.build();
        return new WrappedFieldValue(value);
    }

    public static WrappedFieldValue fromLong(long input) {
        ProtoValues values = ProtoValues.INSTANCE;
        ProtoValueBuilder builder = ProtoValue.newBuilder();
        builder.setIntegerValue(input);
        ProtoValue value = (ProtoValue) builder.build();
        return new WrappedFieldValue(value);
    }

    public static FieldValueResult fromSerialized(int intPart, long longPart) {
        try {
            com.google.protobuf.s timestamp = ProtoValues.toTimestamp(intPart, longPart);
            MessageBuilder builder = ProtoValue.newBuilder();
            builder.copyOnWrite();
            ProtoValue.setTimestampValue((ProtoValue) builder.instance, timestamp);
            ProtoValue value = (ProtoValue) builder.build();
            return new WrappedFieldValue(value);
        } catch (IllegalArgumentException ex) {
            return InvalidFieldValue.INSTANCE;
        }
    }

    public static ArrayList getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List runningAppProcesses;
        if (activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningAppProcesses = EmptyList.a;
        }
        ArrayList processes = kotlin.collections.a_2.u((Iterable) runningAppProcesses);
        ArrayList sameUid = new ArrayList();
        int size = processes.size();
        for (int i = 0; i < size; i++) {
            Object process = processes.get(i);
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUid.add(process);
            }
        }
        ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sameUid, 10));
        int size2 = sameUid.size();
        int index = 0;
        while (index < size2) {
            Object process = sameUid.get(index);
            index++;
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) process;
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            String processName = runningAppProcessInfo.processName;
            if (processName == null) {
                throw new NullPointerException("Null processName");
            }
            processInfoBuilder.processName = processName;
            processInfoBuilder.pid = runningAppProcessInfo.pid;
            processInfoBuilder.importance = runningAppProcessInfo.importance;
            processInfoBuilder.defaultProcess = Intrinsics.areEqual(processName, ownProcessName);
            processInfoBuilder.presentFlags = (byte) (processInfoBuilder.presentFlags | 7);
            result.add(processInfoBuilder.build());
        }
        return result;
    }

    public ProcessInfo getCurrentProcessInfo(Context context) {
        ProcessInfoImpl current;
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        ArrayList processes = getRunningProcesses(context);
        Iterator it = processes.iterator();
        while (true) {
            if (it.hasNext()) {
                current = (ProcessInfoImpl) (ProcessInfo) it.next();
                if (current.pid == myPid) {
                    break;
                }
            } else {
                current = null;
                break;
            }
        }
        ProcessInfo found = current;
        if (found == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            if (sdkInt > 33) {
                processName = android.os.Process.myProcessName();
                Intrinsics.checkNotNull(processName);
            } else if (sdkInt >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            Intrinsics.checkNotNullParameter(processName, "processName");
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            processInfoBuilder.processName = processName;
            processInfoBuilder.pid = myPid;
            processInfoBuilder.importance = 0;
            processInfoBuilder.defaultProcess = false;
            processInfoBuilder.presentFlags = (byte) (processInfoBuilder.presentFlags | 7);
            return processInfoBuilder.build();
        }
        return found;
    }

    public AstNode parseMarkdown(ElementType rootType, String text) {
        ProcessingResult pass = ProcessingResult.PASS;
        ProductionHolder holder = new ProductionHolder(0);
        GfmConstraints baseConstraints = GfmConstraints.BASE;
        MarkdownBlockParser parser = new MarkdownBlockParser(holder, baseConstraints);
        int start = holder.currentPosition;
        Position pos = (Position) new LookaheadText(text).startPosition;
        while (pos != null) {
            int offset = pos.offset;
            holder.currentPosition = offset;
            String line = pos.currentLine;
            int lineOffset = pos.offsetInCurrentLine;
            ArrayList markers = parser.markersStack;
            if (lineOffset == -1) {
                org.intellij.markdown.parser.constraints.a_2 lineConstraints = ((org.intellij.markdown.parser.constraints.a_2) parser.baseConstraints)
                        .b(pos);
                BlockConstraints root = parser.rootConstraints;
                parser.blockProcessor = new ProcessorState(root, lineConstraints, markers);
            } else {
                BlockConstraints next = parser.blockProcessor.nextConstraints;
                Intrinsics.checkNotNullParameter(next, "constraints");
                if (lineOffset == ConstraintUtils.charsEaten(next, line)) {
                    BlockConstraints old;
                    BlockConstraints oldConstraints = old = parser.blockProcessor.nextConstraints;
                    BlockConstraints updated = ((org.intellij.markdown.parser.constraints.a_2) old).a(pos);
                    if (updated == null) {
                        updated = parser.blockProcessor.nextConstraints;
                    }
                    parser.blockProcessor = new ProcessorState(oldConstraints, updated, markers);
                }
            }
            int changed;
            if (offset >= parser.nextInterestingOffset) {
                int size = markers.size();
                while (size > 0) {
                    size--;
                    if (size >= markers.size()) {
                        continue;
                    }
                    BlockMarker marker = (BlockMarker) markers.get(size);
                    BlockConstraints currentConstraints = parser.blockProcessor.currentConstraints;
                    marker.getClass();
                    Intrinsics.checkNotNullParameter(currentConstraints, "currentConstraints");
                    int markerOffset = marker.nextInterestingOffset;
                    ProcessingResult result;
                    if (markerOffset != offset && marker.lastResult != null) {
                        result = ProcessingResult.CANCEL;
                    } else if (markerOffset != -1 && markerOffset <= offset
                            && (markerOffset >= offset || marker.isInterestingOffset(pos))) {
                        result = marker.lastResult;
                        if (result == null) {
                            result = marker.processToken(pos, currentConstraints);
                        }
                    } else {
                        result = pass;
                    }
                    if (Intrinsics.areEqual(result, pass)) {
                        continue;
                    }
                    parser.closeChildren(size, (MarkerBlock$ClosingAction) result.childrenAction);
                    if (marker.acceptAction((MarkerBlock$ClosingAction) result.selfAction)) {
                        markers.remove(size);
                        parser.refreshState();
                    }
                    if ((MarkerBlock$EventAction) result.eventAction == MarkerBlock$EventAction.CANCEL) {
                        break;
                    }
                }
                changed = 1;
            } else {
                changed = 0;
            }
            BlockConstraints constraints = parser.blockProcessor.currentConstraints;
            Intrinsics.checkNotNullParameter(constraints, "constraints");
            int eaten = ConstraintUtils.charsEaten(constraints, line);
            ProductionHolder productionHolder = parser.productionHolder;
            if (lineOffset == eaten) {
                BlockMarker last = (BlockMarker) kotlin.collections.a_2.D(markers);
                if (last == null || last.allowsSubBlocks()) {
                    List newBlocks;
                    if (lineOffset != -1) {
                        BlockConstraints current = parser.blockProcessor.currentConstraints;
                        Intrinsics.checkNotNullParameter(current, "constraints");
                        if (lineOffset != ConstraintUtils.charsEaten(current, line)) {
                            throw new MarkdownParsingException("", 0);
                        }
                        ArrayList providers = parser.markerBlockProviders;
                        int size = providers.size();
                        int index = 0;
                        List created;
                        do {
                            if (index >= size) {
                                if (lineOffset >= ConstraintUtils.charsEaten(parser.blockProcessor.nextConstraints, line)
                                        && pos.charsToNonWhitespace() != null) {
                                    BlockConstraints paragraphConstraints = parser.blockProcessor.currentConstraints;
                                    ProductionMarker productionMarker = new ProductionMarker(productionHolder);
                                    ParagraphInterrupter interrupter = parser.interruptRules;
                                    newBlocks = kotlin.collections.CollectionsKt.listOf(
                                            new ParagraphBlock(paragraphConstraints, productionMarker, interrupter));
                                    break;
                                }
                                newBlocks = EmptyList.a;
                                break;
                            }
                            Object provider = providers.get(index);
                            index++;
                            newBlocks = created = ((MarkerBlockProvider) provider).createMarkerBlocks(pos, productionHolder,
                                    parser.blockProcessor);
                        } while (((Collection) created).isEmpty());
                    } else {
                        newBlocks = parser.initialBlocks;
                    }
                    for (BlockMarker newMarkerBlock : (List<BlockMarker>) newBlocks) {
                        Intrinsics.checkNotNullParameter(newMarkerBlock, "newMarkerBlock");
                        markers.add(newMarkerBlock);
                        parser.refreshState();
                        changed = 1;
                    }
                }
            }
            if (changed != 0) {
                BlockMarker top = (BlockMarker) kotlin.collections.a_2.D(markers);
                int nextOffset;
                if (top != null) {
                    if (top.lastResult != null) {
                        nextOffset = offset + 1;
                    } else {
                        int markerOffset = top.nextInterestingOffset;
                        if (markerOffset != -1 && markerOffset <= offset) {
                            top.nextInterestingOffset = top.calcNextInterestingOffset(pos);
                        }
                        nextOffset = top.nextInterestingOffset;
                    }
                } else {
                    nextOffset = pos.nextLineOffset();
                }
                if (nextOffset == -1) {
                    nextOffset = Integer.MAX_VALUE;
                }
                parser.nextInterestingOffset = nextOffset;
            }
            eatConstraints: {
                if (lineOffset != -1) {
                    BlockConstraints current = parser.blockProcessor.currentConstraints;
                    Intrinsics.checkNotNullParameter(current, "constraints");
                    if ((lineOffset == ConstraintUtils.charsEaten(current, line) ? 1 : 0) == 0) {
                        break eatConstraints;
                    }
                }
                int delta = ConstraintUtils.charsEaten(parser.blockProcessor.nextConstraints, line) - lineOffset;
                if (delta > 0) {
                    if (lineOffset != -1 && ((org.intellij.markdown.parser.constraints.a_2) parser.blockProcessor.nextConstraints).g()
                            <= ((org.intellij.markdown.parser.constraints.a_2) parser.baseConstraints).g()) {
                        BlockConstraints next = parser.blockProcessor.nextConstraints;
                        int posOffset = pos.offset;
                        int posLineOffset = pos.offsetInCurrentLine;
                        String posLine = pos.currentLine;
                        Intrinsics.checkNotNullParameter(next, "constraints");
                        if (next instanceof GfmConstraints && ((GfmConstraints) next).hasCheckbox) {
                            int bracket;
                            for (bracket = posLineOffset; bracket < posLine.length() && posLine.charAt(bracket) != '['; bracket++) {}
                            if (bracket == posLine.length()) {
                                parser.processMarker(pos, next, productionHolder);
                            } else {
                                Character character = ArrayUtil.lastOrNull(((org.intellij.markdown.parser.constraints.a_2) next).b);
                                ElementType markerType = character == null || character.charValue() != '>'
                                        ? (character == null || character.charValue() != '.')
                                        && (character == null || character.charValue() != ')') ? org.intellij.markdown.MarkdownElementTypes.UNORDERED_LIST : org.intellij.markdown.MarkdownElementTypes.ORDERED_LIST : org.intellij.markdown.MarkdownElementTypes.BLOCK_QUOTE;
                                NodeProduction[] productionsArray = new NodeProduction[2];
                                int lineStart = posOffset - posLineOffset;
                                int markerEnd = bracket + lineStart;
                                int min = Math.min(ConstraintUtils.charsEaten(next, posLine) + lineStart, pos.nextLineOffset());
                                IntSpan markerSpan = new IntSpan(posOffset, markerEnd, 1);
                                productionsArray[0] = new NodeProduction(markerSpan, markerType);
                                IntSpan checkboxSpan = new IntSpan(markerEnd, min, 1);
                                ElementType checkboxType = GfmTokens.CHECK_BOX;
                                productionsArray[1] = new NodeProduction(checkboxSpan, checkboxType);
                                productionHolder.addProductions((Collection) kotlin.collections.CollectionsKt.listOf(productionsArray));
                            }
                        } else {
                            parser.processMarker(pos, next, productionHolder);
                        }
                    }
                    pos = pos.nextPosition(delta);
                    continue;
                }
            }
            pos = pos.nextPosition(parser.nextInterestingOffset - offset);
        }
        holder.currentPosition = text.length();
        parser.closeChildren(-1, MarkerBlock$ClosingAction.DEFAULT);
        Intrinsics.checkNotNullParameter(rootType, "type");
        Object emptySpan = IntSpan.EMPTY;
        int end = holder.currentPosition;
        IntSpan span = new IntSpan(start, end, 1);
        NodeProduction rootProduction = new NodeProduction(span, rootType);
        ArrayList productions = holder.productions;
        productions.add(rootProduction);
        TextSource source = new TextSource(this, text);
        return new NodeTreeBuilder(source, 11).buildTree(productions);
    }

    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - ((char) 44)));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - ((char) 51)));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - '+'));
            return 2;
        } else if (c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - 69));
            return 2;
        } else if (c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            // Upper Shift, then the character minus 128.
            sb.append("\u0001\u001e");
            int shifted = c - 128;
            return encodeChar((char) shifted, sb) + 2;
        }
    }

    public void finishEncoding(EncoderState encoder, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = encoder.codewords.length() + unwritten;
        encoder.updateSymbolInfo(curCodewordCount);
        int available = encoder.symbolInfo.dataCapacity - curCodewordCount;
        if (rest == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                writeEncodedTriplet(encoder, buffer);
            }
            if (encoder.hasMoreCharacters()) {
                encoder.writeCodeword((char) 254);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeEncodedTriplet(encoder, buffer);
            }
            if (encoder.hasMoreCharacters()) {
                encoder.writeCodeword((char) 254);
            }
            encoder.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeEncodedTriplet(encoder, buffer);
            }
            if (available > 0 || encoder.hasMoreCharacters()) {
                encoder.writeCodeword((char) 254);
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        encoder.newEncoding = 0;
    }

    // Packs three values from the buffer into two codewords.
    public static void writeEncodedTriplet(EncoderState encoder, StringBuilder buffer) {
        int first = buffer.charAt(0) * 1600;
        int firstTwo = buffer.charAt(1) * 40 + first;
        int packed = buffer.charAt(2) + firstTwo + 1;
        char high = (char) (packed / 256);
        char low = (char) (packed % 256);
        String pair = new String(new char[]{high, low});
        encoder.codewords.append(pair);
        buffer.delete(0, 3);
    }
}
