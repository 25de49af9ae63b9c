// Stand-in for com.bumptech.glide.request.RequestOptions (Glide): options a request carries; here
// nothing is cached anyway.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy$2;

public class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy$2 strategy) {
        return this;
    }
}
