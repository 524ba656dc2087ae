/*
 * Describes one product with scalar progress and yield values plus two lists, one of GpListBean
 * entries and one of MyProjectListBean entries, each nested type being a plain data holder. Every
 * member is reached through getters and setters that assign or return values unchanged. The lists
 * are kept by reference, so a list passed to a setter and changed later shows that change through
 * the getter.
 */
package com.beldatia.techapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品信息
 */

public class ProductInformation {

    private String productId;
    /**
     * The three progress fields are int and read 0 until set, so a real 0 cannot be told apart
     * from a missing value.
     */
    private int progressRaise;
    private String statusName;
    private int progressInvest;
    /**
     * yieldPercent is a String while the progress fields are int, so it reaches display code as
     * text.
     */
    private String yieldPercent;
    private String productName;
    private int progressChildInvest;

    /**
     * Both lists are null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<GpListBean> gpList;
    private List<MyProjectListBean> myProjectList;

    /**
     * Returns the stored int; nothing here limits its range, so negative or large values pass
     * straight through.
     */
    public int getProgressRaise() {
        return progressRaise;
    }

    public void setProgressRaise(int progressRaise) {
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

    public int getProgressInvest() {
        return progressInvest;
    }

    public void setProgressInvest(int progressInvest) {
        this.progressInvest = progressInvest;
    }

    public String getYieldPercent() {
        return yieldPercent;
    }

    public void setYieldPercent(String yieldPercent) {
        this.yieldPercent = yieldPercent;
    }

    public int getProgressChildInvest() {
        return progressChildInvest;
    }

    public void setProgressChildInvest(int progressChildInvest) {
        this.progressChildInvest = progressChildInvest;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<GpListBean> getGpList() {
        return gpList;
    }

    public void setGpList(List<GpListBean> gpList) {
        this.gpList = gpList;
    }

    public List<MyProjectListBean> getMyProjectList() {
        return myProjectList;
    }

    public void setMyProjectList(List<MyProjectListBean> myProjectList) {
        this.myProjectList = myProjectList;
    }

    /**
     * Implements Serializable and holds only String fields, so an instance can go through Java
     * serialization as a whole, for example as a Bundle extra.
     */
    public static class MyProjectListBean implements Serializable{
        private String phaseDate;
        private String phaseName;
        private String amountName;
        private String industryName;
        private String investor;
        /**
         * projectId is a String here, while the class of the same name in QingSongJiJinBean stores
         * it as an int.
         */
        private String projectId;
        private String projectName;
        private String logo;
        private String valuation;
        private String yieldPercent;
        /**
         * isMy is text, not a boolean; its accessor below returns the stored String unchanged, so
         * callers interpret the text themselves.
         */
        private String isMy;

        /**
         * Despite the is prefix, returns the String as stored, or null when it was never set.
         */
        public String isIsMy() {
            return isMy;
        }

        public void setIsMy(String isMy) {
            this.isMy = isMy;
        }

        public String getYieldPercent() {
            return yieldPercent;
        }

        public void setYieldPercent(String yieldPercent) {
            this.yieldPercent = yieldPercent;
        }

        public String getPhaseDate() {
            return phaseDate;
        }

        public void setPhaseDate(String phaseDate) {
            this.phaseDate = phaseDate;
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

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getInvestor() {
            return investor;
        }

        public void setInvestor(String investor) {
            this.investor = investor;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getValuation() {
            return valuation;
        }

        public void setValuation(String valuation) {
            this.valuation = valuation;
        }
    }

    /**
     * Serializable, with six String fields; gpId is a String here but an int in QingSongJiJinBean.
     */
    public static class GpListBean implements Serializable{
        private String gpId;
        private String gpName;
        private String yieldPercent;
        private String logo;
        /**
         * myAmountName and myAmountDate are plain text, with no parsing or format check.
         */
        private String myAmountName;
        private String myAmountDate;

        /**
         * These accessors only read and assign; no field is trimmed, converted or defaulted.
         */
        public String getMyAmountName() {
            return myAmountName;
        }

        public void setMyAmountName(String myAmountName) {
            this.myAmountName = myAmountName;
        }

        public String getGpId() {
            return gpId;
        }

        public void setGpId(String gpId) {
            this.gpId = gpId;
        }

        public String getGpName() {
            return gpName;
        }

        public void setGpName(String gpName) {
            this.gpName = gpName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMyAmountDate() {
            return myAmountDate;
        }

        public void setMyAmountDate(String myAmountDate) {
            this.myAmountDate = myAmountDate;
        }

        public String getYieldPercent() {
            return yieldPercent;
        }

        /**
         * Stores the text as given; no number format is enforced.
         */
        public void setYieldPercent(String yieldPercent) {
            this.yieldPercent = yieldPercent;
        }
    }

}
