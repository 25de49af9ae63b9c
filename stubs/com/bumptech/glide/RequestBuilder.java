// Stand-in for com.bumptech.glide.RequestBuilder (Glide): the model is shown at once, with no
// cache; a Bitmap model is shown as a copy, like Glide's own resource for the view, so the caller
// may recycle its bitmap; any other model clears it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> {
    private Object model;

    public RequestBuilder<T> loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /**
     * The options are ignored.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(model instanceof Bitmap ? ((Bitmap) model).copy(((Bitmap) model).getConfig(), false) : null);
    }
}
