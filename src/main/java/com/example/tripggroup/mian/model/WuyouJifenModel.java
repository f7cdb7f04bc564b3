/*
 * Holds one points-goods item's picture URL, title and count, all fixed at construction. The count
 * is kept as text, just as it was given.
 */
package com.example.tripggroup.mian.model;

/**
 * One points-goods item: its picture URL, title and count.
 */
public class WuyouJifenModel {

    private String jiFenImageUrl;
    private String jifenTitle;
    private String jifenNum;

    public WuyouJifenModel(String jiFenImageUrl, String jifenTitle, String jifenNum) {
        this.jiFenImageUrl = jiFenImageUrl;
        this.jifenTitle = jifenTitle;
        this.jifenNum = jifenNum;
    }

    public String getJiFenImageUrl() {
        return jiFenImageUrl;
    }

    public String getJifenTitle() {
        return jifenTitle;
    }

    public String getJifenNum() {
        return jifenNum;
    }
}
