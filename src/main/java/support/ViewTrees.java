package support;

import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.sequences.Sequence;

/** A view and all views below it (core-ktx View.allViews). */
public final class ViewTrees {
    private ViewTrees() {
    }

    public static Sequence<View> allViews(View view) {
        return ViewKt.getAllViews(view);
    }
}
