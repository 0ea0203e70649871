package app.core

import app.core.r06

/**
 * State record holding a float value for the snapshot it was created for.
 */
class FloatStateRecord(snapshotId: Long, @JvmField var value: Float) : r06(snapshotId) {
    /**
     * r must be a FloatStateRecord, or the cast throws.
     */
    override fun a(r: r06) {
        this.value = (r as FloatStateRecord).value
    }

    /**
     * The copy keeps the value under the given snapshot id.
     */
    override fun b(snapshotId: Long): r06 = FloatStateRecord(snapshotId, this.value)
}
