// Stands in for Play Billing's immutable list of product-details params (BillingFlowParams' product list).
package app.billing;

import com.android.billingclient.api.c_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class SkuList extends AbstractList<c_2> {
    public static final SkuListMarker MARKER = new SkuListMarker();

    private final List<c_2> items;

    public SkuList(List<c_2> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public c_2 get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
