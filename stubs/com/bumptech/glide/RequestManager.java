// Stand-in for com.bumptech.glide.RequestManager (Glide): starts a request for a resource class.
package com.bumptech.glide;

public class RequestManager {
    public <T> RequestBuilder<T> as(Class<T> resourceClass) {
        return new RequestBuilder<>();
    }
}
