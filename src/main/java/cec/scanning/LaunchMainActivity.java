/*
 * Coroutine body that, when token holds a non-null value, starts MainActivity with the extras of
 * the given Intent and then calls goToMain. With a null token it does nothing. It never suspends,
 * so it completes within a single invokeSuspend call.
 */
package cec.scanning;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Z_2;

import in.dortavel.cdp.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchMainActivity extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0 $goToMain;
    public final Intent $intent;
    public final Context $this_CecScanContent;
    public final Z_2 $token;

    public LaunchMainActivity(Z_2 token, Context context, Intent intent, Function0 goToMain, Continuation continuation) {
        super(2, continuation);
        this.$token = token;
        this.$this_CecScanContent = context;
        this.$intent = intent;
        this.$goToMain = goToMain;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start goes through create, which builds a fresh instance with the same captured
        // values and the new continuation.
        return new LaunchMainActivity(this.$token, this.$this_CecScanContent, this.$intent, this.$goToMain, continuation);
    }

    @Override // Wf.c_2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchMainActivity) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown here, before any Intent is built.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$token.getValue() != null) {
            Intent intent = new Intent(this.$this_CecScanContent, (Class<?>) MainActivity.class);
            // putExtras copies the source Intent's extras into the new Intent, so whatever extras
            // it carries reach MainActivity.
            intent.putExtras(this.$intent);
            this.$this_CecScanContent.startActivity(intent);
            // goToMain runs only after startActivity returns, and only when the token is non-null.
            this.$goToMain.invoke();
        }
        return Unit.INSTANCE;
    }
}
