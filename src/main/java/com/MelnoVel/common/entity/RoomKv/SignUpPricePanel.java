/*
 * Holds a price type, an asking price and a list of Long items. A nested ItemsData class pairs one
 * price with a selection flag.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;
import java.util.List;

public class SignUpPricePanel implements Serializable {
    private int priceType;
    private int askingPrice;
    private List<Long> items;

    public int getAskingPrice() {
        return askingPrice;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until setItems is called.
     */
    public List<Long> getItems() {
        return items;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setAskingPrice(int askingPrice) {
        this.askingPrice = askingPrice;
    }

    public void setItems(List<Long> items) {
        this.items = items;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Being static, this nested class needs no SignUpPricePanel instance. It is not Serializable,
     * and its isSelect()/setSelect accessors expose the flag as the bean property select.
     */
    public static class ItemsData {
        private long price; //价格
        private boolean isSelect;

        public long getPrice() {
            return price;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
