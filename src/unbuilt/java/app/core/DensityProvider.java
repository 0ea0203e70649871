package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface DensityProvider {
    long getSize();
    en1 getDensity();
    LayoutDirection getLayoutDirection();
}
