/*
 * Keeps the views of one settings layout in final fields that the constructor fills once, with no
 * logic of its own: a root scroll view, three toggle groups, three text views, seven buttons, one
 * more text view and five more buttons.
 */
package databinding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout flutter_activity_and_fragment_delegate (the player's display settings page).
 */
public final class DisplaySettingsBinding {
    /**
     * The root scroll view; the other views are passed in separately, so nothing here ties them to
     * it.
     */
    public final NestedScrollView root;
    /**
     * This class links no toggle group to any button; each field simply holds the view it was
     * given.
     */
    public final MaterialButtonToggleGroup displayModeGroup;
    public final MaterialButtonToggleGroup exoModeGroup;
    public final MaterialButtonToggleGroup playbackSpeedGroup;
    public final MaterialTextView displayModeDesc;
    public final MaterialTextView exoModeDesc;
    public final MaterialTextView playbackSpeedDesc;
    /**
     * Seven buttons of one type in a row; a swap at the call site still compiles and leaves each
     * field pointing at the wrong button.
     */
    public final MaterialButton cutOut;
    public final MaterialButton uncutOut;
    public final MaterialButton fillScreen;
    public final MaterialButton fitScreen;
    public final MaterialButton fixedHeight;
    public final MaterialButton fixedWidth;
    public final MaterialButton zoom;
    public final MaterialTextView infoText;
    /**
     * Five more buttons of the same type, set apart from the seven above only by infoText in the
     * parameter list.
     */
    public final MaterialButton speed025;
    public final MaterialButton speed050;
    public final MaterialButton speed100;
    public final MaterialButton speed150;
    public final MaterialButton speed200;

    /**
     * Each argument goes to the field at the same position without any check, so a null view stays
     * null until that field is used.
     */
    public DisplaySettingsBinding(NestedScrollView root, MaterialButtonToggleGroup displayModeGroup,
                                  MaterialButtonToggleGroup exoModeGroup, MaterialButtonToggleGroup playbackSpeedGroup,
                                  MaterialTextView displayModeDesc, MaterialTextView exoModeDesc,
                                  MaterialTextView playbackSpeedDesc, MaterialButton cutOut, MaterialButton uncutOut,
                                  MaterialButton fillScreen, MaterialButton fitScreen, MaterialButton fixedHeight,
                                  MaterialButton fixedWidth, MaterialButton zoom, MaterialTextView infoText,
                                  MaterialButton speed025, MaterialButton speed050, MaterialButton speed100,
                                  MaterialButton speed150, MaterialButton speed200) {
        this.root = root;
        this.displayModeGroup = displayModeGroup;
        this.exoModeGroup = exoModeGroup;
        this.playbackSpeedGroup = playbackSpeedGroup;
        this.displayModeDesc = displayModeDesc;
        this.exoModeDesc = exoModeDesc;
        this.playbackSpeedDesc = playbackSpeedDesc;
        this.cutOut = cutOut;
        this.uncutOut = uncutOut;
        this.fillScreen = fillScreen;
        this.fitScreen = fitScreen;
        this.fixedHeight = fixedHeight;
        this.fixedWidth = fixedWidth;
        this.zoom = zoom;
        this.infoText = infoText;
        this.speed025 = speed025;
        this.speed050 = speed050;
        this.speed100 = speed100;
        this.speed150 = speed150;
        this.speed200 = speed200;
    }
}
