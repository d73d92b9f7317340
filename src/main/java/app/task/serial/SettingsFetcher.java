package app.task.serial;

/**
 * Fetches the crash-reporting settings; the fetch runs on its worker's executor.
 */
public final class SettingsFetcher {
    public final SerialExecutor worker;

    public SettingsFetcher(SerialExecutor worker) {
        this.worker = worker;
    }
}
