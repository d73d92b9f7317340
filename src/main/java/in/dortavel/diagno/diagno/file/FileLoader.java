/*
 * Adapts the abstract file loader to coroutines by launching each operation as a job on the scope
 * given at construction, so cancelling that scope cancels pending work. download starts a task and
 * returns nothing, while loadAsync returns a LiveData at once and hands it to the launched job to
 * fill.
 */
package in.dortavel.diagno.diagno.file;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.resume.ViewModelTaskContinuation;

import kotlin.jvm.internal.Intrinsics;

import fileloading.FileLoadJob;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import in.dortavel.diagno.ui.base.file.AbsFileLoader;

import org.jetbrains.annotations.NotNull;

@Keep
public final class FileLoader extends AbsFileLoader {

    public static final int $stable = 8;
    @NotNull
    public final Context context;
    @NotNull
    private final CoroutineScope lifecycleScope;

    public FileLoader(@NotNull Context context, @NotNull CoroutineScope lifecycleScope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        this.context = context;
        this.lifecycleScope = lifecycleScope;
    }

    @Override
    public void download(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The returned Job is dropped, so this download can only be stopped by cancelling the
        // whole scope.
        BuildersKt.launch(this.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(url, this, null, 21));
    }

    @Override
    @NotNull
    public LiveData<String> loadAsync(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Each call creates a new LiveData, so every caller observes only its own load, and it
        // holds no value until the job supplies one.
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        BuildersKt.launch(this.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileLoadJob(this, url, mutableLiveData, null));
        return mutableLiveData;
    }
}
