// Stand-in for Firestore's write options (see FirebaseFirestore): merge or overwrite.
package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's write options (see FirebaseFirestore): merge or overwrite.
 */
public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
