package ui.events;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.ui.base.models.ActionConfigModel;
import in.dortavel.diagno.ui.base.models.EventConfigModel;

import kotlin.jvm.functions.Function1;

/**
 * The handlers UIEventResolver picks by event type: dismissAction shows a bottom sheet,
 * actionAlertAction a popup with one button, alertAction a confirm popup with a positive and a
 * negative button, toastAction a toast. Each shows the config's title and message and reports
 * the answer once: TRUE for the positive button of a choice (confirm popup, bottom sheet), FALSE
 * for its negative button or a dismissal. A toast or a one-button popup only informs: it executes
 * nothing, so it answers FALSE and the step it stands before goes on.
 */
public final class DialogAction implements DialogEventHandler {
    public static final DialogAction dismissAction = new DialogAction(0);
    public static final DialogAction actionAlertAction = new DialogAction(1);
    public static final DialogAction alertAction = new DialogAction(2);
    public static final DialogAction toastAction = new DialogAction(3);

    private final int kind;

    private DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void showDialog(FragmentActivity activity, BaseViewModel viewModel, View view, EventConfigModel config, Function1 onResolved) {
        String title = config != null ? config.getTitle() : null;
        String message = config != null ? config.getMessage() : null;
        ActionConfigModel positive = config != null ? config.getPositiveButton() : null;
        ActionConfigModel negative = config != null ? config.getNegativeButton() : null;
        boolean[] answered = new boolean[1];
        Function1<Boolean, Object> answer = value -> {
            if (!answered[0]) {
                answered[0] = true;
                onResolved.invoke(value);
            }
            return null;
        };
        if (kind == 3) {
            Toast.makeText(activity, message != null ? message : title, Toast.LENGTH_SHORT).show();
            answer.invoke(Boolean.FALSE);
            return;
        }
        String positiveText = positive != null && positive.getTitle() != null ? positive.getTitle() : activity.getString(android.R.string.ok);
        // Only the confirm popup and the bottom sheet offer a negative choice, unless it is hidden.
        boolean showNegative = kind != 1 && (negative == null || !Boolean.FALSE.equals(negative.getShow()));
        String negativeText = negative != null && negative.getTitle() != null ? negative.getTitle() : activity.getString(android.R.string.cancel);
        if (kind == 0) {
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            column.setPadding(padding, padding, padding, padding);
            if (title != null) {
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                titleView.setTextSize(18f);
                column.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(activity);
                messageView.setText(message);
                column.addView(messageView);
            }
            Button positiveButton = new Button(activity);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(v -> {
                answer.invoke(Boolean.TRUE);
                sheet.dismiss();
            });
            column.addView(positiveButton);
            if (showNegative) {
                Button negativeButton = new Button(activity);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(v -> {
                    answer.invoke(Boolean.FALSE);
                    sheet.dismiss();
                });
                column.addView(negativeButton);
            }
            sheet.setContentView(column);
            sheet.setOnDismissListener(d -> answer.invoke(Boolean.FALSE));
            sheet.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> answer.invoke(kind == 2))
                .setOnDismissListener(d -> answer.invoke(Boolean.FALSE));
        if (showNegative) {
            builder.setNegativeButton(negativeText, (d, which) -> answer.invoke(Boolean.FALSE));
        }
        builder.show();
    }
}
