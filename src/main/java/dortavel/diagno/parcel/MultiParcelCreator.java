/*
 * Rebuilds many app and Play services objects from Parcels through one Parcelable.Creator whose
 * type value, fixed at construction, picks the class that both createFromParcel and newArray
 * produce. Cases 0 to 26 read fields by position. There, a nullable scalar or nested object is
 * preceded by an int flag where zero means null, and a list or map by a flag and then a count, so
 * the read order must match the writer exactly. Cases 27, 28 and the default use
 * SafeParcelReader's header format, where each field carries its own id and size, so field order
 * is free and unknown ids are skipped.
 */
package dortavel.diagno.parcel;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.zzi;

import in.dortavel.diagno.cam.net.S3ImageUploadResponse;
import in.dortavel.diagno.core.responses.DiagnoResponse;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.data.RetestAllData;
import in.dortavel.diagno.diagno.data.SplitRestoreSession;
import in.dortavel.diagno.diagno.deviceinfo.CdpSensorInfo;
import in.dortavel.diagno.diagno.deviceinfo.DeviceInfo;
import in.dortavel.diagno.rest.jarvisapi.response.BoxSetup;
import in.dortavel.diagno.rest.jarvisapi.response.BoxTestsConfigResponse;
import in.dortavel.diagno.rest.jarvisapi.response.CamConfig;
import in.dortavel.diagno.rest.jarvisapi.response.CameraSetting;
import in.dortavel.diagno.rest.jarvisapi.response.CommonResponse;
import in.dortavel.diagno.rest.jarvisapi.response.DragScreen;
import in.dortavel.diagno.rest.jarvisapi.response.FCheckConfigResponse;
import in.dortavel.diagno.rest.jarvisapi.response.GenerateImgUrlResponse;
import in.dortavel.diagno.rest.jarvisapi.response.Light;
import in.dortavel.diagno.rest.jarvisapi.response.OrientationConfig;
import in.dortavel.diagno.rest.jarvisapi.response.PhotoConfig;
import in.dortavel.diagno.rest.jarvisapi.response.RectInfo;
import in.dortavel.diagno.rest.jarvisapi.response.Speaker;
import in.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse;
import in.dortavel.diagno.rest.jarvisapi.response.SwipeScreen;
import in.dortavel.diagno.rest.jarvisapi.response.TestConfig;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.theme.drawabletoolbox.DrawableProperties;
import in.dortavel.license.DynamicPublicKeyRequest;
import in.dortavel.license.LicenseUserAuthRequest;
import in.dortavel.license.LicenseUserRequest;
import in.dortavel.license.utils.LicenseGekEncryptedRequest;
import in.dortavel.license.utils.LicenseGekIpRequest;
import in.dortavel.license.utils.LicenseGekIpRequestOrigin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; being final, one instance always
     * yields the same class, which keeps its arrays and objects in step.
     */
    public final int type;

    /**
     * Accepts any int without checking; values 0 to 28 pick a named class, and every other value,
     * negatives included, falls to the default branch that builds a zzi.
     */
    public MultiParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads from the parcel's current dataPosition and leaves it just past the object, so a caller
     * reading a sequence or a nested object goes on from the right place.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // Throws if parcel is null; the string only names the parameter in the error
                // message.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The plain int comes first, before the list's presence flag, so a writer must
                // emit it in that order.
                int configValue = parcel.readInt();
                ArrayList<PhotoConfig> photoConfigs = null;
                // A zero flag leaves the list null, while a nonzero flag with a count of 0 gives
                // an empty list, so null and empty survive the round trip as different values.
                if (parcel.readInt() != 0) {
                    // The count is also the initial capacity; a negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    int photoConfigCount = parcel.readInt();
                    photoConfigs = new ArrayList<>(photoConfigCount);
                    // the helper appends one item read from the parcel and returns the next index
                    for (int i = 0; i != photoConfigCount; i = ParcelListHelper.addFromParcel(PhotoConfig.CREATOR, parcel, photoConfigs, i, 1)) {}
                }
                return new CamConfig(configValue, photoConfigs);
            }
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the reads happen in parameter order:
                // flag and Integer, flag and Integer, String, flag and Integer, String. For
                // example, ints 1, 5, 0 give 5, then null, and then the string is read next.
                return new CameraSetting(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same flag pattern: a String, an optional Integer, then a String.
                return new CommonResponse(parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five optional Integers, so an all-null object takes five ints of 0 and a fully
                // set one takes ten ints.
                return new DragScreen(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested BoxTestsConfigResponse is read in place by its own CREATOR right
                // after its nonzero flag, so its fields sit between this object's flag and
                // whatever follows.
                return new FCheckConfigResponse(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readString(), parcel.readString(),
                        (BoxTestsConfigResponse) (parcel.readInt() != 0
                        ? BoxTestsConfigResponse.CREATOR.createFromParcel(parcel) : null));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings read directly with no flag; readString itself can return null.
                return new GenerateImgUrlResponse(parcel.readString(), parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The middle value is read with readDouble, so the writer must use writeDouble for
                // it after the flag, not writeInt.
                return new Light(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 7: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same shape as case 0, with CamConfig elements read by CamConfig's CREATOR.
                int orientationValue = parcel.readInt();
                ArrayList<CamConfig> camConfigs = null;
                if (parcel.readInt() != 0) {
                    int camConfigCount = parcel.readInt();
                    camConfigs = new ArrayList<>(camConfigCount);
                    for (int i = 0; i != camConfigCount; i = ParcelListHelper.addFromParcel(CamConfig.CREATOR, parcel, camConfigs, i, 1)) {}
                }
                return new OrientationConfig(orientationValue, camConfigs);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int photoValue = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                // Each nested object has its own flag, so the flag for CameraSetting comes only
                // after the whole RectInfo body when RectInfo is present.
                RectInfo rectInfo = (RectInfo) (parcel.readInt() != 0 ? RectInfo.CREATOR.createFromParcel(parcel) : null);
                CameraSetting cameraSetting = (CameraSetting) (parcel.readInt() != 0 ? CameraSetting.CREATOR.createFromParcel(parcel) : null);
                ArrayList<Light> lights = null;
                // Light elements use the case 6 layout, so each element takes between three and
                // six values.
                if (parcel.readInt() != 0) {
                    int lightCount = parcel.readInt();
                    lights = new ArrayList<>(lightCount);
                    for (int i = 0; i != lightCount; i = ParcelListHelper.addFromParcel(Light.CREATOR, parcel, lights, i, 1)) {}
                }
                return new PhotoConfig(photoValue, firstText, secondText, thirdText, rectInfo, cameraSetting, lights);
            }
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four optional Floats, each a flag int followed by readFloat only when the flag
                // is nonzero.
                return new RectInfo(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                        parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                        parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                        parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three optional Integers in the same flag pattern as DragScreen.
                return new Speaker(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The optional Integer is read before the five strings, so a writer must put its
                // flag first.
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                String fifthText = parcel.readString();
                // The Long is read with readLong after a nonzero flag; a zero flag leaves it null.
                Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // Built as a LinkedHashMap so iteration keeps parcel order; a repeated key
                // replaces the earlier value, so the map can end up smaller than entryCount. The
                // key is read before its int value because put's arguments are evaluated left to
                // right.
                AbstractMap<String, Integer> valuesByKey = null;
                if (parcel.readInt() != 0) {
                    int entryCount = parcel.readInt();
                    valuesByKey = new LinkedHashMap<>(entryCount);
                    for (int i = 0; i != entryCount; i++) {
                        valuesByKey.put(parcel.readString(), parcel.readInt());
                    }
                }
                return new SplitRestoreSessionResponse(number, firstText, secondText, thirdText, fourthText, fifthText, longValue, valuesByKey);
            }
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One optional Integer: a single 0 int for null, or a flag and the value.
                return new SwipeScreen(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This is the deepest nesting shown: TestConfig holds OrientationConfig (case 7),
                // which holds CamConfig (case 0), which holds PhotoConfig (case 8), which holds
                // RectInfo, CameraSetting and Light. All of their flags and counts are read
                // depth-first from the same parcel.
                String text = parcel.readString();
                BoxSetup boxSetup = (BoxSetup) (parcel.readInt() != 0 ? BoxSetup.CREATOR.createFromParcel(parcel) : null);
                ArrayList<OrientationConfig> orientationConfigs = null;
                if (parcel.readInt() != 0) {
                    int orientationCount = parcel.readInt();
                    orientationConfigs = new ArrayList<>(orientationCount);
                    for (int i = 0; i != orientationCount; i = ParcelListHelper.addFromParcel(OrientationConfig.CREATOR, parcel, orientationConfigs, i, 1)) {}
                }
                return new TestConfig(text, boxSetup, orientationConfigs);
            }
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The DrawableProperties constructor reads the parcel itself, so its field order
                // lives in that class.
                return new DrawableProperties(parcel);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings read in order with no flags.
                return new CdpSensorInfo(parcel.readString(), parcel.readString(), parcel.readString());
            case 16:
                // The message name differs from other branches; it only changes the error text.
                Intrinsics.checkNotNullParameter(parcel, "in");
                // The whole read format here belongs to DeviceInfo.CREATOR; this branch adds only
                // the null check.
                return DeviceInfo.CREATOR.createFromParcel(parcel);
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                // readParcelable stores its own nullness and class name, so no separate flag is
                // read. DiagnoSdkData's class loader is used to resolve the stored class.
                DiagnoResponse diagnoResponse = (DiagnoResponse) parcel.readParcelable(DiagnoSdkData.class.getClassLoader());
                DravoNorResponse uiResponse = (DravoNorResponse) parcel.readParcelable(DiagnoSdkData.class.getClassLoader());
                String fifthText = parcel.readString();
                String sixthText = parcel.readString();
                String seventhText = parcel.readString();
                // This double and int are not optional, so they are always read, with no flag
                // before them.
                double doubleValue = parcel.readDouble();
                int intValue = parcel.readInt();
                String eighthText = parcel.readString();
                String ninthText = parcel.readString();
                String tenthText = parcel.readString();
                // The boolean is stored as an int, and any nonzero value reads as true.
                boolean flag = parcel.readInt() != 0;
                int secondInt = parcel.readInt();
                String eleventhText = parcel.readString();
                // createStringArrayList carries its own length prefix and returns null for a
                // negative length, unlike the int list below, which uses a separate flag and
                // count.
                ArrayList<String> stringList = parcel.createStringArrayList();
                ArrayList<Integer> intList = null;
                if (parcel.readInt() != 0) {
                    int intCount = parcel.readInt();
                    intList = new ArrayList<>(intCount);
                    // Each element is one readInt boxed into an Integer; a count of 3 takes
                    // exactly three more ints.
                    for (int i = 0; i != intCount; i++) {
                        intList.add(Integer.valueOf(parcel.readInt()));
                    }
                }
                ArrayList<String> secondStringList = parcel.createStringArrayList();
                LinkedHashMap<String, Integer> valuesByKey = null;
                if (parcel.readInt() != 0) {
                    int entryCount = parcel.readInt();
                    valuesByKey = new LinkedHashMap<>(entryCount);
                    for (int i = 0; i != entryCount; i++) {
                        valuesByKey.put(parcel.readString(), parcel.readInt());
                    }
                }
                String twelfthText = parcel.readString();
                int lastInt = parcel.readInt();
                // All 23 values are passed in the same order they were read, so a change to this
                // constructor's order does not move anything in the parcel.
                return new DiagnoSdkData(firstText, secondText, thirdText, fourthText, diagnoResponse, uiResponse, fifthText, sixthText, seventhText, doubleValue, intValue, eighthText, ninthText, tenthText, flag, secondInt, eleventhText, stringList, intList, secondStringList, valuesByKey, twelfthText, lastInt);
            }
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new RetestAllData(parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                // The Long precedes the map, and the map uses the same flag, count and
                // key-then-value layout as case 11.
                Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                LinkedHashMap<String, Integer> valuesByKey = null;
                if (parcel.readInt() != 0) {
                    int entryCount = parcel.readInt();
                    valuesByKey = new LinkedHashMap<>(entryCount);
                    for (int i = 0; i != entryCount; i++) {
                        valuesByKey.put(parcel.readString(), parcel.readInt());
                    }
                }
                return new SplitRestoreSession(text, longValue, valuesByKey);
            }
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The trailing int is read directly, so it cannot be null, unlike the flagged
                // Integers elsewhere.
                return new DynamicPublicKeyRequest(parcel.readString(), parcel.readString(), parcel.readInt());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LicenseUserAuthRequest(parcel.readString(), parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LicenseUserRequest(parcel.readString(), parcel.readString(), parcel.readString());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Here the optional Integer comes before the string; case 24 reverses this, so the
                // two layouts are not interchangeable.
                return new S3ImageUploadResponse(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LicenseGekEncryptedRequest(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One string, with no flag.
                return new LicenseGekIpRequest(parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LicenseGekIpRequestOrigin(parcel.readString());
            case 27: {
                // validateObjectHeader reads this object's header and returns the position where
                // its body ends; the loop reads fields until dataPosition reaches that point.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String[] strings = null;
                zzi[] items = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    // The header packs a field id and a length; getFieldId takes the id, and the
                    // reader methods use the header to know how much to consume.
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        items = SafeParcelReader.createTypedArray(parcel, header, zzi.CREATOR);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        strings = SafeParcelReader.createStringArray(parcel, header);
                    }
                }
                // ensureAtEnd throws if the position is not exactly at the computed end, which
                // catches a field that ran past the object body.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields missing from the parcel keep their starting values: 0 for the int and
                // null for both arrays. If an id appears twice, the last one read wins.
                return new Configuration(intValue, items, strings);
            }
            case 28: {
                // The same header loop as case 27, but with a switch across ids 2 to 9; only id 8
                // is an int array, and ids 4 to 7 and 9 are arrays of byte arrays.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int[] ints = null;
                byte[][] arrays9 = null;
                byte[][] arrays7 = null;
                byte[][] arrays6 = null;
                byte[][] arrays5 = null;
                byte[][] arrays4 = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            arrays4 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 5:
                            arrays5 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 6:
                            arrays6 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 7:
                            arrays7 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 8:
                            ints = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 9:
                            arrays9 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Values are passed in field-id order 2 through 9; any absent field stays null.
                return new ExperimentTokens(text, bytes, arrays4, arrays5, arrays6, arrays7, ints, arrays9);
            }
            default: {
                // Reached for every type value outside 0 to 28; it reads a zzi with the same
                // header loop, mixing strings, a long, a boolean, a double, bytes and two ints.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                byte[] bytes = null;
                String stringValue = null;
                // These primitives default to zero or false when their ids are absent, so a
                // missing field cannot be told apart from one written as zero.
                long longValue = 0;
                double doubleValue = 0.0d;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            doubleValue = SafeParcelReader.readDouble(parcel, header);
                            break;
                        case 6:
                            stringValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 8:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order: ids 2 through 9 map to name, longValue, flag,
                // doubleValue, stringValue, bytes, firstInt and secondInt.
                return new zzi(name, longValue, flag, doubleValue, stringValue, bytes, firstInt, secondInt);
            }
        }
    }

    /**
     * Returns an array typed to the same class the matching createFromParcel branch builds, so
     * typed-array reads get a correctly typed array. A negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new CamConfig[i];
            case 1:
                return new CameraSetting[i];
            case 2:
                return new CommonResponse[i];
            case 3:
                return new DragScreen[i];
            case 4:
                return new FCheckConfigResponse[i];
            case 5:
                return new GenerateImgUrlResponse[i];
            case 6:
                return new Light[i];
            case 7:
                return new OrientationConfig[i];
            case 8:
                return new PhotoConfig[i];
            case 9:
                return new RectInfo[i];
            case 10:
                return new Speaker[i];
            case 11:
                return new SplitRestoreSessionResponse[i];
            case 12:
                return new SwipeScreen[i];
            case 13:
                return new TestConfig[i];
            case 14:
                return new DrawableProperties[i];
            case 15:
                return new CdpSensorInfo[i];
            case 16:
                return new DeviceInfo[i];
            case 17:
                return new DiagnoSdkData[i];
            case 18:
                return new RetestAllData[i];
            case 19:
                return new SplitRestoreSession[i];
            case 20:
                return new DynamicPublicKeyRequest[i];
            case 21:
                return new LicenseUserAuthRequest[i];
            case 22:
                return new LicenseUserRequest[i];
            case 23:
                return new S3ImageUploadResponse[i];
            case 24:
                return new LicenseGekEncryptedRequest[i];
            case 25:
                return new LicenseGekIpRequest[i];
            case 26:
                return new LicenseGekIpRequestOrigin[i];
            case 27:
                return new Configuration[i];
            case 28:
                return new ExperimentTokens[i];
            default:
                // Matches the default branch of createFromParcel, so any type value outside 0 to
                // 28 gives zzi arrays.
                return new zzi[i];
        }
    }
}
