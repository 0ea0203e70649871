/*
 * Black node of a left-leaning red-black tree that always reports BLACK. It caches its subtree
 * size on the first size() call. After that, setLeft is refused so the cached size cannot go
 * stale. copy builds a new black node and replaces only the arguments that are non-null.
 */
package app.core;

import com.google.firebase.database.collection.LLRBNode;

public final class LLRBBlackNode extends TreeValueNode {
    public int cachedSize;

    public LLRBBlackNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
        // -1 means the size has not been computed yet; a real size is always at least 1, counting
        // this node.
        this.cachedSize = -1;
    }

    @Override
    public final int size() {
        if (this.cachedSize == -1) {
            // Recurses into both children; a left subtree of 2 nodes and an empty right subtree
            // give 3.
            this.cachedSize = this.left.size() + 1 + this.right.size();
        }
        return this.cachedSize;
    }

    @Override
    public final LLRBNode.Color getColor() {
        return LLRBNode.Color.BLACK;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final void setLeft(TreeValueNode leftNode) {
        if (this.cachedSize != -1) {
            throw new IllegalStateException("Can't set left after using size");
        }
        this.left = leftNode;
    }

    @Override
    public final TreeValueNode copy(Object k, Object v, TreeNode left, TreeNode right) {
        // A null argument means keep the current value, so copy cannot set a key, value or child
        // to null.
        Object k2 = k == null ? this.key : k;
        Object v2 = v == null ? this.value : v;
        TreeNode left2 = left == null ? this.left : left;
        TreeNode right2 = right == null ? this.right : right;
        return new LLRBBlackNode(k2, v2, left2, right2);
    }
}
