package toggles;

import android.widget.CompoundButton;

import io.flutter.app.FlutterActivity;

/**
 * Check box of the video list's play-option dialog (kind 1): once checked, the cast choice is
 * no longer offered and taps play on this device (the engine's "use cast" setting is turned off);
 * unchecking turns it on again.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((FlutterActivity) target).db.setUseCast(!checked);
    }
}
