package com.zalsavio.zalsavio.data.model;

/**
 * A company as listed by the companies lookup: its id and its titles.
 */
public class CompanyTiny {

    int id;
    String title;
    String titleAr;
    String titleEn;

    public CompanyTiny() {

    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
