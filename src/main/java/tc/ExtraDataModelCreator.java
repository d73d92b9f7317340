/*
 * Rebuilds an ExtraDataModel from a Parcel by reading its fields one after another and passing
 * them, in read order, to the model's constructor. Small static helpers each read one int presence
 * marker and then, only when it is non-zero, the value itself. A list adds its size after the
 * marker and reads each element with the element type's creator. A Parcel has no field names, so
 * the position of each read is the whole contract: one missing or swapped read shifts every later
 * field and mixes up their types. kind selects the model, and both createFromParcel and newArray
 * reject any kind other than 0.
 */
package tc;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.PddConfigModel;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.data.models.SoakBatteryFailReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parcelable creator of the test settings model, one per kind: 0 ExtraDataModel. It reads the
 * fields in the order ExtraDataModel.writeToParcel writes them: a nullable number or Boolean
 * comes after an int marker, 0 for absent; strings and string lists carry their own null.
 */
public final class ExtraDataModelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Only 0 is handled; any other value makes both creator methods throw IllegalStateException.
     */
    public final int kind;

    public ExtraDataModelCreator(int kind) {
        this.kind = kind;
    }

    private static Integer readInt(Parcel parcel) {
        // Marker first. For the ints 1, 42 this gives 42; for 0 it gives null and reads nothing
        // more, so the next field starts right after the marker.
        return parcel.readInt() == 0 ? null : parcel.readInt();
    }

    private static Long readLong(Parcel parcel) {
        return parcel.readInt() == 0 ? null : parcel.readLong();
    }

    private static Float readFloat(Parcel parcel) {
        return parcel.readInt() == 0 ? null : parcel.readFloat();
    }

    private static Double readDouble(Parcel parcel) {
        return parcel.readInt() == 0 ? null : parcel.readDouble();
    }

    private static Boolean readBoolean(Parcel parcel) {
        // The value is a second int: 1, 0 gives false, 1, 1 gives true, and 0 alone gives null.
        return parcel.readInt() == 0 ? null : parcel.readInt() != 0;
    }

    private static <E> List<E> readList(Parcel parcel, Parcelable.Creator<E> creator) {
        // A zero marker means a null list. Otherwise the size follows, so 1, 0 gives an empty list
        // rather than null, and 1, 2 reads two elements through the creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        List<E> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(creator.createFromParcel(parcel));
        }
        return items;
    }

    private static ExtraDataModel readExtraData(Parcel parcel) {
        Double colorDistance = readDouble(parcel);
        Integer cameraAccuracy = readInt(parcel);
        Integer touchIdleTime = readInt(parcel);
        Integer accelerometerDisplacement = readInt(parcel);
        Integer compassAzimut = readInt(parcel);
        Boolean isManualInteractionAllowed = readBoolean(parcel);
        Integer sensorLightDisplacement = readInt(parcel);
        // readString carries its own null, so strings have no separate marker.
        String questionId = parcel.readString();
        Float gyroscopeDisplacement = readFloat(parcel);
        Integer maxCount = readInt(parcel);
        Integer vibrationDuration = readInt(parcel);
        Long testDurationInMillis = readLong(parcel);
        String ivrOption = parcel.readString();
        Integer micAccuracy = readInt(parcel);
        List<PrinoLiaData> prinoLiaData = readList(parcel, PrinoLiaData.CREATOR);
        // createStringArrayList reads its own length, and a negative length gives null, so string
        // lists also have no marker.
        List<String> variations = parcel.createStringArrayList();
        List<Long> blinkColors = null;
        // Longs are read inline with the same marker-and-size layout as readList, because a plain
        // long has no Parcelable creator.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            blinkColors = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                blinkColors.add(parcel.readLong());
            }
        }
        Long blinkDurationInMilles = readLong(parcel);
        Boolean tapToBlink = readBoolean(parcel);
        Float batteryThreshold = readFloat(parcel);
        Integer stressRangeStart = readInt(parcel);
        Integer stressRangeEnd = readInt(parcel);
        Float temperatureThreshold = readFloat(parcel);
        Float cpuThreshold = readFloat(parcel);
        String uploadApi = parcel.readString();
        String fullScreenMsg = parcel.readString();
        List<String> stressParameters = parcel.createStringArrayList();
        List<String> sensorHelpData = parcel.createStringArrayList();
        Long interval = readLong(parcel);
        Integer signalThreshold = readInt(parcel);
        // A single nested model: a marker, then whatever fields PddConfigModel's creator reads,
        // after which reading goes on with the strings below.
        PddConfigModel pddConfig = parcel.readInt() == 0 ? null : PddConfigModel.CREATOR.createFromParcel(parcel);
        String multitouchBackIc = parcel.readString();
        String multitouchTouchIc = parcel.readString();
        String multitouchHelpTxt = parcel.readString();
        String multitouchBg = parcel.readString();
        String qrType = parcel.readString();
        String accountKey = parcel.readString();
        String modeKey = parcel.readString();
        String jarvisModeKey = parcel.readString();
        String ntpServer = parcel.readString();
        Integer imgApiPendingCount = readInt(parcel);
        Integer ntpFailedCount = readInt(parcel);
        Integer timeStampCount = readInt(parcel);
        Boolean isUnfoldTest = readBoolean(parcel);
        Boolean isZeroQuoteFlow = readBoolean(parcel);
        Integer minBatteryLevel = readInt(parcel);
        Integer threshold = readInt(parcel);
        List<SoakBatteryFailReason> failReasons = readList(parcel, SoakBatteryFailReason.CREATOR);
        Integer testTimeInMinute = readInt(parcel);
        Long stressTimeInMilliseconds = readLong(parcel);
        Boolean isShowBatteryPopup = readBoolean(parcel);
        Boolean isGroupRetry = readBoolean(parcel);
        Boolean isContinued = readBoolean(parcel);
        Boolean shouldBypassRetest = readBoolean(parcel);
        Boolean isNewBeltFlow = readBoolean(parcel);
        // The arguments go in the order the fields were read.
        return new ExtraDataModel(colorDistance, cameraAccuracy, touchIdleTime, accelerometerDisplacement,
                compassAzimut, isManualInteractionAllowed, sensorLightDisplacement, questionId,
                gyroscopeDisplacement, maxCount, vibrationDuration, testDurationInMillis, ivrOption,
                micAccuracy, prinoLiaData, variations, blinkColors, blinkDurationInMilles, tapToBlink,
                batteryThreshold, stressRangeStart, stressRangeEnd, temperatureThreshold, cpuThreshold,
                uploadApi, fullScreenMsg, stressParameters, sensorHelpData, interval, signalThreshold,
                pddConfig, multitouchBackIc, multitouchTouchIc, multitouchHelpTxt, multitouchBg, qrType,
                accountKey, modeKey, jarvisModeKey, ntpServer, imgApiPendingCount, ntpFailedCount,
                timeStampCount, isUnfoldTest, isZeroQuoteFlow, minBatteryLevel, threshold, failReasons,
                testTimeInMinute, stressTimeInMilliseconds, isShowBatteryPopup, isGroupRetry, isContinued,
                shouldBypassRetest, isNewBeltFlow);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // Checked before any read, so a wrong kind throws without consuming any of the parcel.
        if (this.kind != 0) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        return (T) readExtraData(parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        if (this.kind != 0) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        // An ExtraDataModel array cast to T[]. It fits only a creator used with T as
        // ExtraDataModel.
        return (T[]) new ExtraDataModel[size];
    }
}
