package app.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.flutter.app.FlutterActivity;

/**
 * Click handler of the video list's toolbar (kind 8): scrolls the video grid back to its first
 * row.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FlutterActivity activity = (FlutterActivity) target;
        ((RecyclerView) activity.binding.recyclerView).smoothScrollToPosition(0);
    }
}
