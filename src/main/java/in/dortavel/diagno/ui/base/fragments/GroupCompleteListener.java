/*
 * A callback interface: onComplete gets a flag and a nullable GroupUIModel, and onNextClicked gets
 * only the nullable model.
 */
package in.dortavel.diagno.ui.base.fragments;

import androidx.annotation.Keep;

import in.dortavel.diagno.ui.base.models.GroupUIModel;

import org.jetbrains.annotations.Nullable;

@Keep
public interface GroupCompleteListener {
    void onComplete(boolean z, @Nullable GroupUIModel groupUIModel);

    void onNextClicked(@Nullable GroupUIModel groupUIModel);
}
