/*
 * Holds a reply's list of documents. Each entry's title, URL and report date are public fields
 * with setters only.
 */
package com.beldatia.techapp.bean;

import java.util.List;

/**
 * 产品资料列表
 */
public class InfoShowBean {
    private List<data> data;

    /**
     * One document; its fields are read directly.
     */
    public static class data {
        public String docTitle;
        public String docUrl;
        public String reportDate;

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
    }
}
