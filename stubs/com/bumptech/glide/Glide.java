// Stand-in for com.bumptech.glide.Glide (Glide image loader): one instance whose request
// manager loads a model straight into an ImageView.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static final Glide glide = new Glide();
    private final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return glide;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return retriever;
    }
}
