package compression;

import android.content.Context;

import app.imageutil.ImageCompressor;
import app.imageutil.ItemListHolder;

import app.media.MediaFileCopier;

import coroutines.SuspendBlock;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jobs.JobScope;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Runs a prepared step list over a copy of the file made by MediaFileCopier. The holder is
 * supplied by the caller rather than built here.
 */
public final class ApplyCompressionCoroutine extends SuspendBlock implements Function2 {
    public final File file;
    public final Context context;
    public final ItemListHolder itemListHolder;

    public ApplyCompressionCoroutine(File file, Context context, ItemListHolder itemListHolder, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.context = context;
        this.itemListHolder = itemListHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyCompressionCoroutine(this.file, this.context, this.itemListHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the given continuation does the work, so this one is never run
        // directly.
        return ((ApplyCompressionCoroutine) create((JobScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The first step receives the copy, never this.file itself.
        File copyToExternalMedia = MediaFileCopier.copyToExternalMedia(this.context, this.file);
        ArrayList arrayList = this.itemListHolder.items;
        // Steps run in list order, each receiving the previous step's result. With an empty list,
        // the copy is returned as is.
        for (Object obj3 : arrayList) {
            // Each step is applied again until it reports the file as done
            while (true) {
                ImageCompressor imageCompressor = (ImageCompressor) obj3;
                if (imageCompressor.isCompressed) {
                    break;
                } else {
                    copyToExternalMedia = imageCompressor.compressImage(copyToExternalMedia);
                }
            }
        }
        return copyToExternalMedia;
    }
}
