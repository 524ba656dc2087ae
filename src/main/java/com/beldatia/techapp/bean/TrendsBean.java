/*
 * Holds one investment-trend entry as five plain strings, set either all at once through the
 * five-argument constructor or one by one through the setters; nothing is parsed or checked, so
 * amounts and counts stay as given text.
 */
package com.beldatia.techapp.bean;

//投资动态  bean
public class TrendsBean {

    String name;//榜单标题
    String money;//投资金额
    String wish;
    String eventNum;
    String industryId;//行业id


    /**
     * Arguments come in the order name, money, eventNum, industryId, wish, which differs from the
     * field order, so callers must match this signature rather than the declarations.
     */
    public TrendsBean(String name, String money, String eventNum,String industryId,String wish) {
        this.name = name;
        this.money = money;
        this.eventNum = eventNum;
        this.industryId=industryId;
        this.wish=wish;
    }

    public TrendsBean() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEventNum() {
        return eventNum;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWish() {
        return wish;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }
}
