/*
 * Serializable mutable bean of id, price, quantity, ticket and type values. It has no validation
 * or derived fields.
 */
package com.MelnoVel.app.entity;

import java.io.Serializable;

public class LuckyPriceEntity implements Serializable {
    private int id;
    /**
     * Price is a long while the other fields are int.
     */
    private long price;
    private int quantity;
    private int ticket;
    private int type;

    public int getId() {
        return id;
    }

    public long getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }
}
