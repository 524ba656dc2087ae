package com.beldatia.techapp.bean;

/**
 * 新闻列表：data 数组的每一条是一个 DataBean
 */
public class NewsBean {
    public static class DataBean {
        private String infoTitle;
        private String link;
        private String newsDatetime;
        private String newsId;
        private String website;

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getNewsDatetime() {
            return newsDatetime;
        }

        public void setNewsDatetime(String newsDatetime) {
            this.newsDatetime = newsDatetime;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
