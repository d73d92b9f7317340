/*
 * Records which language the user picked and reports each pick as a LanguageClickEvent.
 * onLanguageClick stores the response as the current selection, then posts a new event holding it
 * and its position. Observers of getOnLangClick receive that event.
 */
package in.dortavel.localization.ui;

import event.LanguageClickEvent;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeLanguageViewModel extends BaseViewModel {
    @Nullable
    private LanguageResponse mSelectedResponse;
    @NotNull
    private final MutableLiveData<LanguageClickEvent> _onLangClick;
    @NotNull
    private final MutableLiveData<LanguageClickEvent> onLangClick;

    public ChangeLanguageViewModel() {
        this._onLangClick = new MutableLiveData<>();
        // Both fields refer to one object, so anything set through _onLangClick reaches observers
        // of getOnLangClick.
        this.onLangClick = _onLangClick;
    }

    @Nullable
    public final LanguageResponse getMSelectedResponse() {
        return this.mSelectedResponse;
    }

    @NotNull
    public final MutableLiveData<LanguageClickEvent> getOnLangClick() {
        return this.onLangClick;
    }

    public final void onLanguageClick(@NotNull LanguageResponse languageResponse, int i) {
        this.mSelectedResponse = languageResponse;
        // setValue must be called on the main thread, so onLanguageClick must be too. A new event
        // object is made on every click.
        this._onLangClick.setValue(new LanguageClickEvent(languageResponse, i));
    }

    public final void setMSelectedResponse(@Nullable LanguageResponse languageResponse) {
        this.mSelectedResponse = languageResponse;
    }
}
