// Stands in for Play Billing's shared constants: the empty product-details list.
package app.billing;

import java.util.Collections;

public final class BillingConstants {
    public static final SkuList EMPTY = new SkuList(Collections.emptyList());
}
