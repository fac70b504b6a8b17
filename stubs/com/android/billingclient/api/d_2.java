// Stands in for Play Billing's BillingFlowParams: a = has extra params, b account id, c old purchase token, d profile id, e proration mode, f product list, g SkuDetails list, h vr.
package com.android.billingclient.api;

import app.billing.SkuList;

import java.util.ArrayList;

public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public SkuList f;
    public ArrayList g;
    public boolean h;
}
