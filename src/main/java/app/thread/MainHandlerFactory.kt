package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val handlerContext: HandlerDispatcher?

    init {
        // The handler context stays null when the main handler can't be created
        handlerContext = try {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }
    }

    // Prefers an async handler; falls back to a plain one when the hidden constructor is missing
    fun createMainHandler(looper: Looper): Handler {
        // From P on, the public async factory is fetched by reflection; a missing method throws
        // here, and the init block's catch turns that into a null result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            try {
                // Hidden (Looper, Callback, async) constructor; passing true makes posted messages
                // async, so sync barriers don't hold them back.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback handler posts ordinary synchronous messages.
                Handler(looper)
            }
        }
    }
}
