// Stands in for Play Billing's fixed BillingResults (codes: -3 timeout, -2 unsupported, -1 disconnected, 0 OK, 2 unavailable, 5 developer error).
package app.tasks;

public final class BillingResponseCode {
    public static final BillingResult SUCCESS = new BillingResult(0, "");
    public static final BillingResult TIMED_OUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult CLIENT_DISCONNECTED = new BillingResult(-1, "Client is not ready.");
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2, "Service unavailable.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "Invalid arguments.");
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = new BillingResult(-2, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = new BillingResult(-2, "Extra params are not supported.");
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = new BillingResult(-2, "Multi-item purchases are not supported.");
    public static final BillingResult PRODUCT_DETAILS_UNSUPPORTED = new BillingResult(-2, "Purchases with ProductDetails are not supported.");
    public static final BillingResult ALTERNATIVE_BILLING_UNSUPPORTED = new BillingResult(-2, "Alternative billing is not supported.");
    public static final BillingResult OFFER_TOKEN_UNSUPPORTED = new BillingResult(-2, "Offer tokens are not supported.");
}
