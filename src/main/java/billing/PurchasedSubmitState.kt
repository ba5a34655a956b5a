package billing

/** How the last purchase or restore ended on the premium screen. */
enum class PurchasedSubmitState { IDLE, SUCCESS, FAILED }
