package app.defect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.dortavel.cec.app.R;

/**
 * One row of the running test list: the test's icon, its name and the action shown while it runs.
 */
public final class DiagnoTestViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameText;
    public final View actionView;

    public DiagnoTestViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.diagno_test_icon);
        this.nameText = view.findViewById(R.id.diagno_test_name);
        this.actionView = view.findViewById(R.id.diagno_test_action);
    }
}
