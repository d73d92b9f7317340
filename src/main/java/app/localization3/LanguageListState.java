package app.localization3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alnedex.AlneDexObserver;

import app.defect.adapter.MultiTypeAdapter;

import in.dortavel.localization.config.LocalizationManager;
import in.dortavel.localization.ui.ChangeLanguageViewModel;
import in.dortavel.localization.ui.LanguageResponse;

import java.util.List;

/**
 * The language dialog: the configured languages in a list, one row each. A tapped row becomes the
 * selected language (AlneDexObserver 1 marks it and refreshes the rows).
 */
public final class LanguageListState extends DialogFragment {
    public List<LanguageResponse> languages;
    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChangeLanguageViewModel viewModel = new ViewModelProvider(this).get(ChangeLanguageViewModel.class);
        // Without a localization config there is no language to offer, and the list stays empty.
        if (LocalizationManager.localizationConfig != null) {
            languages = LocalizationManager.localizationConfig.getLanguageConfig().getLanguageList();
        }
        adapter = new MultiTypeAdapter();
        adapter.data = viewModel;
        adapter.extra = languages;
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        viewModel.getOnLangClick().observe(this, new AlneDexObserver(1, this));
        return list;
    }
}
