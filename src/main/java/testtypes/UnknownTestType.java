package testtypes;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;

/** A test that no module's type table knows; the list shows it with the unknown-test row. */
@Keep
public enum UnknownTestType implements TestTypeInterface {
    NA("na", -1);

    private final String id;
    private final int viewType;

    UnknownTestType(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @NotNull
    @Override
    public String getId() {
        return this.id;
    }
}
