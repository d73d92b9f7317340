/*
 * Shows one stored image and its title in a dialog whose content comes from its arguments.
 * onCreateView makes the dialog window transparent and inflates the layout. onViewCreated then
 * decodes the bitmap named by IMAGE_URI, sets the IMAGE_TITLE text and wires the button. Both keys
 * are optional, and a missing key leaves that view as the layout defines it.
 */
package app.pdd.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.R;
import in.dortavel.pdd.common.helper.StorageHelper;

import listeners.IndexedClickListener;

/**
 * Dialog showing a single stored image with its title.
 */
public final class ImagePreviewDialog extends DialogFragment {
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The dialog exists when the fragment shows as a dialog; the null check covers use as a
        // plain embedded fragment.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own drawing visible
                // instead of the default dialog panel.
                window.setBackgroundDrawable(
                        new android.graphics.drawable.ColorDrawable(
                                android.graphics.Color.TRANSPARENT
                        )
                );
            }
        }

        return inflater.inflate(
                R.layout.layout_image_preview_dialog,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {

            if (args.containsKey("IMAGE_URI")) {
                ImageView image = view.findViewById(R.id.image);

                // A key that is present with a null value is skipped, which leaves the image view
                // unchanged.
                String uriString = args.getString("IMAGE_URI");
                if (uriString != null) {
                    Bitmap bitmap = StorageHelper.INSTANCE.getBitmapFromUri(uriString, requireActivity());
                    image.setImageBitmap(bitmap);
                }
            }

            if (args.containsKey("IMAGE_TITLE")) {
                ((CshCustomTextView) view.findViewById(R.id.tvTitle)).setText(args.getString("IMAGE_TITLE"));
            }
        }

        // The button is wired even when no arguments were given.
        view.findViewById(R.id.button).setOnClickListener(new IndexedClickListener(13, this));
    }
}
