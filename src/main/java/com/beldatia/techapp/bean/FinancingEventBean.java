/*
 * Carries one financing event as eight String fields, reachable both directly and through getter
 * and setter pairs that only read or assign the field, with no checks or conversion.
 */
package com.beldatia.techapp.bean;

/**
 * 融资事件bean
 */
public class FinancingEventBean {
    public String logo;
    public String projectName;
    public String phaseName;
    public String amountName;
    public String investor;
    public String industryName;
    /**
     * Kept as text; nothing here parses or validates the date format.
     */
    public String phaseDate;
    public String tags;

    /**
     * Leaves every field null, so the object can be filled later through setters or the public
     * fields.
     */
    public FinancingEventBean() {
    }

    /**
     * Assigns the arguments in declaration order; since all eight are Strings, a swapped argument
     * compiles and lands in the wrong field.
     */
    public FinancingEventBean(String logo, String projectName, String phaseName, String amountName, String investor, String industryName, String phaseDate, String tags) {
        this.logo = logo;
        this.projectName = projectName;
        this.phaseName = phaseName;
        this.amountName = amountName;
        this.investor = investor;
        this.industryName = industryName;
        this.phaseDate = phaseDate;
        this.tags = tags;
    }

    /**
     * Getters return the stored reference as is, so a field that was never set returns null.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getPhaseDate() {
        return phaseDate;
    }

    public void setPhaseDate(String phaseDate) {
        this.phaseDate = phaseDate;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
