/*
 * Abstract RxJava Observer base with no members; subclasses implement every callback themselves.
 */
package cn.telveza.recruit.net.noahhttp;

import io.reactivex.Observer;

public abstract class BaseNetWorkObserver<T> implements Observer<T> {
}
