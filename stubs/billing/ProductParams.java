// Stands in for Play Billing's one-product parameter of a details query.
package billing;

public final class ProductParams {
    public final String sku;

    public ProductParams(String sku) {
        this.sku = sku;
    }
}
