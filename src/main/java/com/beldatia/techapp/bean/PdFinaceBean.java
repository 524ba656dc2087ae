/*
 * Holds one financing round of a project as plain strings: year, date, round, amount and investing
 * institutions. Each has a getter and setter with no parsing or checks.
 */
package com.beldatia.techapp.bean;

/**
 * 项目融资轮次
 */
public class PdFinaceBean {
    private String year;
    private String date;
    private String rounds;
    /**
     * The amount is kept as text; nothing here parses or validates it.
     */
    private String money;
    private String investment_institutions;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInvestment_institutions() {
        return investment_institutions;
    }

    public void setInvestment_institutions(String investment_institutions) {
        this.investment_institutions = investment_institutions;
    }
}
