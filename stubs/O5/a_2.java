package O5;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Stand-in for Guava's ListenableFuture under its minified name: a() is addListener. */
public interface a_2<V> extends ListenableFuture<V> {

    void a(Runnable listener, Executor executor);
}
