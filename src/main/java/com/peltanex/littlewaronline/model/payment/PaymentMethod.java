/*
 * Turns a JSON array of payment entries into PaymentMethod objects and holds each entry's id,
 * type, code, description, price, currency and sort order. An empty array gives an empty list. The
 * sort order is not read from JSON, so it stays 0 until setSortOrder is called.
 */
package com.peltanex.littlewaronline.model.payment;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentMethod {
    private int id;
    private String type;
    private String code;
    private String description;
    private double price;
    private int sortOrder;
    private String currency;

    public static List parseList(JsonValue p_valueList) {
        ArrayList pack = new ArrayList();
        Iterator item = p_valueList.iterator();
        while (item.hasNext()) {
            JsonValue listObject = (JsonValue) item.next();
            PaymentMethod offer = new PaymentMethod();
            // id, type, code, description and price have no default, so libGDX JsonValue throws if
            // any of them is missing from an entry.
            offer.id = listObject.getInt("id");
            offer.type = listObject.getString("type");
            offer.code = listObject.getString("code");
            offer.description = listObject.getString("description");
            offer.price = listObject.getDouble("price");
            // Currency falls back on the type when it is absent: "through-broker" gives "USD",
            // "through-coin" gives "COINS", and any other type gives an empty string.
            offer.currency = listObject.getString("currency",
                    listObject.getString("type").equals("through-broker") ? "USD"
                            : listObject.getString("type").equals("through-coin") ? "COINS" : "");
            pack.add(offer);
        }

        return pack;
    }

    /**
     * Returns 0 unless setSortOrder has been called, because parseList never sets it.
     */
    public final int getSortOrder() {
        return this.sortOrder;
    }


    public final void setPrice(double p_price) {
        this.price = p_price;
    }

    public final void setSortOrder(int p_sortOrder) {
        this.sortOrder = p_sortOrder;
    }


    public final void setCode(String p_code) {
        this.code = p_code;
    }

    public final int getId() {
        return this.id;
    }

    public final void setDescription(String p_description) {
        this.description = p_description;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCurrency(String p_currency) {
        this.currency = p_currency;
    }

    public final double getPrice() {
        return this.price;
    }
}
