/*
 * Maps a manufacturer or brand string to one of a fixed set of constants by a case-insensitive
 * match on each constant's stored name, giving UNKNOWN for empty or unmatched input.
 */
package com.raltedor.toolkit.check;

import android.text.TextUtils;

import java.util.Locale;

public enum PhoneProduct {
    XIAOMI("xiaomi"),HUAWEI("Huawei"),HONOR("HONOR"),MEIZU("Meizu"),SONY("sony"),
    SAMSUNG("samsung"),LG("LG"),HTC("htc"),NOVA("nova"),OPPO("OPPO"),VIVO("vivo"),
    LEMOBILE("LeMobile"),ZTE("zte"),COOLPAD("coolpad"),LENOVO("lenovo"),UNKNOWN("unknown");
    private final String product;
    PhoneProduct(String product){
        this.product = product;
    }
    private boolean belongsTo(String product){
        return this.product.equalsIgnoreCase(product.toLowerCase(Locale.US));
    }
    public static PhoneProduct phone(String product){
        // Null or empty input skips the loop; otherwise constants are tried in declaration order,
        // so "HUAWEI" and "huawei" both yield HUAWEI.
        if(!TextUtils.isEmpty(product)){
            for(PhoneProduct p:values()){
                if(p.belongsTo(product)){
                    return p;
                }
            }
        }
        return UNKNOWN;
    }
}
