package util

/** The kind of premium plan last bought. */
enum class SubscriptionType { ANNUALLY, MONTHLY, ONE_TIME, UNDEFINED }

/** The premium plan stored by the last subscription check. */
data class StoredSubscription(val title: String, val type: SubscriptionType)
