/*
 * Holds the parameters of a payment request: product id, order number and name, quantity, the
 * total, the amount actually paid, the unit price, a notify URL and extra remarks. Setters store
 * values as given with no checks, so the total is not computed from price times quantity, and the
 * paid amount may differ from the total. toString writes every field into one brace-wrapped line.
 */
package com.norvimex.sdk.vo.pay;

import java.io.Serializable;

/**
 * @Description 付款参数
 *
 */
public class PayParamsVo implements Serializable,Cloneable {
    private String ProductId;//商品编号
    private String OrderNo;//订单编号
    private String ProductName;//商品名称
    private int ProductAmount;//商品数量
    private double ProductMoneyTotal;//总金额
    private double PayMoney;//实付金额
    private double Price;//商品单价
    private String NotifyURL;//网址
    private String ExtraParams;//備註

    public String getExtraParams() {
        return ExtraParams;
    }

    public String getNotifyURL() {
        return NotifyURL;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public double getPrice() {
        return Price;
    }

    public int getProductAmount() {
        return ProductAmount;
    }

    public String getProductId() {
        return ProductId;
    }

    public double getProductMoneyTotal() {
        return ProductMoneyTotal;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setExtraParams(String extraParams) {
        ExtraParams = extraParams;
    }

    public void setNotifyURL(String notifyURL) {
        NotifyURL = notifyURL;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductAmount(int productAmount) {
        ProductAmount = productAmount;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductMoneyTotal(double productMoneyTotal) {
        ProductMoneyTotal = productMoneyTotal;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    @Override
    public String toString() {
        // Every placeholder is %s, so each value prints as its plain string form: a ProductAmount
        // of 2 prints as 2, a Price of 1.5 as 1.5, and an unset string as null.
        String fmt="{ProductId:%s,OrderNo:%s,ProductName:%s,ProductAmount:%s,ProductMoneyTotal:%s,PayMoney:%s,Price:%s,NotifyURL:%s,ExtraParams:%s}";
        String msg=String.format(fmt
                ,ProductId
                ,OrderNo
                ,ProductName
                ,ProductAmount
                ,ProductMoneyTotal
                ,PayMoney
                ,Price
                ,NotifyURL
                ,ExtraParams
        );
        // The simple name is prepended with no space, giving text such as
        // PayParamsVo{ProductId:p1,OrderNo:o1,...,ExtraParams:null}.
        return PayParamsVo.class.getSimpleName()+msg;
    }
}
