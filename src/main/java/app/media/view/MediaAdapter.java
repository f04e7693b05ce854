/*
 * Feeds a RecyclerView with media rows, each showing the item's display name and a Glide-loaded
 * thumbnail of its file path, with the item's color as placeholder and error drawable. Rows come
 * from a layout whose title and poster views are required; they are wrapped in a VideoInfoBinding
 * and a MediaViewHolder. Each bind installs a CastPlayClickListener, so a tap hands the item to
 * the activity held by the controller. items is read by position on every bind, and loadItems()
 * empties it and schedules a refresh.
 */
package app.media.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chd.videoplayer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.dispatch.WorkerDispatcher;
import app.listeners.ActivityHolder;
import app.listeners.AspectRatioRequestListener;
import app.receiver.ContinuationHelper;
import app.receiver.VideoInfoBinding;
import cachekeys.CacheKey;
import diskcache.CacheStrategy;

import io.flutter.plugin.common.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import mainloop.MainDispatcherSource;
import nullcheck.NullChecks;
import com.bumptech.glide.request.BaseRequestOptions;
import signatures.ResourceSignature;
import signatures.StringSignature;
import signatures.VersionSignatureCache;
import tasks.DispatcherRegistry;
import viewbinding.ViewBinder;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Backing list whose size is the item count. Entries are cast to Media on read, so it must
     * hold only Media objects.
     */
    public final ArrayList items;
    /**
     * Passed on to each row's click listener, which reads its activity to play or cast the tapped
     * media.
     */
    public final ActivityHolder controller;
    /**
     * Serves as Glide's lifecycle owner, the inflater context and the source of theme, package
     * name and resources.
     */
    public final AppCompatActivity activity;

    public MediaAdapter(AppCompatActivity activity, ActivityHolder controller) {
        super();
        NullChecks.checkParameterNotNull(activity, "activity");
        this.activity = activity;
        this.controller = controller;
        items = new ArrayList();
    }

    /**
     * This method only clears the list, tells the view at once and schedules a full redraw on the
     * main dispatcher; it adds no items.
     */
    public final void loadItems() {
        // Notifying right after clearing keeps getItemCount() and the views in step, so no stale
        // position is bound against the now empty list.
        this.items.clear();
        notifyDataSetChanged();

        WorkerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // Refreshes the list on the main dispatcher
        ContinuationHelper.launch(ContinuationHelper.scopeOf(MainDispatcherSource.dispatcher), null, new MediaLoadContinuation(this, null), 3);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder binding = (MediaViewHolder) holder;

        NullChecks.checkParameterNotNull(binding, "holder");
        // position comes from RecyclerView and must lie within items.
        Media item = (Media) items.get(position);
        String title = item.getDisplayName();

        binding.title.setText(title);

        // The same color drawable fills both placeholder and error, so a row shows a flat color
        // until its image loads or if the load fails.
        final int color = item.getColor();
        ColorDrawable shimmer = new ColorDrawable(color);

        String src = item.getPath();
        File file = new File(src);

        AppCompatActivity activity = this.activity;

        RequestManager requestManager = Glide.with(activity);
        Uri uri = Uri.fromFile(file);

        RequestBuilder requestBuilder = requestManager.asDrawable();

        RequestBuilder profile = requestBuilder.load(uri);

        // Resource URIs are signed with the app version and the night-mode bits of the UI mode
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            Context context = activity;
            BaseRequestOptions themed = (RequestBuilder) profile.theme(context.getTheme());
            ConcurrentHashMap cache = VersionSignatureCache.CACHE;
            String packageName = context.getPackageName();
            ConcurrentHashMap versionCache = VersionSignatureCache.CACHE;
            // Version keys are cached per package name. On a miss, a key is built from
            // versionCode, or from a random UUID (which differs on every miss) if the package info
            // can't be read.
            CacheKey versionKey = (CacheKey) versionCache.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                StringSignature signature = new StringSignature(version);
                // putIfAbsent keeps whichever key was stored first; if another thread got there
                // first, its key is used and this one is dropped.
                versionKey = (CacheKey) versionCache.putIfAbsent(packageName, signature);
                if (versionKey == null) {
                    versionKey = signature;
                }
            }
            // Masking keeps only the night-mode bits, so switching between light and dark changes
            // the signature and forces a fresh load.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            profile = (RequestBuilder) themed.signature(new ResourceSignature(nightMode, versionKey));
        }

        RequestBuilder result = (RequestBuilder) profile
            .addListener(
                new AspectRatioRequestListener(binding, 1)
            )
            .diskCacheStrategy(CacheStrategy.DEFAULT);

        result = (RequestBuilder) ((RequestBuilder) result
            .placeholder(shimmer))
            .error(shimmer);

        // into() binds the request to the poster view, so on a recycled row this load replaces the
        // request from the row's previous item.
        result.into(binding.poster);

        final Media selected = item;
        // A fresh listener per bind captures the current item, so a recycled row never acts on the
        // item it showed before.
        binding.root.setOnClickListener(new CastPlayClickListener(this, selected));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterNotNull(parent, "parent");
        // Inflated against parent without attaching, as RecyclerView requires. The root must be a
        // ConstraintLayout, or the cast below fails.
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View item = inflater.inflate(R.layout.flutter_image_view, parent, false);

        // Title and poster are both required. id moves to the poster ID when only the poster is
        // missing, so the thrown message names whichever view is absent.
        int id = R.id.flutter_content_title;
        MaterialTextView contentTitle = (MaterialTextView) ViewBinder.findChildViewById(id, item);
        VideoInfoBinding binding;

        if (contentTitle != null) {
            int posterId = R.id.flutter_poster;

            ShapeableImageView poster = (ShapeableImageView) ViewBinder.findChildViewById(posterId, item);
            if (poster != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) item;

                binding = new VideoInfoBinding(
                    constraintLayout,
                    contentTitle,
                    poster,
                    28,
                    0
                );

                return new MediaViewHolder(binding);
            }

            id = posterId;
        }

        String missingId = item.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
