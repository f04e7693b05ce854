/*
 * Builds the player settings screen, with three button toggle groups for resize mode, display
 * cut-out mode and playback speed, plus an HTML help text. onCreateView inflates the layout and
 * gathers every child view into a DisplaySettingsBinding held in the binding field. onViewCreated
 * then reads that field, registers one checked listener per group, and checks the buttons that
 * match the shared PlaybackViewModel's displayMode, playbackSpeed and resizeMode. onViewCreated
 * must run after onCreateView has set the binding, or it throws.
 */
package app.media.view;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelLazy;

import com.chd.videoplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import databinding.DisplaySettingsBinding;
import player.PlaybackViewModel;
import reflection.KClassRef;
import v4.InitHolder;
import text.Encodings;
import viewmodels.ViewModelLazyHelper;
import views.ViewBinder;

public final class DisplaySettingsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public DisplaySettingsBinding binding;
    /**
     * The store and default factory come from requireActivity(), so the PlaybackViewModel is
     * scoped to the host activity rather than to this fragment. The lambdas are evaluated only
     * when the lazy value is first read, so getViewModel() is only callable while the fragment is
     * attached; requireActivity() throws IllegalStateException otherwise.
     */
    public final ViewModelLazy viewModelLazy = ViewModelLazyHelper.createViewModelLazy(this, KClassRef.forClass(PlaybackViewModel.class), () -> requireActivity().getViewModelStore(), new ViewModelFactory(this, 0), () -> requireActivity().getDefaultViewModelProviderFactory());

    public final PlaybackViewModel getViewModel() {
        // Each call goes through the lazy holder, so every caller in this class sees the same view
        // model instance once it is resolved.
        return (PlaybackViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.flutter_activity_and_fragment_delegate, container, false);
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // still holds that view's id for the error message after the nested ifs.
        int missingId = R.id.flutter_btn_toggle_group_display_mode;
        // The lookups run in a fixed order and stop at the first absent view. For example, if the
        // exo mode group is missing, missingId is left at flutter_btn_toggle_group_exo_mode and
        // control falls through to the throw.
        MaterialButtonToggleGroup displayModeGroup = (MaterialButtonToggleGroup)ViewBinder.findChildViewById(R.id.flutter_btn_toggle_group_display_mode, view);
        if (displayModeGroup != null) {
            missingId = R.id.flutter_btn_toggle_group_exo_mode;
            MaterialButtonToggleGroup exoModeGroup = (MaterialButtonToggleGroup)ViewBinder.findChildViewById(R.id.flutter_btn_toggle_group_exo_mode, view);
            if (exoModeGroup != null) {
                missingId = R.id.flutter_btn_toggle_group_playback_speed;
                MaterialButtonToggleGroup playbackSpeedGroup = (MaterialButtonToggleGroup)ViewBinder.findChildViewById(R.id.flutter_btn_toggle_group_playback_speed, view);
                if (playbackSpeedGroup != null) {
                    missingId = R.id.flutter_desc_display_mode;
                    MaterialTextView displayModeDesc = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_desc_display_mode, view);
                    if (displayModeDesc != null) {
                        missingId = R.id.flutter_desc_exo_mode;
                        MaterialTextView exoModeDesc = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_desc_exo_mode, view);
                        if (exoModeDesc != null) {
                            missingId = R.id.flutter_desc_play_back_speed;
                            MaterialTextView playbackSpeedDesc = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_desc_play_back_speed, view);
                            if (playbackSpeedDesc != null) {
                                missingId = R.id.flutter_display_cut_out;
                                MaterialButton cutOutButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_display_cut_out, view);
                                if (cutOutButton != null) {
                                    missingId = R.id.flutter_display_uncut_out;
                                    MaterialButton uncutOutButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_display_uncut_out, view);
                                    if (uncutOutButton != null) {
                                        missingId = R.id.flutter_exo_fill_screen;
                                        MaterialButton fillScreenButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_exo_fill_screen, view);
                                        if (fillScreenButton != null) {
                                            missingId = R.id.flutter_exo_fit_screen;
                                            MaterialButton fitScreenButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_exo_fit_screen, view);
                                            if (fitScreenButton != null) {
                                                missingId = R.id.flutter_exo_fixed_height;
                                                MaterialButton fixedHeightButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_exo_fixed_height, view);
                                                if (fixedHeightButton != null) {
                                                    missingId = R.id.flutter_exo_fixed_width;
                                                    MaterialButton fixedWidthButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_exo_fixed_width, view);
                                                    if (fixedWidthButton != null) {
                                                        missingId = R.id.flutter_exo_zoom;
                                                        MaterialButton zoomButton = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_exo_zoom, view);
                                                        if (zoomButton != null) {
                                                            missingId = R.id.flutter_info_mode;
                                                            MaterialTextView infoModeText = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_info_mode, view);
                                                            if (infoModeText != null) {
                                                                missingId = R.id.flutter_playback_speed_025;
                                                                MaterialButton speed025Button = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_playback_speed_025, view);
                                                                if (speed025Button != null) {
                                                                    missingId = R.id.flutter_playback_speed_050;
                                                                    MaterialButton speed050Button = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_playback_speed_050, view);
                                                                    if (speed050Button != null) {
                                                                        missingId = R.id.flutter_playback_speed_100;
                                                                        MaterialButton speed100Button = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_playback_speed_100, view);
                                                                        if (speed100Button != null) {
                                                                            missingId = R.id.flutter_playback_speed_150;
                                                                            MaterialButton speed150Button = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_playback_speed_150, view);
                                                                            if (speed150Button != null) {
                                                                                missingId = R.id.flutter_playback_speed_200;
                                                                                MaterialButton speed200Button = (MaterialButton)ViewBinder.findChildViewById(R.id.flutter_playback_speed_200, view);
                                                                                if (speed200Button != null) {
                                                                                    // The layout's root view must be a NestedScrollView;
                                                                                    // any other root type fails here with a
                                                                                    // ClassCastException.
                                                                                    NestedScrollView root = (NestedScrollView)view;
                                                                                    // Only reached when all nineteen child views were
                                                                                    // found, so every binding field is non-null from
                                                                                    // here on.
                                                                                    this.binding = new DisplaySettingsBinding(root, displayModeGroup, exoModeGroup, playbackSpeedGroup, displayModeDesc, exoModeDesc, playbackSpeedDesc, cutOutButton, uncutOutButton, fillScreenButton, fitScreenButton, fixedHeightButton, fixedWidthButton, zoomButton, infoModeText, speed025Button, speed050Button, speed100Button, speed150Button, speed200Button);
                                                                                    return (View)root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Resources resources = view.getResources();
        // getResourceName turns the numeric id into its package:type/name form, so the error names
        // the missing view rather than a bare integer.
        String resourceName = resources.getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model's init must already have been assigned before this screen is shown; a
        // null value throws UninitializedPropertyAccessException in the manner of a Kotlin
        // lateinit field.
        InitHolder initHolder = this.getViewModel().init;
        if(initHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("init");
            throw null;
        }

        DisplaySettingsBinding currentBinding = this.binding;
        // The binding is null only if onCreateView did not complete, so this check turns that case
        // into a named exception instead of a later NullPointerException.
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MaterialTextView infoView = (MaterialTextView)currentBinding.infoText;
        // The help text is stored as Base64 and decoded with flags 0 (Base64.DEFAULT) into UTF-8
        // bytes of HTML markup, which are parsed into styled text below.
        byte[] htmlBytes = Base64.decode("PGI+UGxheWVyIE1vZGU8L2I+Cjx1bD4KPGxpPsKgPGI+Rml4ZWQgV2lkdGg8L2I+IDogVGhlIHdpZHRoIGlzIGZpeGVkIGFuZCB0aGUgaGVpZ2h0IGlzIGluY3JlYXNlZCBvciBkZWNyZWFzZWQgdG8gb2J0YWluIHRoZSBkZXNpcmVkIGFzcGVjdCByYXRpby48L2xpPgo8bGk+wqA8Yj5GaXhlZCBIZWlnaHQ8L2I+IDogVGhlIGhlaWdodCBpcyBmaXhlZCBhbmQgdGhlIHdpZHRoIGlzIGluY3JlYXNlZCBvciBkZWNyZWFzZWQgdG8gb2J0YWluIHRoZSBkZXNpcmVkIGFzcGVjdCByYXRpby48L2xpPgo8bGk+wqA8Yj5GaXQgU2NyZWVuPC9iPiA6IEVpdGhlciB0aGUgd2lkdGggb3IgaGVpZ2h0IGlzIGRlY3JlYXNlZCB0byBvYnRhaW4gdGhlIGRlc2lyZWQgYXNwZWN0IHJhdGlvLjwvbGk+CjxsaT7CoDxiPkZpbGwgU2NyZWVuPC9iPiA6IFRoZSBzcGVjaWZpZWQgYXNwZWN0IHJhdGlvIGlzIGlnbm9yZWQuPC9saT4KPGxpPsKgPGI+Wm9vbTwvYj4gOiBFaXRoZXIgdGhlIHdpZHRoIG9yIGhlaWdodCBpcyBpbmNyZWFzZWQgdG8gb2J0YWluIHRoZSBkZXNpcmVkIGFzcGVjdCByYXRpby48L2xpPgo8L3VsPjxici8+CjxiPkRpc3BsYXkgTW9kZTwvYj48YnIvPgpBIGRpc3BsYXkgY3V0b3V0IGlzIGFuIGFyZWEgb24gc29tZSBkZXZpY2VzIHRoYXQgZXh0ZW5kcyBpbnRvIHRoZSBkaXNwbGF5IHN1cmZhY2UuIEl0IGFsbG93cyBmb3IgYW4gZWRnZS10by1lZGdlIGV4cGVyaWVuY2Ugd2hpbGUgcHJvdmlkaW5nIHNwYWNlIGZvciBpbXBvcnRhbnQgc2Vuc29ycyBvbiB0aGUgZnJvbnQgb2YgdGhlIGRldmljZS4gQW5kcm9pZCBzdXBwb3J0cyBkaXNwbGF5IGN1dG91dHMgb24gZGV2aWNlcyBydW5uaW5nIEFuZHJvaWQgOSAoQVBJIGxldmVsIDI4KSBhbmQgaGlnaGVyLiBIb3dldmVyLCBkZXZpY2UgbWFudWZhY3R1cmVycyBjYW4gYWxzbyBjaG9vc2UgdG8gc3VwcG9ydCBkaXNwbGF5IGN1dG91dHMgb24gZGV2aWNlcyBydW5uaW5nIEFuZHJvaWQgOC4xIG9yIGxvd2VyLjxici8+PGJyLz4KPHVsPgo8bGk+wqA8Yj5DdXRPdXQ8L2I+IDogVmlkZW8gcmVuZGVycyBpbnRvIHRoZSBjdXRvdXQgYXJlYS48L2xpPgo8bGk+wqA8Yj5VbkN1dE91dDwvYj4gOiBWaWRlbyBuZXZlciByZW5kZXJzIGludG8gdGhlIGN1dG91dCBhcmVhLjwvbGk+CjwvdWw+PGJyLz4KPGI+UGxheWJhY2sgU3BlZWQ8L2I+PGJyLz4KVGhlIHZpZGVvIHdpbGwgcGxheSBmYXN0ZXIgb3Igc2xvd2VyLCBkZWZhdWx0IHNwZWVkIGlzIDEuMDA=", 0);
        Intrinsics.checkNotNullExpressionValue(htmlBytes, "decode(...)");
        String html = new String(htmlBytes, Encodings.UTF_8);
        CharSequence spanned;
        if(Build.VERSION.SDK_INT >= 24) {
            // Flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT, which separates block-level elements
            // with single line breaks. On API 24 and above this path is used.
            spanned = HtmlCompat.fromHtml(html, 63);
        } else {
            // Below API 24 the single-argument Html.fromHtml parses in legacy mode, so the spacing
            // between blocks can differ from the compact path.
            spanned = Html.fromHtml(html);
        }

        infoView.setText(spanned);
        DisplaySettingsBinding viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The listeners are added before any check() call below. Checking a button fires the
        // group's OnButtonCheckedListener, so the listeners also receive the initial selections
        // made from the view model.
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup)viewBinding.exoModeGroup;
        // Each group gets its own ToggleCheckedListener built with a different int argument: 0 for
        // the exo mode group, 1 for the display mode group and 2 for the speed group.
        ToggleCheckedListener listener = new ToggleCheckedListener(this, 0);
        toggleGroup.addOnButtonCheckedListener(listener);

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        toggleGroup = (MaterialButtonToggleGroup)viewBinding.displayModeGroup;
        listener = new ToggleCheckedListener(this, 1);
        toggleGroup.addOnButtonCheckedListener(listener);

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        toggleGroup = (MaterialButtonToggleGroup)viewBinding.playbackSpeedGroup;
        listener = new ToggleCheckedListener(this, 2);
        toggleGroup.addOnButtonCheckedListener(listener);

        // Only a displayMode of exactly 1 selects the cut-out button. Every other value, including
        // 0 and unknown values, selects the uncut-out button.
        if(this.getViewModel().displayMode == 1) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialButtonToggleGroup)viewBinding.displayModeGroup).check(R.id.flutter_display_cut_out);
        } else {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialButtonToggleGroup)viewBinding.displayModeGroup).check(R.id.flutter_display_uncut_out);
        }

        // Map the stored playback speed to its button; any other speed selects the 1.0 button
        int checkedId;
        // matched is reused as a scratch flag, first for "speed is one of the four non-default
        // values" and then for each exact comparison.
        boolean matched;
        // Breaking out of label72 skips the fallback assignment at the end of the block, so
        // checkedId keeps the specific button chosen inside.
        label72: {
            // The comparisons use exact float equality. 0.25, 0.5, 1.5 and 2.0 are exactly
            // representable, but a stored speed such as 0.2500001 matches none of them.
            float speed = this.getViewModel().playbackSpeed;
            if(speed == 0.25F) {
                matched = true;
            } else {
                matched = false;
            }

            if(matched) {
                matched = true;
            } else {
                if(speed == 0.5F) {
                    matched = true;
                } else {
                    matched = false;
                }

                if(matched) {
                    matched = true;
                } else {
                    if(speed == 1.5F) {
                        matched = true;
                    } else {
                        matched = false;
                    }

                    if(matched) {
                        matched = true;
                    } else {
                        if(speed == 2.0F) {
                            matched = true;
                        } else {
                            matched = false;
                        }

                        if(matched) {
                            matched = true;
                        } else {
                            matched = false;
                        }
                    }
                }
            }

            // The four exact tests below are repeated after the combined test, so the combined
            // flag only gates whether a specific button is looked for.
            if(matched) {
                if(speed == 0.25F) {
                    matched = true;
                } else {
                    matched = false;
                }

                if(matched) {
                    checkedId = R.id.flutter_playback_speed_025;
                    break label72;
                }

                if(speed == 0.5F) {
                    matched = true;
                } else {
                    matched = false;
                }

                if(matched) {
                    checkedId = R.id.flutter_playback_speed_050;
                    break label72;
                }

                if(speed == 1.5F) {
                    matched = true;
                } else {
                    matched = false;
                }

                if(matched) {
                    checkedId = R.id.flutter_playback_speed_150;
                    break label72;
                }

                // By this point speed has matched one of the four values and is not 0.25, 0.5 or
                // 1.5, so in practice this test always succeeds when reached.
                if(speed == 2.0F) {
                    checkedId = R.id.flutter_playback_speed_200;
                    break label72;
                }
            }

            // Reached for 1.0 and for any other unlisted speed. For example, 0.75 fails all four
            // comparisons and selects the 1.00 button.
            checkedId = R.id.flutter_playback_speed_100;
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButtonToggleGroup)viewBinding.playbackSpeedGroup).check(checkedId);
        // resizeMode values 0 to 4 map one-to-one onto the five resize buttons: fit, fixed width,
        // fixed height, fill and zoom.
        switch(this.getViewModel().resizeMode) {
        case 0:
            checkedId = R.id.flutter_exo_fit_screen;
            break;
        case 1:
            checkedId = R.id.flutter_exo_fixed_width;
            break;
        case 2:
            checkedId = R.id.flutter_exo_fixed_height;
            break;
        case 3:
            checkedId = R.id.flutter_exo_fill_screen;
            break;
        case 4:
            checkedId = R.id.flutter_exo_zoom;
            break;
        default:
            // -1 marks an unknown mode. No button is checked programmatically in that case, and
            // the group keeps whatever state the layout gave it.
            checkedId = -1;
        }

        // Skipping check() for -1 also means the exo mode listener is not called for an unknown
        // resize mode.
        if(checkedId != -1) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialButtonToggleGroup)viewBinding.exoModeGroup).check(checkedId);
        }
    }
}
