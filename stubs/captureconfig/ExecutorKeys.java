package captureconfig;

import java.util.concurrent.Executor;

import app.core.ConfigOption;

/** Stand-in for CameraX's IoConfig: the key of the executor a use case does its I/O on. */
public interface ExecutorKeys {
    ConfigOption OPTION_IO_EXECUTOR = ConfigOption.create("camerax.core.io.ioExecutor", Executor.class);
}
