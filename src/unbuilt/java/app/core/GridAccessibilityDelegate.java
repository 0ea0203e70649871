/*
 * Accessibility delegate that reports a view as an item in a collection. The item's position is
 * itemCount minus the number of entries of type 2 or 3 among the first itemCount entries. It also
 * reports the heading flag and the view's selected state.
 */
package app.core;

import android.view.View;

public final class GridAccessibilityDelegate extends AccessibilityDelegateBase {
    public final CollectionHost owner;
    public final int itemCount;
    public final boolean heading;

    public GridAccessibilityDelegate(CollectionHost owner, int itemCount, boolean heading) {
        super();
        this.owner = owner;
        this.itemCount = itemCount;
        this.heading = heading;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        int index;
        // The wrapped delegate fills in the node first, and the collection item info is then added
        // on top.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        ItemCollection collection = this.owner.collection;
        int count = this.itemCount;
        // For example, itemCount 4 with types [1, 2, 1, 3] gives position 4 - 2 = 2.
        int position = count;
        // Items of type 2 or 3 before this one do not count toward its position.
        for(index = 0; index < count; ++index) {
            if(collection.typeLookup.getType(index) == 2 || collection.typeLookup.getType(index) == 3) {
                --position;
            }
        }
        nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(position, 1, 1, 1, this.heading, view.isSelected()));
    }
}
