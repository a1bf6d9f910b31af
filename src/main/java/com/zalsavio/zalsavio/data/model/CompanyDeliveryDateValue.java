package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery date split into its parts. Gson writes it into the new-shipment body as
 * "deliveryDateValue": {"day", "month", "year"}, so the field names are the JSON keys. month runs
 * from 1 to 12. Parcelable because CompanyAddNewShipment parcels it.
 */
public class CompanyDeliveryDateValue implements Parcelable {

    int day;
    int month;
    int year;

    public CompanyDeliveryDateValue() {

    }

    /**
     * Reads day, month, year, the order writeToParcel writes them.
     */
    protected CompanyDeliveryDateValue(Parcel in) {
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
    }

    public static final Creator<CompanyDeliveryDateValue> CREATOR = new Creator<CompanyDeliveryDateValue>() {
        @Override
        public CompanyDeliveryDateValue createFromParcel(Parcel in) {
            return new CompanyDeliveryDateValue(in);
        }

        @Override
        public CompanyDeliveryDateValue[] newArray(int size) {
            return new CompanyDeliveryDateValue[size];
        }
    };

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
    }
}
