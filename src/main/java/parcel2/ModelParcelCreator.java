/*
 * Rebuilds one of thirty model types from an Android Parcel, with the integer chosen at
 * construction picking both the record type built and the array type allocated. Ids 0 through 28
 * each map to one type, and any other id falls to the default branch. createFromParcel reads
 * fields strictly in constructor-argument order, because Java evaluates arguments left to right,
 * so the writer must emit them in exactly that order. Nullable values and optional lists carry a
 * leading int marker, and nested records are read by handing the same parcel to another type's
 * CREATOR, which advances the shared read position.
 */
package parcel2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.capture.remote.UnclearGroupsResponse;
import in.dortavel.dortavel_vision.OcrData;
import in.dortavel.dortavel_vision.OcrImageMode;
import in.dortavel.dortavel_vision.OcrResultType;
import in.dortavel.dortavel_vision.data.OCRResult;
import in.dortavel.diagno.core.analytics.model.response.AnalyticsResponse;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.data.models.ConditionModel;
import in.dortavel.pdd.common.net.response.CaptureDataItem;
import in.dortavel.pdd.common.net.response.CommonCaptureData;
import in.dortavel.pdd.common.net.response.HelpInfo;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.OtherScreenData;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.net.response.RectResponse;
import in.dortavel.pdd.common.net.response.RectResponse2;
import in.dortavel.pdd.common.net.response.ScreenCaptureData;
import in.dortavel.pdd.common.remote.model.BoxControlData;
import in.dortavel.pdd.common.remote.model.BoxLedControlData;
import in.dortavel.pdd.common.remote.model.BoxMotorControlData;
import in.dortavel.pdd.common.remote.model.BoxReadData;
import in.dortavel.pdd.common.remote.model.CaptureData;
import in.dortavel.pdd.common.remote.model.Data;
import in.dortavel.pdd.common.remote.model.Defect;
import in.dortavel.pdd.common.remote.model.Group;
import in.dortavel.pdd.common.remote.model.HelpScreen;
import in.dortavel.pdd.common.remote.model.MlValidationMaxCount;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.dortavel.pdd.common.remote.model.PDDSocketConnectionConfig;
import in.dortavel.pdd.common.remote.model.PDDSocketConnectionUploadResponseConfig;
import in.dortavel.pdd.common.remote.model.PddConfig;
import in.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse;

import java.util.ArrayList;

/**
 * Both interface methods switch on the same classId, so a given instance always builds and
 * allocates the same type. The two switches must keep matching case numbers and types.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    // Selects which model type this shared creator builds.
    public final int classId;

    /**
     * The id is stored once and never changes. Any value other than 0 through 28, negatives
     * included, selects the default ConditionModel branch in both methods.
     */
    public ModelParcelCreator(int classId) {
        this.classId = classId;
    }

    /**
     * Each branch consumes the parcel from its current position and leaves it just past the
     * record. When a record is nested inside a list or another record, the caller carries on
     * reading from there. A mismatch with the writer shifts every later read, and the result is
     * garbage values or an exception rather than a clean failure.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                // Every branch repeats this check, so a null parcel is rejected with an exception
                // before any read. newArray has no such check because it takes no parcel.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first and last arguments are optional nested records. A marker int of 0
                // yields null and reads nothing more. Any other marker is followed by the nested
                // record, which the other type's CREATOR reads from the same parcel. The two
                // strings sit between them in write order.
                return new CaptureDataItem(parcel.readInt() == 0 ? null : RectResponse2.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The leading RectResponse has no presence marker and is always read. The writer
                // must therefore always emit one, or every later field is misaligned. Only the
                // trailing BoxControlData is optional.
                return new CommonCaptureData(RectResponse.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new HelpInfo(parcel.readInt());
            case 3: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Optional boxed values follow a two-int pattern. For example, the ints 1 then a
                // float 0.5 give 0.5, while a single 0 gives null and consumes nothing else.
                Float floatValue = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Integer firstOptionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Plain booleans are stored as ints, and any nonzero value reads as true. So 2 and
                // 1 both give true, and only 0 gives false.
                boolean firstFlag = parcel.readInt() != 0;
                int firstInt = parcel.readInt();
                double firstDouble = parcel.readDouble();
                int secondInt = parcel.readInt();
                Integer secondOptionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                int thirdInt = parcel.readInt();
                double secondDouble = parcel.readDouble();
                String text = parcel.readString();
                double thirdDouble = parcel.readDouble();
                Integer thirdOptionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // A required list is written as a bare count followed by that many elements, with
                // no presence marker, so it is never null here. A count of 0 gives an empty list.
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                int parcelableCount = parcel.readInt();
                ArrayList parcelables = new ArrayList(parcelableCount);
                // The loop stops when the index equals the count, which after the constructor
                // check above is always non-negative.
                for (int i = 0; i != parcelableCount; i++) {
                    // readParcelable reads the element's own type information and resolves its
                    // creator through MirrorConfig's class loader. Elements of this list can
                    // therefore be any Parcelable type that loader can see, not one fixed type.
                    parcelables.add(parcel.readParcelable(MirrorConfig.class.getClassLoader()));
                }
                ArrayList otherScreens = null;
                // An optional list adds a presence int before the count. For example, 0 gives null
                // and reads no count. The sequence 1, 2, then two OtherScreenData records gives a
                // list of size two.
                if (parcel.readInt() != 0) {
                    int otherScreenCount = parcel.readInt();
                    otherScreens = new ArrayList(otherScreenCount);
                    for (int i = 0; i != otherScreenCount; i++) {
                        otherScreens.add(OtherScreenData.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList helpInfos = null;
                if (parcel.readInt() != 0) {
                    int helpInfoCount = parcel.readInt();
                    helpInfos = new ArrayList(helpInfoCount);
                    for (int i = 0; i != helpInfoCount; i++) {
                        helpInfos.add(HelpInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList helpScreens = null;
                if (parcel.readInt() != 0) {
                    int helpScreenCount = parcel.readInt();
                    helpScreens = new ArrayList(helpScreenCount);
                    for (int i = 0; i != helpScreenCount; i++) {
                        helpScreens.add(HelpScreen.CREATOR.createFromParcel(parcel));
                    }
                }
                // This Data list is required. It has a bare count and no presence marker, unlike
                // the optional lists just above.
                int dataCount = parcel.readInt();
                ArrayList dataList = new ArrayList(dataCount);
                for (int i = 0; i != dataCount; i++) {
                    dataList.add(Data.CREATOR.createFromParcel(parcel));
                }
                // The flag sits between two list groups in the wire order, so it must be read
                // exactly here.
                boolean secondFlag = parcel.readInt() != 0;
                ArrayList extraHelpScreens = null;
                if (parcel.readInt() != 0) {
                    int extraHelpScreenCount = parcel.readInt();
                    extraHelpScreens = new ArrayList(extraHelpScreenCount);
                    for (int i = 0; i != extraHelpScreenCount; i++) {
                        extraHelpScreens.add(HelpScreen.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList captureItems = null;
                if (parcel.readInt() != 0) {
                    int captureItemCount = parcel.readInt();
                    captureItems = new ArrayList(captureItemCount);
                    for (int i = 0; i != captureItemCount; i++) {
                        captureItems.add(CaptureDataItem.CREATOR.createFromParcel(parcel));
                    }
                }
                boolean thirdFlag = parcel.readInt() != 0;
                ArrayList mlValidationCounts = null;
                if (parcel.readInt() != 0) {
                    int mlValidationCount = parcel.readInt();
                    mlValidationCounts = new ArrayList(mlValidationCount);
                    for (int i = 0; i != mlValidationCount; i++) {
                        mlValidationCounts.add(MlValidationMaxCount.CREATOR.createFromParcel(parcel));
                    }
                }
                // Three optional BoxControlData records are read last. Each has its own marker, in
                // argument order, after every earlier field has been consumed.
                return new MirrorConfig(floatValue, firstOptionalInt, firstFlag, firstInt, firstDouble, secondInt, secondOptionalInt, thirdInt, secondDouble, text, thirdDouble, thirdOptionalInt, parcelables, otherScreens, helpInfos, helpScreens, dataList, secondFlag, extraHelpScreens, captureItems, thirdFlag, mlValidationCounts, parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The text and the first optional list come before the optional int. A writer that
                // puts the int first would have its marker read as the list's presence flag.
                String text = parcel.readString();
                ArrayList helpInfos = null;
                if (parcel.readInt() != 0) {
                    int helpInfoCount = parcel.readInt();
                    helpInfos = new ArrayList(helpInfoCount);
                    for (int i = 0; i != helpInfoCount; i++) {
                        helpInfos.add(HelpInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                // For example, the ints 1 then 7 give 7. A single 0 gives null.
                Integer optionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList captures = null;
                if (parcel.readInt() != 0) {
                    int captureCount = parcel.readInt();
                    captures = new ArrayList(captureCount);
                    for (int i = 0; i != captureCount; i++) {
                        captures.add(CommonCaptureData.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList helpScreens = null;
                if (parcel.readInt() != 0) {
                    int helpScreenCount = parcel.readInt();
                    helpScreens = new ArrayList(helpScreenCount);
                    for (int i = 0; i != helpScreenCount; i++) {
                        helpScreens.add(HelpScreen.CREATOR.createFromParcel(parcel));
                    }
                }
                return new OtherScreenData(text, helpInfos, optionalInt, captures, helpScreens, parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            }
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested MirrorConfig, when its marker is nonzero, is read in full by case 3's
                // layout. It sits before the second string. createStringArrayList reads its own
                // length prefix, and a negative length gives null.
                return new PDDConfig(parcel.readString(), parcel.readInt() == 0 ? null : MirrorConfig.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.createStringArrayList());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four required doubles with no markers, so this record always consumes exactly
                // four doubles.
                return new RectResponse(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each of the four doubles is independently optional. For example, the sequence 1,
                // 3.0, 0, 1, 4.0, 0 gives 3.0, null, 4.0 and null.
                return new RectResponse2(parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The single int is the third field, between two strings. The layout matches case
                // 1 without its leading RectResponse.
                return new ScreenCaptureData(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four booleans come first, then two enum names. valueOf throws
                // IllegalArgumentException for an unknown name and NullPointerException if the
                // string read is null.
                return new OcrData(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, OcrResultType.valueOf(parcel.readString()), OcrImageMode.valueOf(parcel.readString()), parcel.readString(), parcel.readInt());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // All three fields are optional. The nested motor and LED records use the layouts
                // of cases 12 and 11.
                return new BoxControlData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : BoxMotorControlData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BoxLedControlData.CREATOR.createFromParcel(parcel));
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five independent optional ints, each preceded by its own presence marker. A
                // fully populated record therefore takes ten ints.
                return new BoxLedControlData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This single optional int takes one int when absent and two when present.
                return new BoxMotorControlData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new BoxReadData(parcel.readString(), parcel.readString(), parcel.readString());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Like case 1, the RectResponse here is mandatory. Two consecutive ints follow the
                // two strings, and only the trailing BoxControlData is optional.
                return new CaptureData(RectResponse.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Six required fields with the int in third position. Case 3's Data list, case 18
                // and case 23 all read their elements with this layout.
                return new Data(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings around one int, with no optional fields, so the layout is fixed.
                return new Defect(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two ints and a double precede the first required list of CaptureData records,
                // which are read with case 14's layout.
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                double doubleValue = parcel.readDouble();
                int captureCount = parcel.readInt();
                ArrayList captures = new ArrayList(captureCount);
                for (int i = 0; i != captureCount; i++) {
                    captures.add(CaptureData.CREATOR.createFromParcel(parcel));
                }
                // This int is read between the two required lists and must not be confused with
                // the second list's count that follows it.
                int thirdInt = parcel.readInt();
                int helpScreenCount = parcel.readInt();
                ArrayList helpScreens = new ArrayList(helpScreenCount);
                for (int i = 0; i != helpScreenCount; i++) {
                    helpScreens.add(HelpScreen.CREATOR.createFromParcel(parcel));
                }
                // The remaining scalars are read left to right in argument order: a boolean, an
                // int, mixed strings and doubles, and an optional int. Two optional BoxControlData
                // records close the record.
                return new Group(firstInt, secondInt, doubleValue, captures, thirdInt, helpScreens, parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readInt(), parcel.readDouble(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            }
            case 18: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The required list comes first and the int is read after it, so the int's
                // position depends on the full size of every Data element.
                int dataCount = parcel.readInt();
                ArrayList dataList = new ArrayList(dataCount);
                for (int i = 0; i != dataCount; i++) {
                    dataList.add(Data.CREATOR.createFromParcel(parcel));
                }
                return new HelpScreen(dataList, parcel.readInt());
            }
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string followed by an int, both always present.
                return new MlValidationMaxCount(parcel.readString(), parcel.readInt());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The boolean comes first, then a nested PddConfig with no presence marker, read
                // with case 23's layout, then the string and the string list.
                return new PDDConfigV2(parcel.readInt() != 0, PddConfig.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.createStringArrayList());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings, both read with readString, so either may be null if written as
                // null.
                return new PDDSocketConnectionConfig(parcel.readString(), parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Holds a single string.
                return new PDDSocketConnectionUploadResponseConfig(parcel.readString());
            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Group list is required and its elements use case 17's layout. Each one can
                // itself contain nested lists, so the reader position after this loop depends on
                // all of them.
                int groupCount = parcel.readInt();
                ArrayList groups = new ArrayList(groupCount);
                for (int i = 0; i != groupCount; i++) {
                    groups.add(Group.CREATOR.createFromParcel(parcel));
                }
                // The flag separates the Group list from the Data list, and both lists use bare
                // counts with no presence markers.
                boolean flag = parcel.readInt() != 0;
                int dataCount = parcel.readInt();
                ArrayList dataList = new ArrayList(dataCount);
                for (int i = 0; i != dataCount; i++) {
                    dataList.add(Data.CREATOR.createFromParcel(parcel));
                }
                // The optional float uses the marker pattern, while the following int is always
                // present. Two optional BoxControlData records end the record.
                return new PddConfig(groups, flag, dataList, parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt(), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel));
            }
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings, read in the order the constructor takes them.
                return new SecondaryAppStatusResponse(parcel.readString(), parcel.readString());
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings, then an optional int that takes one int when absent and two when
                // present.
                return new AnalyticsResponse(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The only field is a string list. A negative length prefix on the wire makes it
                // null.
                return new UnclearGroupsResponse(parcel.createStringArrayList());
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five consecutive strings, with no markers or counts between them.
                return new OCRResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Required booleans use one int each. The final optional Boolean uses two: 0 gives
                // null, while 1 followed by 0 gives false and 1 followed by 5 gives true. The
                // string list sits in the middle and carries its own length prefix.
                return new ExchangeSetup(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            default:
                // This branch serves every id not matched above. It reads a string, then an
                // optional Boolean with the same two-int encoding as case 28, then an optional
                // int.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ConditionModel(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }
    }

    /**
     * Returns an array of the type that createFromParcel builds for the same id. Each slot starts
     * as null and the requested size is used as is.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The case numbers and types mirror the switch in createFromParcel one for one. Adding a
        // type requires the same id in both switches.
        switch (this.classId) {
            case 0:
                return new CaptureDataItem[size];
            case 1:
                return new CommonCaptureData[size];
            case 2:
                return new HelpInfo[size];
            case 3:
                return new MirrorConfig[size];
            case 4:
                return new OtherScreenData[size];
            case 5:
                return new PDDConfig[size];
            case 6:
                return new RectResponse[size];
            case 7:
                return new RectResponse2[size];
            case 8:
                return new ScreenCaptureData[size];
            case 9:
                return new OcrData[size];
            case 10:
                return new BoxControlData[size];
            case 11:
                return new BoxLedControlData[size];
            case 12:
                return new BoxMotorControlData[size];
            case 13:
                return new BoxReadData[size];
            case 14:
                return new CaptureData[size];
            case 15:
                return new Data[size];
            case 16:
                return new Defect[size];
            case 17:
                return new Group[size];
            case 18:
                return new HelpScreen[size];
            case 19:
                return new MlValidationMaxCount[size];
            case 20:
                return new PDDConfigV2[size];
            case 21:
                return new PDDSocketConnectionConfig[size];
            case 22:
                return new PDDSocketConnectionUploadResponseConfig[size];
            case 23:
                return new PddConfig[size];
            case 24:
                return new SecondaryAppStatusResponse[size];
            case 25:
                return new AnalyticsResponse[size];
            case 26:
                return new UnclearGroupsResponse[size];
            case 27:
                return new OCRResult[size];
            case 28:
                return new ExchangeSetup[size];
            // Unmatched ids allocate ConditionModel arrays, matching createFromParcel's default
            // branch.
            default:
                return new ConditionModel[size];
        }
    }
}
