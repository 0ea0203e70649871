/*
 * Captures a pointer event's classification, button state and a coarse action type, read from the
 * wrapped platform MotionEvent. Classification is read only on API 29 and later and defaults to 0,
 * and the button state defaults to 0 when there is no event. With a MotionEvent, the action type
 * comes from its masked action. Without one, it is inferred from the pointer list.
 */
package app.core;

import android.os.Build;
import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class MotionStateTracker {
    public final int buttonState;
    public final int classification;
    // 1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll, 0 unknown
    public int actionType;
    public final List pointers;
    public final PointerInputEvent motionInfo;

    public MotionStateTracker(List list, PointerInputEvent pointerEvent) {
        this.pointers = list;
        this.motionInfo = pointerEvent;
        MotionEvent event = null;
        int type = 0;
        int classification;
        // getClassification exists only from API 29, so older versions report 0.
        if (Build.VERSION.SDK_INT >= 29) {
            MotionEvent classified;
            if (pointerEvent != null) {
                classified = (MotionEvent) ((EventWrapper) pointerEvent.platformEvent).motionEvent;
            } else {
                classified = null;
            }
            if (classified != null) {
                classification = classified.getClassification();
            } else {
                classification = 0;
            }
        } else {
            classification = 0;
        }
        this.classification = classification;
        MotionEvent buttonEvent;
        if (pointerEvent != null) {
            buttonEvent = (MotionEvent) ((EventWrapper) pointerEvent.platformEvent).motionEvent;
        } else {
            buttonEvent = null;
        }
        this.buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
        MotionEvent metaEvent;
        if (pointerEvent != null) {
            metaEvent = (MotionEvent) ((EventWrapper) pointerEvent.platformEvent).motionEvent;
        } else {
            metaEvent = null;
        }
        if (metaEvent != null) {
            metaEvent.getMetaState();
        }
        if (pointerEvent != null) {
            event = (MotionEvent) ((EventWrapper) pointerEvent.platformEvent).motionEvent;
        }
        // Labelled blocks: break move gives 3, falling out of the move block gives 2, and break
        // resolved keeps the type already set.
        resolved: {
            move: {
                if (event == null) {
                    // Pointers are scanned in order and the first one released or pressed decides;
                    // for example, [moved, released, pressed] yields release (2).
                    int size = ((Collection) list).size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            // An empty list, or one where no pointer is released or pressed,
                            // yields move (3).
                            break move;
                        }
                        ItemState item = (ItemState) list.get(index);
                        if (ByteUtils.isReleased(item)) {
                            break;
                        }
                        if (ByteUtils.isPressed(item)) {
                            type = 1;
                            break resolved;
                        }
                        index++;
                    }
                } else {
                    int actionMasked = event.getActionMasked();
                    // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) map to press.
                    if (actionMasked == 0) {
                        type = 1;
                        break resolved;
                    }
                    // ACTION_UP (1) and ACTION_POINTER_UP (6) fall through to release.
                    if (actionMasked != 1) {
                        // ACTION_MOVE (2) and ACTION_HOVER_MOVE (7) map to move.
                        if (actionMasked == 2) {
                            break move;
                        }
                        switch (actionMasked) {
                            case 5:
                                type = 1;
                                break resolved;
                            case 6:
                                break;
                            case 7:
                                break move;
                            // ACTION_SCROLL (8) maps to scroll, ACTION_HOVER_ENTER (9) to enter
                            // and ACTION_HOVER_EXIT (10) to exit.
                            case 8:
                                type = 6;
                                break resolved;
                            case 9:
                                type = 4;
                                break resolved;
                            case 10:
                                type = 5;
                                break resolved;
                            // Any other action, such as ACTION_CANCEL (3), leaves the type at 0.
                            default:
                                break resolved;
                        }
                    }
                }
                type = 2;
                break resolved;
            }
            type = 3;
        }
        this.actionType = type;
    }
}
