package app.flow;

/** A source of stored data that a DataSourceWrapper hands on (SwitchLambda kind 3). */
public interface DataSource {
}
