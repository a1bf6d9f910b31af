package com.zalsavio.zalsavio.data.model;

/**
 * One financial card of the company dashboard, filled by Gson from the "financialCards" list of
 * the dashboard cards reply, or by hand from a single card reply. The field names are the JSON
 * keys.
 */
public class FinancialDashboardCardsModel {

    int type;
    int count;
    String titleAr;
    String titleEn;

    public FinancialDashboardCardsModel() {

    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
