package com.beldatia.techapp.bean;

/**
 * 新闻列表：data 数组的每一条是一个 DataBean
 */
public class NewsBean {
    /**
     * One news item: the same fields as a financing news item.
     */
    public static class DataBean extends FinancingNewsBean {
    }
}
