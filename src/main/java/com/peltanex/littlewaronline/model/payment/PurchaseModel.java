/*
 * Abstract base for purchase models. It stores the result listener and a connector and keeps the
 * item list. Subclasses supply requestPurchase and selectCurrency and fill items.
 */
package com.peltanex.littlewaronline.model.payment;

import com.peltanex.littlewaronline.connection.Connector;

import java.util.ArrayList;
import java.util.List;

public abstract class PurchaseModel implements PurchaseListener {
    protected PurchaseResultListener listener;
    private Connector options;
    protected List items;

    public PurchaseModel() {
        this.items = new ArrayList();
    }

    public final void setOptions(Connector p_options) {
        this.options = p_options;
    }



    @Override
    public final void setResultListener(PurchaseResultListener p_listener) {
        this.listener = p_listener;
    }

    @Override
    public final List getItems() {
        // Returns the live list, not a copy, so changes made by callers show up in the model.
        return this.items;
    }
}
