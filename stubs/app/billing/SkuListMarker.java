// Stands in for Play Billing's marker type of the product-details list.
package app.billing;

public final class SkuListMarker {
}
