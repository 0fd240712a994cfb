/*
 * Carries the callback data reported after a payment: the order id, a paid number, the game's
 * package name, an int payment type, and the product id, purchase token and developer payload of
 * the purchase. Each field has one getter and setter with no checks, so strings stay null and
 * PayCommand stays 0 until set.
 */
package com.norvimex.sdk.vo.pay;

import java.io.Serializable;

/**
 * @Description 付款后面回调信息数据
 *
 */
public class ConfirmOrderVo implements Serializable,Cloneable {
    private String OrderID;
    private String PaidNo;
    private String PackageName;//游戏包名
    /**
     * A raw int; which value means which payment type is not defined in this class.
     */
    private int PayCommand;//支付类型
    private String ProductID;
    private String PurchaseToken;
    private String DeveloperPayload;

    public String getDeveloperPayload() {
        return DeveloperPayload;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPaidNo() {
        return PaidNo;
    }

    public int getPayCommand() {
        return PayCommand;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getPurchaseToken() {
        return PurchaseToken;
    }

    public void setDeveloperPayload(String developerPayload) {
        DeveloperPayload = developerPayload;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPaidNo(String paidNo) {
        PaidNo = paidNo;
    }

    public void setPayCommand(int payCommand) {
        PayCommand = payCommand;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setPurchaseToken(String purchaseToken) {
        PurchaseToken = purchaseToken;
    }
}
