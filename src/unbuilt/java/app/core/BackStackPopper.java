/*
 * OpGenerator that pops back-stack records for popId through the manager. When manager.z is set
 * and popId is negative, it first checks z.n().U(-1, 0); a true result makes it return false
 * without producing any records. Otherwise it returns what V yields for the record lists, popId
 * and flag 1.
 */
package app.core;

import java.util.ArrayList;

public final class BackStackPopper implements OpGenerator {
    public final androidx.fragment.app.d fragmentManager;
    public final int popId;

    public BackStackPopper(androidx.fragment.app.d manager, int popId) {
        this.fragmentManager = manager;
        this.popId = popId;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList recordPops) {
        androidx.fragment.app.d manager = this.fragmentManager;
        if (manager.z != null) {
            int i = this.popId;
            if (i < 0 && manager.z.n().U(-1, 0)) {
                return false;
            }
        }
        return manager.V(records, recordPops, this.popId, 1);
    }
}
