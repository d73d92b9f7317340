/*
 * Rebuilds about thirty kinds of value objects from an Android Parcel, picking which kind by the
 * integer fixed when the creator is built. createFromParcel reads fields positionally, in exactly
 * the order the matching writer produced them. A nullable value is preceded by an int marker where
 * 0 means null, and each list or map is preceded by a count. Nested objects and list elements are
 * handed to the CREATOR constants of their own types, with list elements going through
 * ParcelListHelper.addFromParcel. Cases 21 and 22 instead use SafeParcelReader's tagged-field
 * format, and newArray uses the same integer to allocate an array of the matching element type.
 */
package parcel.creators;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import coil.memory.MemoryCache;

import com.google.android.gms.clearcut.ClearcutParcels;
import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

import in.dortavel.diagno.core.data.models.Jsel;
import in.dortavel.diagno.core.data.models.SoakBatteryFailReason;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.request.SplitResult;
import in.dortavel.diagno.core.request.SplitSaveSessionRequest;
import in.dortavel.diagno.core.request.SplitSaveSessionRequestSecure;
import in.dortavel.diagno.core.request.SplitTestRequest;
import in.dortavel.diagno.core.request.ValidateAgentReq;
import in.dortavel.diagno.core.responses.BaseResponse;
import in.dortavel.diagno.core.responses.ConditionResponse;
import in.dortavel.diagno.core.responses.DiagnoResponse;
import in.dortavel.diagno.core.responses.ExtraData;
import in.dortavel.diagno.core.responses.GroupItem;
import in.dortavel.diagno.core.responses.PddConfig;
import in.dortavel.diagno.core.responses.TestItem;
import in.dortavel.diagno.core.responses.register.DeviceRegisterResponse;
import in.dortavel.diagno.core.responses.register.Dt;
import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.integration.model.S3ImageUploadResponse;
import in.dortavel.diagno.integration.model.SplitInitSessionResponse;
import in.dortavel.diagno.integration.model.VersionParser;
import in.dortavel.diagno.ui.base.models.ActionConfigModel;
import in.dortavel.diagno.ui.base.models.ActionModel;
import in.dortavel.diagno.ui.base.models.DiagnoImagesModel;
import in.dortavel.diagno.ui.base.models.EventConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.ExtraThemeDataModel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Both interface methods dispatch on the same integer. For a given instance, the object returned
 * by createFromParcel and the array returned by newArray are chosen by the same switch value.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both methods and never changes after construction. Any value outside 0
     * to 28, negatives included, reaches the default branch and decodes ExtraThemeDataModel.
     */
    public final int type;

    /**
     * No range check is done here, so an unexpected number only shows up later as the default
     * decoding.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads from the parcel's current data position and leaves the position just past the decoded
     * object, so a caller can read further values after it. Any read that differs from the
     * writer's order or count shifts every later read and yields wrong values or an exception.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // Throws if the parcel is null, before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                // Example: the ints 1 then the long 42 give Long 42. A marker of 0 gives null and
                // the long is not read at all, so nothing more is consumed.
                Long firstLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Long secondLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                AbstractMap<String, Integer> counts;
                // The map carries its own presence marker, then a count, then that many string key
                // and int value pairs. LinkedHashMap keeps the written order. A repeated key keeps
                // the last value, so the map can end up smaller than the count.
                if (parcel.readInt() == 0) {
                    counts = null;
                } else {
                    // A negative count makes the LinkedHashMap constructor throw
                    // IllegalArgumentException before any entry is read.
                    int count = parcel.readInt();
                    counts = new LinkedHashMap<>(count);
                    for (int index = 0; index != count; index++) {
                        // Inside put the key is read before the value because Java evaluates
                        // arguments left to right, which matches the pair order.
                        counts.put(parcel.readString(), parcel.readInt());
                    }
                }
                return new SplitResult(firstText, secondText, thirdText, fourthText, firstLong, secondLong, counts);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                // Unlike the optional lists elsewhere, this list has no presence marker, so the
                // result is never null; a count of 0 gives an empty list.
                int count = parcel.readInt();
                ArrayList<SplitResult> results = new ArrayList<>(count);
                // The loop body is empty because the helper both adds the element and supplies the
                // next index. The loop ends only when that index equals count exactly.
                for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(SplitResult.CREATOR, parcel, results, index, 1)) {
                }
                return new SplitSaveSessionRequest(firstText, results);
            }
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SplitSaveSessionRequestSecure(parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SplitTestRequest(parcel.readString(), parcel.readInt());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ValidateAgentReq(parcel.readString(), parcel.readString());
            case 5: {
                // This case skips the parcel null check. It requires the key to be present:
                // checkNotNull throws if readString returned null.
                String key = parcel.readString();
                Intrinsics.checkNotNull(key);
                int count = parcel.readInt();
                Map<String, String> extras = new LinkedHashMap<>(count);
                int index = 0;
                // Uses < rather than !=, though a negative count has already failed in the
                // LinkedHashMap constructor. A count of 0 yields an empty extras map.
                while (index < count) {
                    String mapKey = parcel.readString();
                    // Both the entry key and the entry value must be non-null, or decoding stops
                    // with an exception partway through the map.
                    Intrinsics.checkNotNull(mapKey);
                    String mapValue = parcel.readString();
                    Intrinsics.checkNotNull(mapValue);
                    extras.put(mapKey, mapValue);
                    index++;
                }
                return new MemoryCache.Key(key, extras);
            }
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to move the position past it; its value is ignored and the
                // result has no parcel data.
                parcel.readInt();
                return new BaseResponse();
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Constructor arguments are evaluated left to right, so the read order is string,
                // optional boolean, optional int. The boolean is a marker plus an int where
                // nonzero means true; for example, 1 then 0 gives FALSE, and 0 alone gives null.
                return new ConditionResponse(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two optional ints come first, then two optional lists, each list with its own
                // marker followed by its count.
                Integer firstInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList<TestItem> tests = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    tests = new ArrayList<>(count);
                    // TestItem elements may themselves contain a nested ExtraData, which is read
                    // by ExtraData.CREATOR inside the helper's element decoding.
                    for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(TestItem.CREATOR, parcel, tests, index, 1)) {
                    }
                }
                ArrayList<GroupItem> groups = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    groups = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(GroupItem.CREATOR, parcel, groups, index, 1)) {
                    }
                }
                return new DiagnoResponse(firstInt, secondInt, tests, groups);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Every local below is read in declaration order, and that order is the wire
                // layout. Adding, removing or reordering one field needs the same change in the
                // writer, or all following fields decode shifted.
                Double firstDouble = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Integer firstInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer thirdInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer fourthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Nullable booleans take two ints: a marker, then the value, where any nonzero
                // value means true.
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Integer fifthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String firstText = parcel.readString();
                // Floats and doubles use the same marker convention as the ints, followed by
                // readFloat or readDouble.
                Float firstFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Integer sixthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer seventhInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Long firstLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                String secondText = parcel.readString();
                Integer eighthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList<PrinoLiaData> prinoLiaData;
                if (parcel.readInt() == 0) {
                    prinoLiaData = null;
                } else {
                    int count = parcel.readInt();
                    prinoLiaData = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(PrinoLiaData.CREATOR, parcel, prinoLiaData, index, 1)) {
                    }
                }
                // createStringArrayList reads its own length prefix and returns null for a
                // negative length, so no separate marker is read here, unlike the typed lists
                // around it.
                ArrayList<String> firstStrings = parcel.createStringArrayList();
                ArrayList<Long> longs;
                // Primitive longs are read inline rather than through the helper, one readLong per
                // element after the count.
                if (parcel.readInt() == 0) {
                    longs = null;
                } else {
                    int count = parcel.readInt();
                    longs = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        longs.add(Long.valueOf(parcel.readLong()));
                    }
                }
                Long secondLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Float secondFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Integer ninthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer tenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer eleventhInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Float thirdFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Float fourthFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                ArrayList<String> secondStrings = parcel.createStringArrayList();
                ArrayList<String> thirdStrings = parcel.createStringArrayList();
                Long thirdLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // The nested PddConfig is decoded by its CREATOR only when the marker is nonzero.
                // That CREATOR consumes all of PddConfig's fields, including its own optional
                // Jsel, before reading resumes here.
                PddConfig pddConfig = (PddConfig) (parcel.readInt() == 0 ? null : PddConfig.CREATOR.createFromParcel(parcel));
                String fifthText = parcel.readString();
                String sixthText = parcel.readString();
                String seventhText = parcel.readString();
                String eighthText = parcel.readString();
                String ninthText = parcel.readString();
                String tenthText = parcel.readString();
                String eleventhText = parcel.readString();
                String twelfthText = parcel.readString();
                String thirteenthText = parcel.readString();
                Integer twelfthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer thirteenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer fourteenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean thirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // This flag alone has no presence marker and can never be null. A single int is
                // read, and any nonzero value means true.
                boolean fourthFlag = parcel.readInt() != 0;
                Integer fifteenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer sixteenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList<SoakBatteryFailReason> soakBatteryFailReasons;
                if (parcel.readInt() == 0) {
                    soakBatteryFailReasons = null;
                } else {
                    int count = parcel.readInt();
                    soakBatteryFailReasons = new ArrayList<>(count);
                    // Same element loop as the other typed lists. The reads that follow start only
                    // after the last SoakBatteryFailReason has been fully consumed.
                    for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(SoakBatteryFailReason.CREATOR, parcel, soakBatteryFailReasons, index, 1)) {
                    }
                }
                Integer seventeenthInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Long fourthLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Boolean fifthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean sixthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean seventhFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean eighthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean ninthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // Argument order here must match ExtraData's constructor parameters. The read
                // order above is fixed by the locals, so swapping two arguments of the same type
                // would go unnoticed by the compiler.
                return new ExtraData(firstDouble, firstInt, secondInt, thirdInt, fourthInt, firstFlag, fifthInt, firstText, firstFloat, sixthInt,
                        seventhInt, firstLong, secondText, eighthInt, prinoLiaData, firstStrings, longs, secondLong, secondFlag, secondFloat, ninthInt, tenthInt, eleventhInt,
                        thirdFloat, fourthFloat, thirdText, fourthText, secondStrings, thirdStrings, thirdLong, pddConfig, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, twelfthInt,
                        thirteenthInt, fourteenthInt, thirdFlag, fourthFlag, fifteenthInt, sixteenthInt, soakBatteryFailReasons, seventeenthInt, fourthLong, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads an int, an int taken as a boolean, then a string, in that order.
                return new GroupItem(parcel.readInt(), parcel.readInt() != 0, parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four strings come before the optional Jsel, which is decoded by its own CREATOR
                // only when its marker is nonzero.
                return new PddConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Jsel) (parcel.readInt() == 0 ? null : Jsel.CREATOR.createFromParcel(parcel)));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This single expression mixes optional ints and longs, strings and a nested
                // ExtraData. Left-to-right evaluation makes the argument order the exact wire
                // order.
                return new TestItem(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), (ExtraData) (parcel.readInt() == 0 ? null : ExtraData.CREATOR.createFromParcel(parcel)), parcel.readString());
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String firstText = parcel.readString();
                Integer firstInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String secondText = parcel.readString();
                // The optional Dt list sits between the second string and a trailing optional
                // boolean. That boolean is read inside the constructor call only after the whole
                // list is done.
                ArrayList<Dt> dtItems;
                if (parcel.readInt() == 0) {
                    dtItems = null;
                } else {
                    int count = parcel.readInt();
                    dtItems = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ParcelListHelper.addFromParcel(Dt.CREATOR, parcel, dtItems, index, 1)) {
                    }
                }
                return new DeviceRegisterResponse(firstFlag, firstText, firstInt, secondInt, secondText, dtItems, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Alternates string and optional int three times, then a string and a plain int
                // with no marker.
                return new Dt(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Looks up the enum constant by the written name. A name with no matching constant
                // throws IllegalArgumentException, and a null name throws NullPointerException.
                return EventTypes.valueOf(parcel.readString());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four strings, then a plain int, then an int taken as a boolean; neither of the
                // last two is nullable.
                return new PermissionItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new S3ImageUploadResponse(parcel.readInt(), parcel.readString());
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // An optional int, two strings and two optional longs, read in argument order.
                return new SplitInitSessionResponse(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The only field is an optional int, so an absent value gives a VersionParser
                // built with null.
                return new VersionParser(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This is the core.viewmodels EventUIModel from the import, not the ui.base.models
                // class of the same simple name decoded in case 28.
                return new EventUIModel(parcel.readString());
            case 21: {
                // Reads the object header and returns the absolute position where this object's
                // data ends. The loop then consumes tagged fields until that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults stand for absent fields: false for the flag and 0 for both longs, since
                // the tagged format lets a writer omit fields.
                boolean flag = false;
                long thirdFieldValue = 0;
                long secondFieldValue = 0;
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header holding its id and size. The id picks the
                    // reader, and the size lets skipUnknownField jump over fields it does not
                    // know.
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    // Fields may come in any order. A repeated id overwrites the earlier value, so
                    // the last occurrence wins.
                    if (fieldId == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        secondFieldValue = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdFieldValue = SafeParcelReader.readLong(parcel, header);
                    }
                }
                // Throws if the loop stopped anywhere other than exactly at the end position, for
                // example when a field's size overran the object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes field 3's value before field 2's, so the two longs are
                // passed in the opposite order to their ids.
                return new zzc(flag, thirdFieldValue, secondFieldValue);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The flag defaults to true when field 8 is absent, unlike case 21, where the flag
                // defaults to false. Every array stays null unless its field appears.
                boolean flag = true;
                ExperimentTokens[] experimentTokens = null;
                zzr nestedParcelable = null;
                byte[] bytes = null;
                int[] firstInts = null;
                String[] strings = null;
                int[] secondInts = null;
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Field id 1 has no case, so like any unknown id it is skipped.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // The nested zzr is read through its CREATOR, bounded by the size in
                            // this field's header.
                            nestedParcelable = SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            firstInts = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 5:
                            strings = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        case 6:
                            secondInts = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 7:
                            byteArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 8:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            // Builds an ExperimentTokens array by running its CREATOR for each
                            // element.
                            experimentTokens = SafeParcelReader.createTypedArray(parcel, header, ExperimentTokens.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Same end-of-object check as case 21, run after all fields have been read or
                // skipped.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments pass the decoded fields in a fixed order. The flag comes second to
                // last and the ExperimentTokens array last, whatever order the fields had in the
                // parcel.
                return ClearcutParcels.newLogEvent(nestedParcelable, bytes, firstInts, strings, secondInts, byteArrays, flag, experimentTokens);
            }
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string, an optional boolean, then an optional ActionModel decoded through its
                // CREATOR, which is case 24's layout if that CREATOR is built with type 24.
                return new ActionConfigModel(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), (ActionModel) (parcel.readInt() == 0 ? null : ActionModel.CREATOR.createFromParcel(parcel)));
            case 24: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                HashMap<String, Object> values = null;
                // The values map is optional: a marker, then a count, then string keys each
                // followed by a value written with Parcel's generic value format.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    values = new HashMap<>(count);
                    int index = 0;
                    while (index != count) {
                        // The index is increased before the put, but the loop still runs exactly
                        // count times. A negative count throws in the HashMap constructor first.
                        index++;
                        // readValue needs a class loader to rebuild any Parcelable or Serializable
                        // values. HashMap does not keep the written order, and a repeated key
                        // keeps the last value.
                        values.put(parcel.readString(), parcel.readValue(ActionModel.class.getClassLoader()));
                    }
                }
                return new ActionModel(firstText, values);
            }
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five strings, read in argument order, with no markers.
                return new DiagnoImagesModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings, then three optional nested objects, each behind its own marker. The
                // two ActionConfigModel reads are separate and are not shared.
                return new EventConfigModel(parcel.readString(), parcel.readString(), (ActionModel) (parcel.readInt() == 0 ? null : ActionModel.CREATOR.createFromParcel(parcel)), (ActionConfigModel) (parcel.readInt() == 0 ? null : ActionConfigModel.CREATOR.createFromParcel(parcel)), (ActionConfigModel) (parcel.readInt() == 0 ? null : ActionConfigModel.CREATOR.createFromParcel(parcel)));
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A plain int, a string, an optional EventConfigModel, then a trailing string read
                // only after the nested object is fully consumed.
                return new EventUIItemModel(parcel.readInt(), parcel.readString(), (EventConfigModel) (parcel.readInt() == 0 ? null : EventConfigModel.CREATOR.createFromParcel(parcel)), parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The fully qualified name is needed because the simple name EventUIModel is bound
                // by the import to the core.viewmodels class used in case 20.
                return new in.dortavel.diagno.ui.base.models.EventUIModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), (EventConfigModel) (parcel.readInt() == 0 ? null : EventConfigModel.CREATOR.createFromParcel(parcel)));
            default:
                // Reached by type 29 and by every other unlisted value, including negatives.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ExtraThemeDataModel(parcel.readString(), parcel.readString());
        }
    }

    /**
     * Allocates an array of the given length whose element type follows the same type number. A
     * negative length throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SplitResult[i];
            case 1:
                return new SplitSaveSessionRequest[i];
            case 2:
                return new SplitSaveSessionRequestSecure[i];
            case 3:
                return new SplitTestRequest[i];
            case 4:
                return new ValidateAgentReq[i];
            case 5:
                return new MemoryCache.Key[i];
            case 6:
                return new BaseResponse[i];
            case 7:
                return new ConditionResponse[i];
            case 8:
                return new DiagnoResponse[i];
            case 9:
                return new ExtraData[i];
            case 10:
                return new GroupItem[i];
            case 11:
                return new PddConfig[i];
            case 12:
                return new TestItem[i];
            case 13:
                return new DeviceRegisterResponse[i];
            case 14:
                return new Dt[i];
            case 15:
                return new EventTypes[i];
            case 16:
                return new PermissionItem[i];
            case 17:
                return new S3ImageUploadResponse[i];
            case 18:
                return new SplitInitSessionResponse[i];
            case 19:
                return new VersionParser[i];
            case 20:
                return new EventUIModel[i];
            case 21:
                return new zzc[i];
            case 22:
                return new zze[i];
            case 23:
                return new ActionConfigModel[i];
            case 24:
                return new ActionModel[i];
            case 25:
                return new DiagnoImagesModel[i];
            case 26:
                return new EventConfigModel[i];
            case 27:
                return new EventUIItemModel[i];
            case 28:
                // Fully qualified for the same reason as in case 28, matching the ui.base.models
                // class that case decodes.
                return new in.dortavel.diagno.ui.base.models.EventUIModel[i];
            default:
                // Default matches the default of createFromParcel, so any unlisted type number
                // gets ExtraThemeDataModel in both methods.
                return new ExtraThemeDataModel[i];
        }
    }
}
