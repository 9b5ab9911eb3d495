/*
 * Holds the order details a game fills in before paying: user id, the game's own order id, price
 * in cents, a free extra string and a product name, kept as plain get/set fields.
 */
package com.jingyougz.game.sdk.auth.entity;

/**
 * 支付实体: 游戏填写的订单信息
 */
public class PayOrderData {
    private String userId;
    private String orderId;
    /**
     * 价格, 单位分
     */
    private int price;
    private String extra;
    private String productName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Any int is accepted, including zero or negative values; nothing in this class checks the
     * range.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
