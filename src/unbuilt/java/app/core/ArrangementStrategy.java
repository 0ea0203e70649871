/*
 * Positions children along one axis for Compose layouts by mapping an integer type to a
 * SpaceDistributor routine: 0 to placeCentered, 1 to spaceAround, 2 to spaceBetween, and any other
 * value to spaceEvenly. arrange passes true as the last argument whenever the direction is not
 * left-to-right, while arrangeWithoutDirection always passes false. Spacing is zero for every
 * type.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class ArrangementStrategy implements HorizontalArranger, VerticalArranger {
    /**
     * Selects the distribution routine; every value other than 0, 1 and 2 behaves as spaceEvenly.
     */
    public final int type;
    public final float spacing;

    public ArrangementStrategy(int type) {
        this.type = type;
        // Every type uses zero spacing.
        switch (type) {
            case 1:
                spacing = 0;
                return;
            case 2:
                spacing = 0;
                return;
            case 3:
                spacing = 0;
                return;
            default:
                spacing = 0;
                return;
        }
    }

    @Override
    public final float getSpacing() {
        // Returns the same zero spacing whatever the type.
        switch (this.type) {
            case 0:
                return this.spacing;
            case 1:
                return this.spacing;
            case 2:
                return this.spacing;
            default:
                return this.spacing;
        }
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // totalSize, sizes and outPositions pass unchanged to the chosen routine. For example,
        // type 2 in a right-to-left layout calls spaceBetween with true.
        switch (this.type) {
            case 0:
                if (layoutDirection == LayoutDirection.Ltr) {
                    SpaceDistributor.placeCentered(totalSize, sizes, outPositions, false);
                } else {
                    SpaceDistributor.placeCentered(totalSize, sizes, outPositions, true);
                }
                return;
            case 1:
                if (layoutDirection == LayoutDirection.Ltr) {
                    SpaceDistributor.spaceAround(totalSize, sizes, outPositions, false);
                } else {
                    SpaceDistributor.spaceAround(totalSize, sizes, outPositions, true);
                }
                return;
            case 2:
                if (layoutDirection == LayoutDirection.Ltr) {
                    SpaceDistributor.spaceBetween(totalSize, sizes, outPositions, false);
                } else {
                    SpaceDistributor.spaceBetween(totalSize, sizes, outPositions, true);
                }
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    SpaceDistributor.spaceEvenly(totalSize, sizes, outPositions, false);
                } else {
                    SpaceDistributor.spaceEvenly(totalSize, sizes, outPositions, true);
                }
                return;
        }
    }

    @Override
    public final void arrangeWithoutDirection(int totalSize, DensityProvider densityProvider, int[] sizes, int[] outPositions) {
        switch (this.type) {
            case 0:
                SpaceDistributor.placeCentered(totalSize, sizes, outPositions, false);
                return;
            case 1:
                SpaceDistributor.spaceAround(totalSize, sizes, outPositions, false);
                return;
            case 2:
                SpaceDistributor.spaceBetween(totalSize, sizes, outPositions, false);
                return;
            default:
                SpaceDistributor.spaceEvenly(totalSize, sizes, outPositions, false);
                return;
        }
    }

    @Override
    public final String toString() {
        // Every type returns an empty string.
        switch (this.type) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }
}
