// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams (the app buys by SkuDetails, so none is made).
package com.android.billingclient.api;

public class c_2 {
}
