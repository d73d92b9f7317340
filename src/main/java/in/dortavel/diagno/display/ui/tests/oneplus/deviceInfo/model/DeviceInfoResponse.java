/*
 * Mutable holder for one parsed device report: an optional overall result plus a map from key
 * names to integer values. DeviceInfoParser fills it.
 */
package in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model;

import androidx.annotation.Keep;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DeviceInfoResponse {
        /**
         * Stays null when the parsed bundle has no "result" key, which sets it apart from a
         * reported 0.
         */
        @Nullable
        private Integer overAllResult;
        /**
         * A LinkedHashMap keeps keys in insertion order; setMap swaps in whatever map it is given,
         * with that map's own ordering.
         */
        @NotNull
        private Map<String, Integer> map = new LinkedHashMap<>();

        public DeviceInfoResponse() {
        }

        @NotNull
        public final Map<String, Integer> getMap() {
            return this.map;
        }

        @Nullable
        public final Integer getOverAllResult() {
            return this.overAllResult;
        }

        public final void setMap(@NotNull Map<String, Integer> map) {
            this.map = map;
        }

        public final void setOverAllResult(@Nullable Integer num) {
            this.overAllResult = num;
        }
}
