package slider

/** The slider could not measure its scroll range (it is not laid out yet). */
class ScrollRangeError(message: String) : IllegalStateException(message)
