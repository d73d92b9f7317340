package app.diagnostic.collect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.binding2.DiagnoActionHandler;
import app.brightness.BlinkDialogFragment;
import backlight.BacklightHelper;
import app.diagno.actions.TaskRunner;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.hardware.util.DelayedTask;
import app.hardware.util.DirectExecutor;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Holder shared by several sites; the kind tells them apart:
 * <ul>
 * <li>4: the Gson response body converter of GsonConverterFactory2;</li>
 * <li>9: the completer resolver of a DelayedTask, which unposts the task when its future is cancelled;</li>
 * <li>10: a typed attribute array that resolves colour state lists through AppCompat ({@link #obtain});</li>
 * <li>11: a test result with its listeners, failures and errors;</li>
 * <li>12: a dialog host that runs its action once the dialog is done;</li>
 * <li>13: a value holder (the capture pipeline's node).</li>
 * </ul>
 */
public final class CompletionHandler implements Converter, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final int kind;
    public Object value;
    public Object task;
    public Object handler;
    public Object callable;
    public Object gson;
    public Object adapter;
    public Object type;
    public Object context;
    public Object typedArray;
    public DialogFragment dialog;
    public Object action;
    public Object viewModel;
    public final List failures = new ArrayList();
    public final List errors = new ArrayList();
    private final List listeners = new ArrayList();

    public CompletionHandler(Gson gson, TypeAdapter adapter, int kind, Object type) {
        this.kind = kind;
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    public CompletionHandler(int kind, Object task, Object handler, Object callable, boolean unused) {
        this.kind = kind;
        this.task = task;
        this.handler = handler;
        this.callable = callable;
    }

    /** Kind 12: hosts a test's dialog for the activity; action runs once the dialog is done. */
    public CompletionHandler(Context context, Object viewModel, Callback2 action) {
        this.kind = 12;
        this.context = context;
        this.viewModel = viewModel;
        this.action = action;
    }

    /** Kind 14: the LCD backlight row's helper, its activity and the row view the question is shown over. */
    public CompletionHandler(BacklightHelper helper, FragmentActivity activity, int kind, View rowView) {
        this.kind = kind;
        this.value = helper;
        this.context = activity;
        this.type = rowView;
    }

    private CompletionHandler(Context context, TypedArray typedArray) {
        this.kind = 10;
        this.context = context;
        this.typedArray = typedArray;
    }

    public static CompletionHandler obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new CompletionHandler(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /** Kind 10: a colour state list, looked up through AppCompat when the attribute names a resource. */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) this.typedArray;
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList((Context) this.context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) this.typedArray).recycle();
    }

    /** Kind 11: the listeners told of each test's start, failures, errors and end. */
    public synchronized List getListeners() {
        return this.listeners;
    }

    /**
     * Kind 14: the LCD backlight row's blink dialog is done; the test pauses and asks whether the
     * backlight blinked (DiagnoActionHandler variant 2, over the row's view). Kind 12: the action
     * runs once.
     */
    public void onComplete() {
        if (this.kind == 14) {
            BacklightHelper helper = (BacklightHelper) this.value;
            LCDBacklightViewModel model = ((BlinkDialogFragment) helper.dialog).viewModel;
            model.onPause(DiagnoState.Paused.INSTANCE, new DiagnoActionHandler(model, helper, this.context, this.type, 2));
            return;
        }
        Callback2 callback = (Callback2) this.action;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** Kind 9: keeps the completer on the task and unposts the task when the future is cancelled. */
    public Object attachCompleter(Completer completer) {
        completer.addCancellationListener(new TaskRunner(1, this), new DirectExecutor(0));
        ((DelayedTask) this.task).result.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.callable);
    }

    /** Kind 4: reads the whole body with the adapter; trailing content is an error. */
    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        JsonReader reader = ((Gson) this.gson).newJsonReader(body.charStream());
        try {
            Object result = ((TypeAdapter) this.adapter).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
