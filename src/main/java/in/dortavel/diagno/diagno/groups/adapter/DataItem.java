/*
 * Sealed row type for the test list adapter, with exactly two kinds: a single shared header row or
 * a row wrapping one test view model.
 */
package in.dortavel.diagno.diagno.groups.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

@Keep
public abstract sealed class DataItem permits DataItem.HeaderItem, DataItem.BaseTestViewModelItem {
    public static final int $stable = 0;

    private DataItem() {
    }

    /**
     * This constructor only forwards to the private one so the nested subclasses can call it with
     * null. The marker argument itself is never read.
     */
    public DataItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The one header row that starts the test list.
     */
    public static final class HeaderItem extends DataItem {
        /**
         * Shared singleton, so every header row is the same object.
         */
        public static final HeaderItem INSTANCE = new HeaderItem();

        private HeaderItem() {
            super(null);
        }
    }

    /**
     * One row of the test list, bound to its test view model.
     */
    public static final class BaseTestViewModelItem extends DataItem {
        private final BaseTestViewModel viewModel;

        public BaseTestViewModelItem(BaseTestViewModel viewModel) {
            super(null);
            this.viewModel = viewModel;
        }

        public final BaseTestViewModel getViewModel() {
            return viewModel;
        }
    }
}
