/*
 * Wraps a single Bitmap so it can travel in a Parcel; writeToParcel and the Parcel constructor
 * move it with writeParcelable and readParcelable.
 */
package com.zalsavio.zalsavio.data.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapsModel implements Parcelable {
    Bitmap bitmap;

    public BitmapsModel() {
    }

    protected BitmapsModel(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<BitmapsModel> CREATOR = new Creator<BitmapsModel>() {
        @Override
        public BitmapsModel createFromParcel(Parcel in) {
            return new BitmapsModel(in);
        }

        @Override
        public BitmapsModel[] newArray(int size) {
            return new BitmapsModel[size];
        }
    };

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null bitmap is written as null and read back as null, and the flags pass through to
        // the bitmap's own writer.
        dest.writeParcelable(bitmap, flags);
    }
}
