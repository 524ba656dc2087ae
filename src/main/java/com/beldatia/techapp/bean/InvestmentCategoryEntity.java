/*
 * Holds one product row as seven private String fields, exposed only through getter and setter
 * pairs that assign and return values unchanged.
 */
package com.beldatia.techapp.bean;

public class InvestmentCategoryEntity {

    private String tag;
    private String statusName;
    /**
     * Numeric-looking values such as yieldPercent, progressRaise and progressInvest are Strings
     * here, unlike ProductInformation, where the progress fields are int, so any arithmetic needs
     * parsing first.
     */
    private String yieldPercent;
    private String progressRaise;
    private String productId;
    private String progressInvest;
    private String productName;

    /**
     * An unset field returns null, so display code has to handle null from every getter.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProgressRaise() {
        return progressRaise;
    }

    public void setProgressRaise(String progressRaise) {
        this.progressRaise = progressRaise;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getProgressInvest() {
        return progressInvest;
    }

    public void setProgressInvest(String progressInvest) {
        this.progressInvest = progressInvest;
    }

    public String getYieldPercent() {
        return yieldPercent;
    }

    public void setYieldPercent(String yieldPercent) {
        this.yieldPercent = yieldPercent;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
