package in.dortavel.diagno.core.ntp;

import Kf.n_2;
import kotlin.collections.CollectionsKt;

import Mf.a_2;

import app.diagno.actions.ItemComparator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class NTPData {
    @NotNull
    public static final NTPData INSTANCE = new NTPData();
    private static final List<NTPDataModel> values = new ArrayList<>();
    private static int dataSize = 10;

    private NTPData() {
    }

    /**
     * Keeps at most dataSize samples and drops the oldest first. A zero timestamp or a null offset
     * is ignored. Only one sample is removed per add, so lowering dataSize shrinks the list
     * gradually.
     */
    public final void addValues(long timeStamp, @Nullable Long offset) {
        if (timeStamp != 0 && offset != null) {
            values.add(new NTPDataModel(timeStamp, offset));
            if (values.size() > dataSize) values.remove(0);
        }
    }

    /**
     * The list must not be empty. With an even count the two middle entries are averaged, e.g. 4
     * and 6 give 5, and the long division truncates.
     */
    private long getMedian(List<Long> list) {
        List sorted = (List) CollectionsKt.sortedWith(list, a_2.z);
        int size = sorted.size();
        if (size % 2 == 0) {
            return (((Number) sorted.get((size / 2) - 1)).longValue() + ((Number) sorted.get(size / 2)).longValue()) / 2;
        } else {
            return ((Number) sorted.get(size / 2)).longValue();
        }
    }

    public final int getDataSize() {
        return dataSize;
    }

    public final void setDataSize(int i) {
        dataSize = i;
    }

    public final long getOffset() {
        if (!values.isEmpty()) {
            ArrayList arrayList = n_2.b0(CollectionsKt.toList(values));
            if (!arrayList.isEmpty()) {
                // Half of dataSize, not of the samples held, so a dataSize of 10 gives 5.
                int soretedTimeStap = (int) getDataSize() / 2;

                // median offset of the first half of the sorted samples
                Iterable sortedModels = CollectionsKt.take(CollectionsKt.sortedWith(arrayList, new ItemComparator(15)), soretedTimeStap);

                ArrayList<Long> offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedModels, 10));
                for (Object item : sortedModels) {
                    NTPDataModel model = (NTPDataModel) item;
                    offsets.add(Long.valueOf(model.getOffset()));
                }
                return getMedian(offsets);
            }
        }
        // With no samples the offset is 0.
        return 0;
    }
}
