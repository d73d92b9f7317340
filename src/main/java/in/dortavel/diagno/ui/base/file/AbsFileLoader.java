/*
 * Contract for a loader that downloads a file by URL, or loads it and delivers a string through
 * LiveData.
 */
package in.dortavel.diagno.ui.base.file;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class AbsFileLoader {
    public abstract void download(@NotNull String url);

    @NotNull
    public abstract LiveData<String> loadAsync(@NotNull String url);
}
