/*
 * Exposes a packed size value, a Compose Density and a LayoutDirection.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface DensityProvider {
    long getSize();
    androidx.compose.ui.unit.Density getDensity();
    LayoutDirection getLayoutDirection();
}
