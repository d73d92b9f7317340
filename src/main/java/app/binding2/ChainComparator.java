/*
 * Adapts several comparison strategies to java.util.Comparator, choosing one by kind and reading
 * its helper from the single delegate field. Kind 0 and the default unbox an integer from a
 * two-argument function, and kind 1 ranks codec descriptors by output container class. Kind 2
 * compares by a list of key selectors tried in order, and kind 3 forwards to a view-model helper.
 */
package app.binding2;

import android.media.MediaCodec;
import android.support.v4.media.session.e_2;

import camera.PreviewOutput;
import kotlin.jvm.functions.Function2;
import image.ImageFormatHint;
import diagno.internal.lambdas.MultiActionCallback;
import media.CodecDescriptor;

import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainComparator implements Comparator {
    public final Object delegate;
    public final int kind;

    public ChainComparator(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.delegate;
        switch (i) {
            case 0:
                ResultComparator this$0 = (ResultComparator) obj3;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // The delegate returns a boxed Number, which is unwrapped to the int the
                // Comparator contract needs.
                return ((Number) this$0.invoke(obj, obj2)).intValue();
            case 1:
                ImageFormatHint this$02 = (ImageFormatHint) obj3;
                CodecDescriptor first = (CodecDescriptor) obj;
                CodecDescriptor second = (CodecDescriptor) obj2;
                this$02.getClass();
                // MediaCodec outputs sort last, preview outputs first, all others between.
                Class cls = first.output.containerClass;
                // Example: a MediaCodec first (rank 2) against a preview second (rank 0) returns
                // 2, so the preview sorts ahead. Two outputs of the same class return 0 and keep
                // their relative order under a stable sort.
                int firstRank = cls == MediaCodec.class ? 2 : cls == PreviewOutput.class ? 0 : 1;
                Class cls2 = second.output.containerClass;
                // Starts at 0 so that PreviewOutput needs no branch of its own.
                int secondRank = 0;
                if (cls2 == MediaCodec.class) {
                    secondRank = 2;
                } else if (cls2 != PreviewOutput.class) {
                    secondRank = 1;
                }
                return firstRank - secondRank;
            case 2:
                Function1[] selectors = (Function1[]) obj3;
                // Selectors are tried in array order and the first non-zero result decides. An
                // empty array makes every pair compare equal.
                for (Function1 function1 : selectors) {
                    Comparable comparable = (Comparable) function1.invoke(obj);
                    Comparable comparable2 = (Comparable) function1.invoke(obj2);
                    int compareValues = e_2.compareNullsFirst(comparable, comparable2);
                    if (compareValues != 0) {
                        return compareValues;
                    }
                }
                return 0;
            case 3:
                return DiagnoViewModel.compareWithComparator$lambda$4((MultiActionCallback) obj3, obj, obj2);
            default:
                // Any kind above 3 uses the delegate as a plain Function2 returning a Number.
                return ((Number) ((Function2) obj3).invoke(obj, obj2)).intValue();
        }
    }
}
