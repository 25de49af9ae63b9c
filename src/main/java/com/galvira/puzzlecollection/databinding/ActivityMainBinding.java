/*
 * Builds the game list screen's view holder. inflate creates the layout with no parent, then looks
 * up each required child by id in a fixed order. It either returns a binding holding all six
 * views, or throws an exception naming the first id it could not find. The root is kept private
 * and handed out only through getRoot, which GameListLayoutListener uses to reach the view tree
 * observer.
 */
package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvira.myadmanager.MyBannerAd;
import com.galvira.puzzlecollection.R;

/**
 * Holds the views of the game list screen (activity_main).
 */
public final class ActivityMainBinding {
    @NonNull
    public final MyBannerAd adView;

    @NonNull
    public final RecyclerView gameRecyclerView;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView quit;

    /**
     * Unlike the other views this field is private, so callers go through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView subscribe;

    public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MyBannerAd adView,
            @NonNull RecyclerView gameRecyclerView, @NonNull TextView privacy, @NonNull TextView quit,
            @NonNull TextView share, @NonNull TextView subscribe) {
        this.rootView = rootView;
        this.adView = adView;
        this.gameRecyclerView = gameRecyclerView;
        this.privacy = privacy;
        this.quit = quit;
        this.share = share;
        this.subscribe = subscribe;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned tree is not attached anywhere;
        // the caller must put getRoot() on screen itself.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return
        // inside the block runs only when all six views were found.
        missingId: {
            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.game_recycler_view;
            RecyclerView gameRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gameRecyclerView == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.quit;
            TextView quit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quit == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.subscribe;
            TextView subscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscribe == null) {
                break missingId;
            }

            // The cast expects activity_main's root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMainBinding((LinearLayout) rootView, adView, gameRecyclerView, privacy,
                    quit, share, subscribe);
        }
        // Example: if only R.id.share is absent, the first four lookups succeed, id equals
        // R.id.share, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
