package logging

import java.util.Collections

/**
 * The in-memory log of this run that util.LoggingTree fills and the developer screen copies.
 */
object SelectionViewModel {
    @JvmStatic
    val logs: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
}
