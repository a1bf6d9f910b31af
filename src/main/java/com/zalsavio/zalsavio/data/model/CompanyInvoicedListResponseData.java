/*
 * Wraps one page of invoiced-company results: a PagingModel paired with a list of
 * CompanyInvoicedModel rows, exposed through plain getters and setters. Only the nested row type
 * is Parcelable. A row writes recordId first and then nine strings, and its Parcel constructor
 * reads them back in the same order. Single rows can therefore pass through Android Bundles or
 * Intents, while the wrapper itself cannot.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyInvoicedListResponseData {

    private PagingModel paging;
    /**
     * Stays null until setResults is called. The wrapper never creates a list itself, so
     * getResults returns null in that case.
     */
    private List<CompanyInvoicedModel> results;

    public List<CompanyInvoicedModel> getResults() {
        return results;
    }

    public void setResults(List<CompanyInvoicedModel> results) {
        this.results = results;
    }

    public PagingModel getPaging() {
        return paging;
    }

    public void setPaging(PagingModel paging) {
        this.paging = paging;
    }

    /**
     * Static nested, so rows can be built without an enclosing wrapper instance and the framework
     * can create them through CREATOR alone.
     */
    public static  class CompanyInvoicedModel implements Parcelable  {

        int recordId;
        /**
         * Text fields start empty for a newly constructed row. readString returns null for a null
         * that was written, so after a round trip they can be null.
         */
        String sequence = "";
        String companyTitle = "";
        String user = "";
        String totalCOD = "";
        String totalDeliveryFees = "";
        String netPaymentValue = "";
        String date = "";
        String status = "";
        String statusTitle = "";

        public CompanyInvoicedModel() {

        }

        /**
         * The read order must mirror writeToParcel: recordId first, then sequence, companyTitle,
         * user, the three amounts, date, status and statusTitle. For example, a row written with
         * recordId 7 reads back as 7 only because the int is taken before any string.
         */
        protected CompanyInvoicedModel(Parcel in) {
            recordId = in.readInt();
            sequence = in.readString();
            companyTitle = in.readString();
            user = in.readString();
            totalCOD = in.readString();
            totalDeliveryFees = in.readString();
            netPaymentValue = in.readString();
            date = in.readString();
            status = in.readString();
            statusTitle = in.readString();
        }

        /**
         * The framework finds this field by its name CREATOR. newArray returns an array of nulls,
         * which the framework then fills with createFromParcel results.
         */
        public static final Creator<CompanyInvoicedModel> CREATOR = new Creator<CompanyInvoicedModel>() {
            @Override
            public CompanyInvoicedModel createFromParcel(Parcel in) {
                return new CompanyInvoicedModel(in);
            }

            @Override
            public CompanyInvoicedModel[] newArray(int size) {
                return new CompanyInvoicedModel[size];
            }
        };

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getCompanyTitle() {
            return companyTitle;
        }

        public void setCompanyTitle(String companyTitle) {
            this.companyTitle = companyTitle;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getTotalCOD() {
            return totalCOD;
        }

        public void setTotalCOD(String totalCOD) {
            this.totalCOD = totalCOD;
        }

        public String getTotalDeliveryFees() {
            return totalDeliveryFees;
        }

        public void setTotalDeliveryFees(String totalDeliveryFees) {
            this.totalDeliveryFees = totalDeliveryFees;
        }

        public String getNetPaymentValue() {
            return netPaymentValue;
        }

        public void setNetPaymentValue(String netPaymentValue) {
            this.netPaymentValue = netPaymentValue;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public void setStatusTitle(String statusTitle) {
            this.statusTitle = statusTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(recordId);
            dest.writeString(sequence);
            dest.writeString(companyTitle);
            dest.writeString(user);
            dest.writeString(totalCOD);
            dest.writeString(totalDeliveryFees);
            dest.writeString(netPaymentValue);
            dest.writeString(date);
            dest.writeString(status);
            dest.writeString(statusTitle);

        }
    }
}
