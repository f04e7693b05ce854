/*
 * Shows a gesture help text and a table of key and value rows taken from the shared
 * PlaybackViewModel. onCreateView inflates the layout and stores the table and text view in a
 * VideoInfoBinding. onViewCreated turns a string array with inline markers into styled text. It
 * then rebuilds the table with one inflated row per entry in the view model's infos list, and
 * hides the table when that list is empty.
 */
package app.media.view;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.chd.videoplayer.R;
import com.google.android.material.textview.MaterialTextView;

import app.receiver.SpanUtils;
import app.receiver.VideoInfoBinding;

import text.StringUtils;
import player.PlaybackViewModel;
import viewmodels.ViewModelLazyHelper;
import kotlin.jvm.internal.Intrinsics;
import reflection.KClassRef;
import v4.InitHolder;
import views.ViewBinder;

import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VideoInfoFragment extends Fragment {
    public VideoInfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.flutter_fragment, container, false);
        int missingId = R.id.flutter_tab_layout_video_info;
        TableLayout infoTable = (TableLayout)ViewBinder.findChildViewById(R.id.flutter_tab_layout_video_info, view);
        if(infoTable != null) {
            missingId = R.id.flutter_tv_info_gesture;
            MaterialTextView gestureText = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_tv_info_gesture, view);
            if(gestureText != null) {
                // The layout root is cast to NestedScrollView, so a different root type fails with
                // a ClassCastException before the binding is stored.
                this.binding = new VideoInfoBinding((NestedScrollView)view, infoTable, gestureText, 26, 0);
                NestedScrollView root = (NestedScrollView)this.binding.rootView;
                return (View)root;
            }
        }

        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(missingId);
        // missingId names the first of the two views whose lookup returned null, in the same way
        // as the other fragments' view binding code.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is resolved from the host activity's ViewModelStore, so it is scoped to
        // the activity rather than to this fragment. It must be read only while the fragment is
        // attached, because the store lambda calls requireActivity().
        ViewModelLazy viewModelLazy = ViewModelLazyHelper.createViewModelLazy(this, KClassRef.forClass(PlaybackViewModel.class), () -> requireActivity().getViewModelStore(), new ViewModelFactory(this, 1), () -> requireActivity().getDefaultViewModelProviderFactory());
        InitHolder initHolder = ((PlaybackViewModel)viewModelLazy.getValue()).init;
        if(initHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("init");
            throw null;
        }

        // The activity held by init is used below as the context for inflating table rows.
        AppCompatActivity activity = (AppCompatActivity) initHolder.activity;

        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList lines = new ArrayList();
        // Every array entry becomes one piece of the help text, in array order.
        String[] infoTxt = getResources().getStringArray(R.array.flutter_info_gesture_player);
        Intrinsics.checkNotNullExpressionValue(infoTxt, "getStringArray(...)");
        lines.clear();
        lines.addAll(Arrays.asList(infoTxt));
        VideoInfoBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MaterialTextView gestureView = (MaterialTextView)currentBinding.textView;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Iterator lineIterator = lines.iterator();

        // Each line may carry one of the markers [doublespace], [b] or [li]
        while(lineIterator.hasNext()) {
            String line = (String)lineIterator.next();
            String stripped;
            // The [doublespace] marker is removed and replaced by two leading spaces. This runs
            // before the other checks, so it can combine with [b] or [li].
            if(StringUtils.contains((String)line, "[doublespace]", false)) {
                stripped = StringUtils.replace((String)line, "[doublespace]", "");
                line = "  " + stripped;
            }

            // [b] is tested before [li], so on a line carrying both markers only [b] is stripped
            // and the line is styled bold. A line with neither marker is appended unchanged.
            if(StringUtils.contains((String)line, "[b]", false)) {
                stripped = StringUtils.replace((String)line, "[b]", "");
                // StyleSpan(1) is Typeface.BOLD. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text
                // inserted at the span's start would take the bold style, while text inserted at
                // its end would not.
                StyleSpan boldSpan = new StyleSpan(1);
                int start = builder.length();
                builder.append((CharSequence)stripped);
                builder.setSpan(boldSpan, start, builder.length(), 17);
            } else if(StringUtils.contains((String)line, "[li]", false)) {
                stripped = StringUtils.replace((String)line, "[li]", "");
                if(Build.VERSION.SDK_INT >= 21) {
                    // The bullet uses a 40-pixel gap and color -1, which is opaque white as an
                    // ARGB int.
                    SpanUtils.appendWithSpan(builder, stripped, new BulletSpan(40, -1));
                } else {
                    StringBuilder textBuilder = new StringBuilder();
                    // Below API 21 the bullet is simulated with a plain "* " prefix instead of a
                    // span.
                    builder.append(textBuilder.append("* ").append(stripped).toString());
                }
            } else {
                builder.append((CharSequence)line);
            }
        }

        gestureView.setText((CharSequence)builder);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TableLayout table = (TableLayout)currentBinding.tableLayout;
        // Clearing the table first keeps rows from piling up when onViewCreated runs again for a
        // recreated view.
        table.removeAllViews();
        Iterator infoIterator = ((List)((PlaybackViewModel)viewModelLazy.getValue()).infos).iterator();

        while(infoIterator.hasNext()) {
            SurfaceTextureWrapper info = (SurfaceTextureWrapper)infoIterator.next();
            String key = info.getKey();
            String value = info.getValue();
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            // Each row is inflated with no parent and attachToRoot false. Its root must be a
            // TableRow, because it is cast to one and added to the table directly.
            View rowView = LayoutInflater.from(activity).inflate(R.layout.flutter_generated_plugin_register, (ViewGroup)null, false);
            int missingId = R.id.flutter_row_key;
            MaterialTextView keyView = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_row_key, rowView);
            if(keyView != null) {
                missingId = R.id.flutter_row_value;
                MaterialTextView valueView = (MaterialTextView)ViewBinder.findChildViewById(R.id.flutter_row_value, rowView);
                if(valueView != null) {
                    TableRow row = (TableRow)rowView;
                    // Keys wrap to at most two lines, while values are cut with a trailing
                    // ellipsis once they exceed the view's width and line limits.
                    keyView.setMaxLines(2);
                    valueView.setEllipsize(TextUtils.TruncateAt.END);
                    keyView.setText((CharSequence)key);
                    valueView.setText((CharSequence)value);
                    Intrinsics.checkNotNullExpressionValue(row, "getRoot(...)");
                    table.addView((View)row);
                    continue;
                }
            }

            // A row layout missing either text view aborts the whole fragment setup with an
            // exception naming the missing id.
            String resourceName = rowView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // isEmpty() ^ true is the negation of isEmpty(): any entries show the table (0, VISIBLE),
        // and an empty list hides it without keeping its space (8, GONE).
        if(((Collection)((PlaybackViewModel)viewModelLazy.getValue()).infos).isEmpty() ^ true) {
            table.setVisibility(0);
        } else {
            table.setVisibility(8);
        }

    }
}
