/*
 * Creates asynchronous Handlers for a Looper; the initializer tries once to wrap a main-looper
 * handler in a MainHandlerPost and ignores any failure.
 */
package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {
    @JvmField
    val DEFAULT_MODE: Int = 0

    init {
        val main: MainHandlerPost? = runCatching {
            MainHandlerPost(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Prefers an asynchronous handler, via reflection where the public API is missing.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val handler: Handler
        // From API 28, the static createAsync is found by reflection and invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            handler = createAsync.invoke(null, looper) as Handler
        } else {
            // Earlier releases are probed for the hidden constructor that takes an async flag, and
            // a plain Handler is returned if that constructor is missing.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                return Handler(looper)
            }
            // Passes a null callback and true for the async flag.
            handler = constructor.newInstance(looper, null, true)
        }
        return handler
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
