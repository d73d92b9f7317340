package in.dortavel.diagno.core.ntp;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import app.diagno.actions.ItemComparator;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.net.InetAddress;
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
     * Keeps at most dataSize samples (offset and round-trip delay) and drops the oldest first. A
     * zero offset is a valid sample; an unknown delay counts as zero. Only one sample is removed per
     * add, so lowering dataSize shrinks the list gradually.
     */
    public final void addValues(long offset, @Nullable Long delay) {
        values.add(new NTPDataModel(offset, delay != null ? delay : 0L));
        if (values.size() > dataSize) values.remove(0);
    }

    /**
     * The list must not be empty. With an even count the two middle entries are averaged, e.g. 4
     * and 6 give 5, and the long division truncates.
     */
    private long getMedian(List<Long> list) {
        List sorted = (List) CollectionsKt.sortedWith(list, ComparisonsKt.naturalOrder());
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
            ArrayList arrayList = (ArrayList) CollectionsKt.filterNotNull(CollectionsKt.toList(values));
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

    /**
     * Asks the time server once (3 second timeout), keeps the sample through addValues and gives
     * its offset in milliseconds, or 0 when the server could not be queried. Blocks on the network,
     * so it runs off the main thread. onDone runs afterwards either way.
     */
    public static long runNTP(@NotNull String server, @NotNull Function0<Unit> onDone) {
        NTPUDPClient ntpClient = new NTPUDPClient();
        ntpClient.setDefaultTimeout(3000);
        long offset = 0;
        try {
            ntpClient.open();
            TimeInfo info = ntpClient.getTime(InetAddress.getByName(server));
            // Offset and delay are only filled in after computeDetails().
            info.computeDetails();
            Long infoOffset = info.getOffset();
            if (infoOffset != null) {
                INSTANCE.addValues(infoOffset, info.getDelay());
                offset = infoOffset;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ntpClient.close();
        }
        onDone.invoke();
        return offset;
    }
}
