/*
 * Snapshot record for one Double; create copies the value into a record with a new id, and
 * assignFrom copies it from another DoubleStateRecord.
 */
package app.core

class DoubleStateRecord(var value: Double, snapshotId: Long) : StateRecord(snapshotId) {
  
    override fun assignFrom(value: StateRecord) {
        value as DoubleStateRecord
        this.value = value.value
    }
  
    override fun create(snapshotId: Long): StateRecord {
        return DoubleStateRecord(this.value, snapshotId)
    }
}
