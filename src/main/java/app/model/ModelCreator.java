/*
 * One Parcelable.Creator switch covers several models, so every model using it must pass the right
 * kind. createFromParcel reads fields by position. Java evaluates arguments left to right, so
 * inline reads in a constructor call follow the argument order, and locals are used where the
 * parcel order differs from it. newArray returns an array of the exact model type, so typed reads
 * get the right component class.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ClubOrderHistoryModel;
import app.club.model.ClubSellerModel;
import app.club.model.ProductItem;

/**
 * The CREATOR of several models; kind picks the model. Each kind reads the fields in the order
 * the model's writeToParcel writes them.
 */
public final class ModelCreator implements Parcelable.Creator {
    /**
     * Only 0, 1, 2 and 12 to 16 are known; any other value throws in both methods.
     */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                // Argument order is the read order here: two ints, three strings, then six ints.
                return new SupportContentModel(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(),
                        in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
            case 1:
                return new VehicleActiveRequestDocumentModel(in.readInt(), in.readInt(), in.readString(), in.readString(),
                        in.readString(), in.readInt(), in.readString());
            case 2: {
                // Fields are read into locals one by one because the document list must be read
                // last, after all the scalar fields.
                int requestId = in.readInt(), requestType = in.readInt(), status = in.readInt();
                String statusText = in.readString();
                int carClassId = in.readInt();
                String carClassName = in.readString();
                int carTypeId = in.readInt();
                String carTypeName = in.readString();
                int carKind = in.readInt();
                String carKindName = in.readString();
                // createStringArrayList returns null when a null list was written.
                ArrayList<String> rejectReasons = in.createStringArrayList();
                String createdAt = in.readString(), part1 = in.readString(), part2 = in.readString(),
                        part3 = in.readString(), part4 = in.readString(), color = in.readString(),
                        productionDate = in.readString(), vinCard = in.readString(), ownerName = in.readString(),
                        ownerLastName = in.readString(), ownerNational = in.readString(), plaque = in.readString();
                // A count of 0 gives an empty list; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int count = in.readInt();
                ArrayList<VehicleActiveRequestDocumentModel> documents = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    // Documents are read back to back, so each must consume exactly the fields it
                    // wrote, or the next one is misaligned.
                    documents.add(VehicleActiveRequestDocumentModel.CREATOR.createFromParcel(in));
                }
                return new VehicleActiveRequestModel(requestId, requestType, status, statusText, carClassId, carClassName,
                        carTypeId, carTypeName, carKind, carKindName, rejectReasons, createdAt, part1, part2, part3, part4,
                        color, productionDate, vinCard, ownerName, ownerLastName, ownerNational, plaque, documents);
            }
            case 12: {
                int bannerId = in.readInt();
                // Read order: int, string, string, int, then one string and one int passed
                // straight in as the last two arguments.
                String targetType = in.readString(), link = in.readString();
                int refId = in.readInt();
                return new BannerItem(bannerId, targetType, link, refId, in.readString(), in.readInt());
            }
            case 13: {
                int categoryId = in.readInt();
                String name = in.readString(), icon = in.readString(), imageUrl = in.readString();
                // The fifth value read, an int, is the constructor's second argument; name, icon
                // and imageUrl were read before it.
                return new CategoryItem(categoryId, in.readInt(), name, icon, imageUrl);
            }
            case 14:
                // Eighteen values in argument order, including two doubles and three longs; a
                // single type mismatch shifts every later read.
                return new ClubOrderHistoryModel(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readString(),
                        in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(),
                        in.readDouble(), in.readDouble(), in.readString(), in.readLong(), in.readInt(), in.readLong(),
                        in.readLong());
            case 15:
                // Twenty-three values read in argument order; the model's writeToParcel must write
                // exactly this sequence.
                return new ProductItem(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(),
                        in.readString(), in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readLong(),
                        in.readInt(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
            case 16:
                return new ClubSellerModel(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(),
                        in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readLong(), in.readInt(),
                        in.readLong(), in.readLong(), in.readString());
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The kinds here mirror createFromParcel, so adding a model means adding a case to both
        // switches.
        switch (kind) {
            case 0: return new SupportContentModel[size];
            case 1: return new VehicleActiveRequestDocumentModel[size];
            case 2: return new VehicleActiveRequestModel[size];
            case 12: return new BannerItem[size];
            case 13: return new CategoryItem[size];
            case 14: return new ClubOrderHistoryModel[size];
            case 15: return new ProductItem[size];
            case 16: return new ClubSellerModel[size];
            default: throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }
}
