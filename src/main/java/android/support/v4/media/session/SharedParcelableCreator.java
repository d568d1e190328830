/*
 * Turns a Parcel back into one of several model types, chosen by the kind given to the
 * constructor. createFromParcel branches on kind. Kinds 17 to 19 go through readSafeParcel, which
 * walks id-tagged fields. Kind 21 hands the parcel to the LabeledPoint constructor. Kinds 26 and
 * 27 read fixed positional sequences, so each read must match the writer's order and type exactly,
 * or every later field is misread. newArray uses the same kind to pick the array's element type.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.availability.DialogParams;
import app.availability.NamedVersion;
import app.availability.RequestParams;
import app.geometry.LabeledPoint;
import app.model.DriverVehicleModel;
import app.model.RewardCondition;
import app.model.RewardPlanModel;
import app.model.VehicleActiveRequestDocumentModel;

/**
 * The CREATOR of several models; kind picks the model. Each kind reads the fields in the order
 * the model's writeToParcel writes them (17-19 in the safe-parcel format of BundleFactory).
 */
public final class SharedParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public SharedParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // kind stays fixed for the creator's lifetime, so one instance always yields the same
        // model type.
        switch (kind) {
            case 17:
            case 18:
            case 19:
                // Kinds 17, 18 and 19 share one reader, which picks fields and the built type by
                // kind.
                return readSafeParcel(in);
            case 21:
                // The LabeledPoint constructor reads its own fields, so the parcel position after
                // this call depends on that constructor.
                return new LabeledPoint(in);
            case 26: {
                // Positional format: the reads run id, car type id and name, class id and name,
                // kind id and name, then dates and plate parts, in the order DriverVehicleModel
                // expects.
                int id = in.readInt(), carTypeId = in.readInt();
                String carTypeName = in.readString();
                int carClassId = in.readInt();
                String carClassName = in.readString();
                int carKind = in.readInt();
                String carKindName = in.readString(), saveDate = in.readString(), updateDate = in.readString();
                String part1 = in.readString(), part2 = in.readString(), part3 = in.readString(), part4 = in.readString();
                int userId = in.readInt();
                String color = in.readString(), productionDate = in.readString(), vinCard = in.readString();
                int driverId = in.readInt();
                String plaque = in.readString(), ownerName = in.readString(), ownerNational = in.readString();
                // Booleans travel as ints: any nonzero value reads as true and 0 as false.
                boolean isActive = in.readInt() != 0, pendingSetActive = in.readInt() != 0;
                // The list is written as a length followed by that many documents, each read by
                // its own CREATOR. A count of 0 gives an empty list. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                int count = in.readInt();
                ArrayList<VehicleActiveRequestDocumentModel> documents = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    documents.add(VehicleActiveRequestDocumentModel.CREATOR.createFromParcel(in));
                }
                return new DriverVehicleModel(id, carTypeId, carTypeName, carClassId, carClassName, carKind, carKindName,
                        saveDate, updateDate, part1, part2, part3, part4, userId, color, productionDate, vinCard, driverId,
                        plaque, ownerName, ownerNational, isActive, pendingSetActive, documents);
            }
            case 27: {
                // Same positional rule for RewardPlanModel: ints and strings alternate exactly as
                // written, and the conditions list sits in the middle of the sequence.
                int id = in.readInt(), rewardPlanId = in.readInt(), companyId = in.readInt(), driverId = in.readInt();
                int counter = in.readInt(), conditionId = in.readInt();
                String saveDate = in.readString();
                int templateId = in.readInt();
                String name = in.readString();
                int archive = in.readInt();
                String startDate = in.readString(), finishDate = in.readString();
                String hourStart = in.readString(), hourFinish = in.readString();
                int status = in.readInt(), carClassId = in.readInt(), scopeId = in.readInt();
                String description = in.readString(), scopeName = in.readString();
                int type = in.readInt(), condition = in.readInt(), reward = in.readInt();
                String typeName = in.readString();
                // Length-prefixed list of RewardCondition entries. The reads after it (dayReferred
                // onward) continue from wherever the last condition ended.
                int count = in.readInt();
                ArrayList conditions = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    conditions.add(RewardCondition.CREATOR.createFromParcel(in));
                }
                int dayReferred = in.readInt();
                boolean isReferral = in.readInt() != 0;
                int rewardType = in.readInt(), amountForm = in.readInt(), recurring = in.readInt(), stationCode = in.readInt();
                String stationName = in.readString();
                int stationPosition = in.readInt();
                return new RewardPlanModel(id, rewardPlanId, companyId, driverId, counter, conditionId, saveDate, templateId,
                        name, archive, startDate, finishDate, hourStart, hourFinish, status, carClassId, scopeId, description,
                        scopeName, type, condition, reward, typeName, conditions, dayReferred, isReferral, rewardType,
                        amountForm, recurring, stationCode, stationName, stationPosition);
            }
            // Any kind other than 17–19, 21, 26 or 27 (for example 20) cannot be read and throws.
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    /** Kinds 17-19: fields by id inside one object header, unknown ids skipped. */
    private Object readSafeParcel(Parcel in) {
        // validateObjectHeader returns the parcel position where this object ends; the loop below
        // reads fields until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(in);
        String text = null;
        boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false;
        int number1 = 0, number2 = 0;
        // Defaults for fields the parcel omits: text null, flags false, numbers 0 and version -1.
        long version = -1;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            // Each field starts with a header that holds its id and size; the typed reads below
            // use it to consume exactly that field.
            int header = SafeParcelReader.readHeader(in);
            int field = SafeParcelReader.getFieldId(header);
            // Field-to-slot map. Kind 17: 1 text, 2 number1, 3 version. Kind 18: 1 text, 4 binder,
            // 2/3/5/6 flags. Kind 19: 1 flag1, 2 text, 3 number1, 4 number2.
            if (kind == 17 && field == 1 || kind == 18 && field == 1 || kind == 19 && field == 2) {
                text = SafeParcelReader.createString(in, header);
            } else if (kind == 17 && field == 2 || kind == 19 && field == 3) {
                number1 = SafeParcelReader.readInt(in, header);
            } else if (kind == 17 && field == 3) {
                version = SafeParcelReader.readLong(in, header);
            } else if (kind == 19 && field == 4) {
                number2 = SafeParcelReader.readInt(in, header);
            } else if (kind == 18 && field == 4) {
                binder = SafeParcelReader.readIBinder(in, header);
            } else if (kind == 18 && field >= 2 && field <= 6 || kind == 19 && field == 1) {
                boolean value = SafeParcelReader.readBoolean(in, header);
                // Trace for kind 18: field 2 sets flag1, 3 sets flag2, 5 sets flag3 and 6 sets
                // flag4. For kind 19, field 1 sets flag1.
                if (field == 1 || field == 2) flag1 = value;
                else if (field == 3) flag2 = value;
                else if (field == 5) flag3 = value;
                else flag4 = value;
            } else {
                // An id not mapped for this kind is skipped by its header size, so a newer
                // writer's extra fields do not break reading.
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Confirms the field reads stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, end);
        if (kind == 17) return new NamedVersion(text, number1, version);
        if (kind == 18) return new DialogParams(text, flag1, flag2, binder, flag3, flag4);
        // Only kind 19 reaches here, since 17 and 18 returned above.
        return new RequestParams(number1, number2, text, flag1);
    }

    @Override
    public Object[] newArray(int size) {
        // Array type follows the same kind numbering as createFromParcel.
        switch (kind) {
            case 17: return new NamedVersion[size];
            case 18: return new DialogParams[size];
            case 19: return new RequestParams[size];
            case 21: return new LabeledPoint[size];
            case 26: return new DriverVehicleModel[size];
            default: return new RewardPlanModel[size];
        }
    }
}
