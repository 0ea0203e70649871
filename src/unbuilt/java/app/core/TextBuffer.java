/*
 * Keeps a newest-first chain of text segments whose summed text length is capped near 100000
 * characters. append pushes a new segment at the head unless it equals the head segment. It
 * replaces the head's value in place when only the text matches. After a push, once the running
 * total exceeds the cap, it unlinks the last, oldest node. dirty is reset and tail is cleared by
 * append.
 */
package app.core;

public final class TextBuffer {
    public ChainNode head;
    public Long lastValue;
    public boolean dirty;
    public int totalLength = 0;
    public ChainNode tail;

    public final void append(Segment segment) {
        dirty = false;
        boolean z = false;
        // A segment equal to the current head leaves the chain and the total unchanged.
        if (!segment.equals(head == null ? null : (Segment) head.value)) {
            String text = segment.styledText.text;
            String currentText = head == null ? null : ((Segment) head.value).styledText.text;
            // Same text with different styling overwrites the head's value without adding to
            // totalLength.
            if (KtChecks.areEqual(text, currentText)) {
                ChainNode chainNode = head;
                if (chainNode != null) {
                    chainNode.value = segment;
                    return;
                } else {
                    z = true;
                    text = null;
                }
            }
            if (z) {
                return;
            }
            ChainNode chainNode2 = head;
            head = new ChainNode(8, chainNode2, segment);
            tail = null;
            // Every pushed text adds to the running total. For example, a total of 99990 plus a
            // 20-character segment gives 100010, which is over the cap, so one node is cut.
            totalLength = text.length() + totalLength;
            if (totalLength <= 100000) {
                return;
            }
            ChainNode chainNode3 = head;
            // A lone head node is never removed, even when its text alone exceeds the cap.
            if ((chainNode3 == null ? null : (ChainNode) chainNode3.next) == null) {
                return;
            }
            // over the limit: cut off the oldest node
            ChainNode nodePtr = head;
            // The walk stops on the second-to-last node and unlinks its successor, so each
            // over-limit append removes at most one node.
            while (true) {
                ChainNode next = nodePtr == null ? null : (ChainNode) nodePtr.next;
                ChainNode next2 = next == null ? null : (ChainNode) next.next;
                if (next2 == null) {
                    if (nodePtr != null) {
                        nodePtr.next = null;
                        return;
                    }
                    return;
                }
                nodePtr = (ChainNode) nodePtr.next;
            }
        }
    }
}
