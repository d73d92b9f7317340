package pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.cec.app.R;

/**
 * One row of the upload list (layout_verification_card): the image's label, its preview, the
 * upload state's message, detail and icon, the progress and the retry action.
 */
public final class UploadViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelText;
    public final View previewFrame;
    public final ImageView previewImage;
    public final TextView messageText;
    public final TextView detailText;
    public final View progressView;
    public final ImageView statusIcon;
    public final View actionButton;

    public UploadViewHolder(View view) {
        super(view);
        this.labelText = view.findViewById(R.id.btnMirrorFlow);
        this.previewFrame = view.findViewById(R.id.image_parent_large);
        this.previewImage = view.findViewById(R.id.cshIvFlowLarge);
        this.messageText = view.findViewById(R.id.tvText);
        this.detailText = view.findViewById(R.id.tvTextError);
        this.progressView = view.findViewById(R.id.progressParent);
        this.statusIcon = view.findViewById(R.id.uploadStatus);
        this.actionButton = view.findViewById(R.id.cshLayoutChoserCard);
    }
}
