package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture waiting to be posted for a shipment item. id is the item's shippmentItemID, so the
 * screens collect an item's pictures by comparing it; pic is the encoded image text that goes
 * into the request's files list. Parcelable because StoreItemsModel parcels its pictures list with
 * writeValue, which accepts only types Parcel can write.
 */
public class PicturesModel implements Parcelable {

    int id;
    String pic;

    public PicturesModel() {

    }

    /**
     * Reads id then pic, the order writeToParcel writes them.
     */
    protected PicturesModel(Parcel in) {
        id = in.readInt();
        pic = in.readString();
    }

    public static final Creator<PicturesModel> CREATOR = new Creator<PicturesModel>() {
        @Override
        public PicturesModel createFromParcel(Parcel in) {
            return new PicturesModel(in);
        }

        @Override
        public PicturesModel[] newArray(int size) {
            return new PicturesModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pic);
    }
}
