/*
 * Snapshot record of a set state and a write count: assign copies both under SnapshotSync.lock,
 * and create keeps the state but starts the count at zero.
 */
package app.core

class StateSetRecord(l: Long, state: SetAlias2) : SnapshotRecord(l) {
    var state: SetAlias2
    var writeCount = 0

    init {
        this.state = state
    }

    override fun assign(r: SnapshotRecord) {
        synchronized(SnapshotSync.lock) {
            this.state = (r as StateSetRecord).state
            writeCount = r.writeCount
        }
    }

    override fun create(l: Long): SnapshotRecord {
        return StateSetRecord(l, state)
    }
}
