/*
 * Carries one news item as five String fields with getter and setter pairs; the fields are also
 * public, so both paths change the same state.
 */
package com.beldatia.techapp.bean;

/**
 * 融资新闻
 */

public class FinancingNewsBean {

  public String infoTitle;
  public String link;
  /**
   * Date and time are kept as plain text, not parsed.
   */
  public String newsDatetime;
  public String newsId;
  public String website;

  /**
   * Creates an empty item with all five fields null.
   */
  public FinancingNewsBean() {
  }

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

  /**
   * Takes values in field order; all are Strings, so an order mistake compiles silently.
   */
  public FinancingNewsBean(String infoTitle, String link, String newsDatetime, String newsId, String website) {

    this.infoTitle = infoTitle;
    this.link = link;
    this.newsDatetime = newsDatetime;
    this.newsId = newsId;
    this.website = website;
  }
}
