/*
 * Abstract random-access list backed by a public double array, leaving add and setSize to
 * subclasses.
 */
package app.core;

import java.util.RandomAccess;

public abstract class DoubleList extends ByteList implements RandomAccess {
    public double[] values;

    public abstract void add(double d);

    public abstract void setSize(int i);
}
