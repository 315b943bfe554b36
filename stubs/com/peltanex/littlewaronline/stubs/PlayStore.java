package com.peltanex.littlewaronline.stubs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Stands in for the phone's store app: the in-app billing service that the app's billing library
 * (anjlab's BillingProcessor) looks for, binds and asks. It answers unpaid: it lists each product
 * asked for at one stand-in price, holds no purchase, and answers each purchase "billing
 * unavailable", so that no payment sheet opens and nothing is bought. Nothing but a test's own call
 * sets a purchase. No key is made and no licence or billing check of the app is passed: the store
 * signs nothing.
 *
 * It serves only the calls that BillingProcessor 1.0.44 makes on the app's path: getPurchases
 * (when bound), getSkuDetails (the offers) and getBuyIntent (a purchase); any other call fails.
 */
public final class PlayStore {

    /** The store's billing service, as the phone lists it. */
    public static final ComponentName SERVICE =
            new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");

    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;

    private PlayStore() {
    }

    /** Installs the store on the phone: its service answers the billing intent and binds to this stand-in. */
    static void install(Application application) {
        Shadows.shadowOf(application.getPackageManager()).addServiceIfNotPresent(SERVICE);
        Shadows.shadowOf(application.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter(BIND));
        Binder binder = new Binder();
        Object service = Proxy.newProxyInstance(PlayStore.class.getClassLoader(),
                new Class<?>[] {IInAppBillingService.class}, (proxy, call, args) -> answer(call.getName(), args, binder));
        binder.attachInterface((IInAppBillingService) service, IInAppBillingService.class.getName());
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage(SERVICE.getPackageName()), SERVICE, binder);
    }

    private static Object answer(String call, Object[] args, Binder binder) throws JSONException {
        switch (call) {
            case "asBinder":
                return binder;
            case "getPurchases":
                // Answers OK with no item, data or signature lists, where the real service also
                // lists what was bought.
                return response(OK);
            case "getSkuDetails":
                ArrayList<String> details = new ArrayList<>();
                for (String product : ((Bundle) args[3]).getStringArrayList("ITEM_ID_LIST")) {
                    // Every product gets the same fixed price and its own id as title, whatever
                    // the store would list for it.
                    details.add(new JSONObject().put("productId", product).put("type", args[2]).put("title", product)
                            .put("price", "$0.99").put("price_currency_code", "USD").put("price_amount_micros", 990000)
                            .toString());
                }
                Bundle answer = response(OK);
                answer.putStringArrayList("DETAILS_LIST", details);
                return answer;
            case "getBuyIntent":
                // Always unavailable, so no buy intent comes back and no payment sheet opens.
                return response(BILLING_UNAVAILABLE);
            default:
                // Calls the real service serves, such as isBillingSupported or consumePurchase,
                // throw here instead.
                throw new UnsupportedOperationException("the store's stand-in does not serve " + call);
        }
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
