package app.util

/**
 * A dotted version such as "3.4.1", compared part by part as numbers; a missing part counts as 0
 * and a part that is not a number as -1, so "" (no value) sorts below every real version.
 */
class Version(private val parts: List<Int>) : Comparable<Version> {
    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            // "3.4" equals "3.4.0"; "3.10" is above "3.9" since parts compare as numbers.
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    override fun toString(): String = parts.joinToString(".")
}

fun String.convertToVersion(): Version =
    Version(trim().split('.').map { it.trim().toIntOrNull() ?: -1 })
