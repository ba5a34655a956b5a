/*
 * Six screen states: loading, idle, processing, and purchase or API outcomes.
 */
package app.remove.premium;

public enum LoadingState {
    LOADING,
    IDLE,
    PROCESSING,
    PURCHASE_FAILED,
    APIError,
    PURCHASE_SUCCESS
}
