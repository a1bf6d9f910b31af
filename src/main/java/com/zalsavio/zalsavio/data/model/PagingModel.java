/*
 * Holds three int paging counters and moves them between Android components as a Parcelable, with
 * CREATOR calling the Parcel constructor to read back what writeToParcel wrote.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging state sent as a Parcelable. The parcel layout is three ints, batch, batchSize and
 * totalRecords. The Parcel constructor and writeToParcel must change together.
 */
public class PagingModel implements Parcelable {

    /**
     * All three are primitives, so a model made with the no-arg constructor parcels as three zeros
     * until its setters run.
     */
    int batch;
    int batchSize;
    int totalRecords;

    public PagingModel() {

    }


    protected PagingModel(Parcel in) {
        batch = in.readInt();
        batchSize = in.readInt();
        totalRecords = in.readInt();
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Returns the same shared CREATOR instance, so callers can reach the Parcel factory through a
     * getter.
     */
    public static Creator<PagingModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<PagingModel> CREATOR = new Creator<PagingModel>() {
        @Override
        public PagingModel createFromParcel(Parcel in) {
            return new PagingModel(in);
        }

        @Override
        public PagingModel[] newArray(int size) {
            return new PagingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here needs a matching read at the same position in the Parcel constructor,
        // or every later value is read out of place.
        dest.writeInt(batch);
        dest.writeInt(batchSize);
        dest.writeInt(totalRecords);
    }
}
