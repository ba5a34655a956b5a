package ixvelio.app.remove.error

/** Play Billing failures, logged with the response code and message. */
class AcknowledgeFailedException(message: String) : Exception(message)

/**
 * Each Billing call has its own type, so a logged failure names the call that failed by its class.
 */
class GetProductsFailedException(message: String) : Exception(message)

class GetSkusFailedException(message: String) : Exception(message)

class QueryPurchasedFailedException(message: String) : Exception(message)

class PurchaseFailedException(message: String) : Exception(message)

class LegacyPurchaseFailedException(message: String) : Exception(message)
