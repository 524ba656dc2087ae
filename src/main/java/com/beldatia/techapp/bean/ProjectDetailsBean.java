/*
 * Holds a project's details: an intro, the company's registration facts as strings, and lists of
 * similar projects and managers. The element types of those lists reuse QingSongJiJinBean's nested
 * types through empty subclasses. Every field has a plain getter and setter, and MilestonesBean,
 * read by MilestoneAdapter, is nested here as well.
 */
package com.beldatia.techapp.bean;

import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsBean {
    private String intro;
    private String companyName;
    private String companyType;
    private String companyDate;
    /**
     * The capital, like the date and phone fields, is text, not a number.
     */
    private String companyCapital;
    private String companyTel;
    private String companySite;
    private String companyLegal;
    /**
     * Null until set; the getters return the list itself, not a copy.
     */
    private List<LikesBean> likes;
    /**
     * Typed as the project's ManagersBean subclass, so under Java generics this is not a
     * List<QingSongJiJinBean.ManagersBean> and can't be passed where that type is declared.
     */
    private List<ManagersBean> managers;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyDate() {
        return companyDate;
    }

    public void setCompanyDate(String companyDate) {
        this.companyDate = companyDate;
    }

    public String getCompanyCapital() {
        return companyCapital;
    }

    public void setCompanyCapital(String companyCapital) {
        this.companyCapital = companyCapital;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanySite() {
        return companySite;
    }

    public void setCompanySite(String companySite) {
        this.companySite = companySite;
    }

    public String getCompanyLegal() {
        return companyLegal;
    }

    public void setCompanyLegal(String companyLegal) {
        this.companyLegal = companyLegal;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public void setLikes(List<LikesBean> likes) {
        this.likes = likes;
    }

    public List<ManagersBean> getManagers() {
        return managers;
    }

    public void setManagers(List<ManagersBean> managers) {
        this.managers = managers;
    }

    /**
     * A similar project: the same fields as a fund's project.
     */
    public static class LikesBean extends QingSongJiJinBean.ProjectListBean {
    }

    /**
     * A manager of the project; sent between screens as an extra. The same fields as a fund's
     * manager.
     */
    public static class ManagersBean extends QingSongJiJinBean.ManagersBean {
    }

    /**
     * A milestone: when, and what happened.
     */
    public static class MilestonesBean {
        /**
         * MilestoneAdapter shows this as it is, so whatever format the reply uses reaches the
         * screen unchanged.
         */
        private String milestoneDate;
        private String content;

        public String getMilestoneDate() {
            return milestoneDate;
        }

        public void setMilestoneDate(String milestoneDate) {
            this.milestoneDate = milestoneDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
