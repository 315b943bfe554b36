/*
 * Turns a JSON array of promotion entries into Promotion objects, each holding an id, code and
 * description. An empty array gives an empty list.
 */
package com.peltanex.littlewaronline.model.payment;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Promotion {

    private int id;
    private String code;
    private String description;

    public static List parseList(JsonValue p_valueList) {
        ArrayList promotion = new ArrayList();
        Iterator method = p_valueList.iterator();
        while (method.hasNext()) {
            JsonValue listObject = (JsonValue) method.next();
            Promotion offer = new Promotion();
            // None of the three fields has a default, so an entry missing any of them makes libGDX
            // JsonValue throw.
            offer.id = listObject.getInt("id");
            offer.code = listObject.getString("code");
            offer.description = listObject.getString("description");
            promotion.add(offer);
        }

        return promotion;
    }
}
