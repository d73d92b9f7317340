package compression;

import android.content.Context;

import app.imageutil.ImageCompressor;
import app.imageutil.ItemListHolder;

import coroutines.SuspendBlock;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jobs.JobScope;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Builds a step list by passing a fresh holder to configure, then runs every step over the file,
 * each step receiving the file returned by the one before.
 */
public final class CompressFileCoroutine extends SuspendBlock implements Function2 {
    public final Function1 configure;
    public final File file;
    public final Context context;

    public CompressFileCoroutine(Function1 function1, File file, Context context, Continuation continuation) {
        super(2, continuation);
        this.configure = function1;
        this.file = file;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompressFileCoroutine(this.configure, this.file, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the given continuation does the work, so this one is never run
        // directly.
        return ((CompressFileCoroutine) create((JobScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ItemListHolder itemListHolder = new ItemListHolder();
        this.configure.invoke(itemListHolder);
        ArrayList arrayList = itemListHolder.items;
        File file2 = this.file;
        // Steps run in list order. With an empty list, the original file is returned unchanged.
        for (Object obj3 : arrayList) {
            // Each step is applied again until it reports the file as done
            while (true) {
                ImageCompressor imageCompressor = (ImageCompressor) obj3;
                if (imageCompressor.isCompressed) {
                    break;
                } else {
                    file2 = imageCompressor.compressImage(file2);
                }
            }
        }
        return file2;
    }
}
