package com.beldatia.techapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsBean {
    private String intro;
    private String companyName;
    private String companyType;
    private String companyDate;
    private String companyCapital;
    private String companyTel;
    private String companySite;
    private String companyLegal;
    private List<LikesBean> likes;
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
     * A similar project.
     */
    public static class LikesBean {
        private String logo;
        private String projectName;
        private String industryName;
        private String phaseName;
        private String amountName;
        private String phaseDate;
        private String investor;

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

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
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

        public String getPhaseDate() {
            return phaseDate;
        }

        public void setPhaseDate(String phaseDate) {
            this.phaseDate = phaseDate;
        }

        public String getInvestor() {
            return investor;
        }

        public void setInvestor(String investor) {
            this.investor = investor;
        }
    }

    /**
     * A manager of the project; sent between screens as an extra.
     */
    public static class ManagersBean implements Serializable {
        private String photo;
        private String name;
        private String jobName;
        private String memo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    /**
     * A milestone: when, and what happened.
     */
    public static class MilestonesBean {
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
