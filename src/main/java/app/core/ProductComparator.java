/*
 * Three comparators, chained through target, sort a paywall's matching products with lower results
 * first.
 */
package app.core;

import java.util.Comparator;

import kotlin.collections.IndexedValue;

/**
 * Orders the products that match one plan of a paywall (PayWallConfig.getAvailableProducts), as
 * IndexedValue items, and the first one wins. Kind 0 (target: the PayWallConfig): products tagged
 * for this paywall by name before untagged ones. Kind 2 (target: the previous comparator): then an
 * offer before the plain base plan. Kind 1 (target: the previous comparator): then the store's
 * order (index).
 */
public final class ProductComparator implements Comparator {
    public final Object target;
    public final int kind;

    public ProductComparator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        IndexedValue first = (IndexedValue) a;
        IndexedValue second = (IndexedValue) b;
        BillingProduct p1 = (BillingProduct) first.getValue();
        BillingProduct p2 = (BillingProduct) second.getValue();
        switch (this.kind) {
            case 0: {
                String name = ((PayWallConfig) this.target).name;
                // The arguments are swapped to put tagged products first: p1 tagged and p2 not
                // gives compare(false, true) = -1, so p1 sorts ahead.
                return Boolean.compare(p2.getPaywallNames().contains(name), p1.getPaywallNames().contains(name));
            }
            case 2: {
                // target is the preceding comparator. Its non-zero result wins, and only a tie
                // reaches this kind's own test.
                int previous = ((Comparator) this.target).compare(a, b);
                if (previous != 0) {
                    return previous;
                }
                // The same swap here: a product with an offer id sorts before one whose offer id
                // is null.
                return Boolean.compare(p2.getOfferId() != null, p1.getOfferId() != null);
            }
            // Every kind other than 0 and 2 lands here. Ties end on the list index, so index 1
            // sorts before index 4.
            default: {
                int previous = ((Comparator) this.target).compare(a, b);
                if (previous != 0) {
                    return previous;
                }
                return Integer.compare(first.getIndex(), second.getIndex());
            }
        }
    }
}
