package billing

/** Whether the user has paid for premium before. */
enum class PurchasedType { PRO_USER, GUEST_USER }
