/*
 * Abstract RxJava Observer that adds no behavior, leaving all callbacks to subclasses.
 */
package cn.telveza.recruit.net.noahhttp;

import io.reactivex.Observer;

public abstract class BaseSimpleNetWorkObserver<T> implements Observer<T> {
}
