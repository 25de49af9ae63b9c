// Stand-in for RxJava 2's io.reactivex.functions.Predicate.
package io.reactivex.functions;

public interface Predicate<T> {
    boolean test(T t) throws Exception;
}
