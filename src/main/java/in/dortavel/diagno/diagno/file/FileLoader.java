package in.dortavel.diagno.diagno.file;

import app.diagno.resume.ViewModelTaskContinuation;

import kotlin.jvm.internal.Intrinsics;

import fileloading.ModelCallback;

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
        // Returns at once; the work runs in the scope given at construction.
        BuildersKt.launch$default(this.lifecycleScope, null, null, new ViewModelTaskContinuation(url, this, null, 21), 3, null);
    }

    @Override
    @NotNull
    public LiveData<String> loadAsync(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Returned right after launching; callers observe it, and the launched task is handed this
        // same instance.
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        BuildersKt.launch$default(this.lifecycleScope, null, null, new ModelCallback(this, url, mutableLiveData, null), 3, null);
        return mutableLiveData;
    }
}
