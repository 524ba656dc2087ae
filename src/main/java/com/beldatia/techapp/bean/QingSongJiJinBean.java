/*
 * Groups the data for one gp record: thirteen scalar fields and eight lists whose elements are the
 * nested holder types. Four nested types, one each for year, industryName, phaseName and
 * amountName, pair a label with an int investCount. InvestmentsBean, ProjectListBean,
 * MyProjectListBean and ManagersBean each describe one investment, project or person. Every member
 * is reached through getters and setters that only assign or return. Nothing is validated or
 * converted, lists are shared by reference, and unset fields read null, 0 or 0.0.
 */
package com.beldatia.techapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轻松基金页bean
 */

public class QingSongJiJinBean {
    /**
     * gpId is an int here, while ProductInformation.GpListBean keeps gpId as a String, so matching
     * the two needs a conversion.
     */
    private int gpId;
    private String website;
    private String gpName;
    private String logo;
    private String intro;
    private String amountName;
    /**
     * projectCount, outCount and continueCount are independent ints that default to 0; no code
     * here ties them together, so outCount plus continueCount need not equal projectCount.
     */
    private int projectCount;
    /**
     * importProject is a single String, not a list.
     */
    private String importProject;
    private int outCount;
    private int continueCount;
    /**
     * yieldPercent is a double here but a String in every nested type and in ProductInformation,
     * so a value of 12.5 is held as a number here but would be text such as "12.5" in those types;
     * it reads 0.0 until set.
     */
    private double yieldPercent;
    /**
     * myAmountDate and myAmountName are text; nothing parses them.
     */
    private String myAmountDate;
    private String myAmountName;
    /**
     * The eight lists are null until set, and each setter keeps the list it is given, not a copy.
     */
    private List<YearCountListBean> yearCountList;
    private List<IndustryCountListBean> industryCountList;
    private List<PhaseCountListBean> phaseCountList;
    private List<AmountDistributionListBean> amountDistributionList;
    private List<InvestmentsBean> investments;
    private List<MyProjectListBean> myProjectList;
    private List<ProjectListBean> projectList;
    private List<ManagersBean> managers;

    /**
     * Getters return fields as stored; primitives return their defaults, 0 or 0.0, when never set,
     * which looks the same as a real zero.
     */
    public int getGpId() {
        return gpId;
    }

    public void setGpId(int gpId) {
        this.gpId = gpId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public String getImportProject() {
        return importProject;
    }

    public void setImportProject(String importProject) {
        this.importProject = importProject;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    /**
     * Returns the raw double; rounding or formatting for display is left to callers, so 12.345
     * comes back as 12.345.
     */
    public double getYieldPercent() {
        return yieldPercent;
    }

    public void setYieldPercent(double yieldPercent) {
        this.yieldPercent = yieldPercent;
    }

    public String getMyAmountDate() {
        return myAmountDate;
    }

    public void setMyAmountDate(String myAmountDate) {
        this.myAmountDate = myAmountDate;
    }

    public String getMyAmountName() {
        return myAmountName;
    }

    public void setMyAmountName(String myAmountName) {
        this.myAmountName = myAmountName;
    }

    /**
     * List getters return the same list the setter received, so adding to the returned list
     * changes this object's data.
     */
    public List<YearCountListBean> getYearCountList() {
        return yearCountList;
    }

    public void setYearCountList(List<YearCountListBean> yearCountList) {
        this.yearCountList = yearCountList;
    }

    public List<IndustryCountListBean> getIndustryCountList() {
        return industryCountList;
    }

    public void setIndustryCountList(List<IndustryCountListBean> industryCountList) {
        this.industryCountList = industryCountList;
    }

    public List<PhaseCountListBean> getPhaseCountList() {
        return phaseCountList;
    }

    public void setPhaseCountList(List<PhaseCountListBean> phaseCountList) {
        this.phaseCountList = phaseCountList;
    }

    public List<AmountDistributionListBean> getAmountDistributionList() {
        return amountDistributionList;
    }

    public void setAmountDistributionList(List<AmountDistributionListBean> amountDistributionList) {
        this.amountDistributionList = amountDistributionList;
    }

    public List<InvestmentsBean> getInvestments() {
        return investments;
    }

    public void setInvestments(List<InvestmentsBean> investments) {
        this.investments = investments;
    }

    public List<MyProjectListBean> getMyProjectList() {
        return myProjectList;
    }

    public void setMyProjectList(List<MyProjectListBean> myProjectList) {
        this.myProjectList = myProjectList;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    public List<ManagersBean> getManagers() {
        return managers;
    }

    /**
     * Keeps the given list reference; passing null clears managers.
     */
    public void setManagers(List<ManagersBean> managers) {
        this.managers = managers;
    }

    /**
     * Describes one person with four String fields and implements Serializable, so a single
     * manager can go through Java serialization.
     */
    public static class ManagersBean implements Serializable{
        /**
         * jobName : 投资总监
         * memo :
         * name :
         * photo :
         */

        private String jobName;
        /**
         * memo, name and photo are plain Strings that may be empty or null; no default is applied.
         */
        private String memo;
        private String name;
        private String photo;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getMemo() {
            // Returns memo as stored, which may be an empty string.
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * One project row; projectId is an int here but a String in
     * ProductInformation.MyProjectListBean.
     */
    public static class ProjectListBean implements Serializable{

        private String phaseDate;
        private String phaseName;
        private String amountName;
        private String industryName;
        private String investor;
        private int projectId;
        private String projectName;
        private String logo;
        /**
         * isMy is kept as a String, not a boolean.
         */
        private String isMy;

        /**
         * Returns the stored String unchanged despite the is prefix; callers interpret its text.
         */
        public String isIsMy() {
            return isMy;
        }

        public void setIsMy(String isMy) {
            this.isMy = isMy;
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

        /**
         * Returns 0 when projectId was never set, which cannot be told apart from an id of 0.
         */
        public int getProjectId() {
            return projectId;
        }

        /**
         * Accepts any int, including 0 or negatives.
         */
        public void setProjectId(int projectId) {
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

    }

    /**
     * Same fields as ProjectListBean plus valuation and yieldPercent, both Strings; projectId is
     * an int.
     */
    public static class MyProjectListBean {

        private String phaseDate;
        private String phaseName;
        private String amountName;
        private String industryName;
        private String investor;
        private int projectId;
        private String projectName;
        private String logo;
        /**
         * valuation is text, so comparing or summing valuations needs parsing first.
         */
        private String valuation;
        private String yieldPercent;
        private String isMy;

        /**
         * Returns the stored String, or null if it is unset.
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

        /**
         * An int id that defaults to 0 until set.
         */
        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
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

        /**
         * Stores the text as given; no number format is checked.
         */
        public void setValuation(String valuation) {
            this.valuation = valuation;
        }
    }

    /**
     * One investment entry; all five fields, including yieldPercent and amountName, are Strings,
     * and the class implements Serializable.
     */
    public static class InvestmentsBean implements Serializable{
        /**
         * yieldPercent : 0
         * investDate : 2016-05-27
         * investName : 测试产品02
         * amountName : 0
         * direction : 产品投资
         */

        private String yieldPercent;
        /**
         * investDate is text and nothing here parses it, so sorting by date needs a conversion.
         */
        private String investDate;
        private String investName;
        private String amountName;
        private String direction;

        /**
         * Returns yieldPercent as text, unlike the outer class's double field.
         */
        public String getYieldPercent() {
            return yieldPercent;
        }

        public void setYieldPercent(String yieldPercent) {
            this.yieldPercent = yieldPercent;
        }

        public String getInvestDate() {
            return investDate;
        }

        public void setInvestDate(String investDate) {
            this.investDate = investDate;
        }

        public String getInvestName() {
            return investName;
        }

        public void setInvestName(String investName) {
            this.investName = investName;
        }

        public String getAmountName() {
            return amountName;
        }

        public void setAmountName(String amountName) {
            this.amountName = amountName;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }

    /**
     * Pairs an amountName label with an int investCount, forming one entry of
     * amountDistributionList.
     */
    public static class AmountDistributionListBean {
        /**
         * amountName : 500万以下
         * investCount : 2
         */

        private String amountName;
        /**
         * investCount defaults to 0 and has no bounds check, so a negative count passes through.
         */
        private int investCount;

        public String getAmountName() {
            return amountName;
        }

        public void setAmountName(String amountName) {
            this.amountName = amountName;
        }

        /**
         * Returns the stored count; a new instance reads 0.
         */
        public int getInvestCount() {
            return investCount;
        }

        public void setInvestCount(int investCount) {
            this.investCount = investCount;
        }
    }

    /**
     * Same label-plus-count shape as AmountDistributionListBean, keyed by phaseName, for
     * phaseCountList.
     */
    public static class PhaseCountListBean {
        /**
         * phaseName : 天使轮
         * investCount : 2
         */

        private String phaseName;
        private int investCount;

        public String getPhaseName() {
            return phaseName;
        }

        public void setPhaseName(String phaseName) {
            this.phaseName = phaseName;
        }

        /**
         * Returns the stored count, or 0 when none was set.
         */
        public int getInvestCount() {
            return investCount;
        }

        public void setInvestCount(int investCount) {
            this.investCount = investCount;
        }
    }

    /**
     * Label-plus-count entry for industryCountList, keyed by industryName, and Serializable.
     */
    public static class IndustryCountListBean implements Serializable{
        /**
         * industryName : 消费/文化娱乐
         * investCount : 2
         */

        private String industryName;
        private int investCount;

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        /**
         * Counts are kept per entry only; this class computes no total across entries.
         */
        public int getInvestCount() {
            return investCount;
        }

        public void setInvestCount(int investCount) {
            this.investCount = investCount;
        }
    }

    /**
     * Label-plus-count entry for yearCountList; implements Serializable.
     */
    public static class YearCountListBean implements Serializable{
        /**
         * year : 2016
         * investCount : 2
         */

        private String year;
        /**
         * year is a String, not an int, so sorting entries as text puts "2015" before "2016" but
         * would place "999" after "2016".
         */
        private int investCount;

        public String getYear() {
            return year;
        }

        /**
         * Stores the year text as given; no digit or length check applies.
         */
        public void setYear(String year) {
            this.year = year;
        }

        public int getInvestCount() {
            return investCount;
        }

        /**
         * Stores the count as given, with no check.
         */
        public void setInvestCount(int investCount) {
            this.investCount = investCount;
        }
    }
}
