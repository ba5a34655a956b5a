package util

/**
 * True only for a non-null true; null counts as false. Called as isTrue(x).
 */
fun isTrue(value: Boolean?): Boolean = value == true

/**
 * The same test in extension form, called as x.isTrue().
 */
@JvmName("isTrueReceiver")
fun Boolean?.isTrue(): Boolean = this == true
