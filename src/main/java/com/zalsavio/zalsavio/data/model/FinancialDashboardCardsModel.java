package com.zalsavio.zalsavio.data.model;

/**
 * One financial card of the company dashboard, filled by Gson from the "financialCards" list of
 * the dashboard cards reply, or by hand from a single card reply. The field names are the JSON
 * keys. count is a double because a financial card carries money totals, which may have decimals;
 * an int field would make Gson throw on such a value.
 */
public class FinancialDashboardCardsModel {

    int type;
    double count;
    String titleAr;
    String titleEn;

    public FinancialDashboardCardsModel() {

    }

    public int getType() {
        return type;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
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
