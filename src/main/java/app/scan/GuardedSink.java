package app.scan;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A sink that never throws an IOException: the first failure is handed to onException, and every
 * write after it is discarded.
 */
public final class GuardedSink extends ForwardingSink {
    private final Function1<IOException, Unit> onException;
    private boolean hasErrors;

    public GuardedSink(Sink delegate, Function1<IOException, Unit> onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (hasErrors) {
            try {
                source.skip(byteCount);
            } catch (IOException ignored) {
                // Skipping bytes already in the buffer does not fail.
            }
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(IOException e) {
        hasErrors = true;
        onException.invoke(e);
    }
}
