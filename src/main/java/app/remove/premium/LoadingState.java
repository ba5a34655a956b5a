package app.remove.premium;

/**
 * States the premium screen can show; no behaviour is attached to the constants themselves.
 */
public enum LoadingState {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
