/*
 * Queues Instruction entries together with the int and object argument space each one reserves,
 * then runs them once in order and empties itself. push appends an entry and grows the arrays as
 * needed. execute walks the entries with a Prog cursor whose offsets advance by each entry's
 * argument counts.
 */
package app.core;

public final class ExecutionBuffer extends QueueHolderBase {
    /**
     * count is the number of queued entries, and totalLength and objectCount are the sums of
     * intArgs and objectArgs over them.
     */
    public int count;
    public Instruction[] entries;
    public Object[] objects;
    public int[] lengths;

    public int totalLength;
    public int objectCount;

    public ExecutionBuffer() {
        entries = new Instruction[16];
        lengths = new int[16];
        objects = new Object[16];
    }

    public final void clear() {
        count = 0;
        totalLength = 0;
        // Only object slots are cleared, while lengths keeps its old int values and only its
        // counter resets.
        ArrayUtils.clearRange(0, objectCount, objects);
        objectCount = 0;
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final void execute(TargetApplier applier, SlotEditor editor, OutputSink outputSink, NodeVisitor nodeVisitor) {
        if (isNotEmpty()) {
            Prog prog = new Prog(this);
            ExecutionBuffer eb = (ExecutionBuffer) prog.owner;
            while (true) {
                Instruction entry = eb.entries[prog.index];
                ListNode last = entry.node(prog);
                try {
                    entry.execute(prog, applier, editor, outputSink, nodeVisitor);
                } catch (Throwable t) {
                    if (nodeVisitor != null) {
                        ErrorContexts.attach(t, new ErrorDetails(8, last, editor, nodeVisitor));
                    }
                    throw t;
                }
                int index = prog.index;
                int size = eb.count;
                if (index >= size) {
                    break;
                }
                // entries[index] is still the entry just run, so the offsets move past its
                // arguments. For an entry with 2 ints and 1 object, the next entry starts at int
                // offset 2 and object offset 1.
                Instruction entry2 = eb.entries[index];
                prog.intOffset += entry2.intArgs;
                prog.objectOffset += entry2.objectArgs;
                index++;
                prog.index = index;
                if (index >= size) {
                    break;
                }
            }
        }
        clear();
    }

    public final boolean isNotEmpty() {
        return count != 0;
    }

    public final void push(Instruction instruction) {
        int n = count;
        Instruction[] entryArr = entries;
        // A full array grows by its own length, capped at 1024: 16 becomes 32, and 2048 becomes
        // 3072.
        if (n == entryArr.length) {
            int n2 = n & Integer.MAX_VALUE;
            int v = 1024;
            if (n2 <= 1024) v = n2;
            int newSize = n + v;
            Instruction[] newArr = new Instruction[newSize];
            System.arraycopy(entryArr, 0, newArr, 0, n);
            entryArr = newArr;
            entries = entryArr;
        }
        entryArr[n] = instruction;
        this.count = n + 1;

        int lengthsSize = totalLength + instruction.intArgs;
        int minObjects = instruction.objectArgs;
        int[] lArr = lengths;
        int lLen = lArr.length;
        if (lengthsSize > lLen) {
            int l = lLen & Integer.MAX_VALUE;
            // The new size is the larger of the needed size and the length plus min(length, 1024).
            // With 16 slots, 14 used and 5 more needed, that gives max(19, 32) = 32.
            int v2 = Math.max(lengthsSize, l + (l <= 1024 ? l : 1024));
            int[] lArr2 = new int[v2];
            ArrayUtils.copyRange(0, 0, lLen, lArr, lArr2);
            lengths = lArr2;
        }
        totalLength += instruction.intArgs;

        int objectCapacity = objectCount + minObjects;
        Object[] oArr = objects;
        int oLen = oArr.length;
        if (objectCapacity > oLen) {
            int o = oLen & Integer.MAX_VALUE;
            int v3 = Math.max(objectCapacity, o + (o <= 1024 ? o : 1024));
            Object[] oArr2 = new Object[v3];
            System.arraycopy(oArr, 0, oArr2, 0, oLen);
            objects = oArr2;
        }
        objectCount += minObjects;
    }
}
