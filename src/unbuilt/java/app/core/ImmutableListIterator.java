/*
 * Steps both ways over a zzbs list with a cursor that sits between elements, from 0 up to the size
 * read at construction; add and set throw on every call.
 */
package app.core;

import com.google.android.gms.internal.location.zzbs;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a {@link zzbs} list.
 */
public final class ImmutableListIterator extends IteratorBase implements ListIterator {
	public final zzbs list;
	public final int size;
	public int cursor;

	public ImmutableListIterator(zzbs list, int cursor) {
		super(10);
		int size = list.size();
		// The cursor may equal the size, which starts the iterator past the last element.
		if (cursor < 0 || cursor > size) {
			throw new IndexOutOfBoundsException(IndexMessages.positionIndexMessage(cursor, size, "index"));
		}
		// Size is stored once, and hasNext compares against this stored value rather than the
		// list.
		this.size = size;
		this.cursor = cursor;
		this.list = list;
	}

	public final Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public final boolean hasNext() {
		return this.cursor < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.cursor > 0;
	}

	@Override
	public final int nextIndex() {
		return this.cursor;
	}

	@Override
	public final int previousIndex() {
		// At cursor 0 this gives -1.
		return this.cursor - 1;
	}

	@Override
	public final Object next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}
		// Returns the element under the cursor, then moves right, while previous moves left first.
		// For size 3 and cursor 3, previous gives index 2 and leaves the cursor at 2.
		return this.getItem(this.cursor++);
	}

	@Override
	public final Object previous() {
		if (!this.hasPrevious()) {
			throw new NoSuchElementException();
		}
		return this.getItem(--this.cursor);
	}

	@Override
	public final void add(Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void set(Object obj) {
		throw new UnsupportedOperationException();
	}
}
