package wrapper;

import app.flow.DataSource;

/** Wraps a data source (SwitchLambda kind 3). */
public final class DataSourceWrapper {
    public final DataSource source;

    public DataSourceWrapper(DataSource source) {
        this.source = source;
    }
}
