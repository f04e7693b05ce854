package app.media.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Creation extras of the activity-scoped view model shared by the player's menu pages
 * (kind 0: display settings, 1: info page).
 */
public final class ViewModelFactory implements Function0<CreationExtras> {
    public final Fragment fragment;
    public final int kind;

    public ViewModelFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public CreationExtras invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
