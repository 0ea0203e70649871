/*
 * Wraps Compose content in MaterialTheme, choosing Material 3's default dark or light colour
 * scheme from darkTheme; typography and shapes stay at MaterialTheme's defaults. The JvmName makes
 * Java callers see this file's functions in a class named ThemeWrapper.
 */
@file:JvmName("ThemeWrapper")

package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme around a screen part (CategoryLambda: the camera's language selector):
 * Material 3 with the light or dark colour scheme.
 */
@Composable
fun wrap(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
