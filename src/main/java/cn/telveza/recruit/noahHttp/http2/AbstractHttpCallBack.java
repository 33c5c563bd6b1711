/*
 * Base callback that records the type a response's content should be read as. That type comes
 * either from an explicit class or from the generic argument of a direct subclass. Subclasses
 * receive either the wrapped success response or a code, message and optional throwable on
 * failure.
 */
package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractHttpCallBack<T> {
    private Type contentType;

    public AbstractHttpCallBack(Class<?> contentClazz) {
        // This constructor fills contentType only, while contentClazz is set separately through
        // setContentClazz.
        this.contentType = contentClazz;
    }

    private Class<?> contentClazz;

    Class<?> getContentClazz() {
        return contentClazz;
    }

    Type getContentType() {
        // A null contentType falls back to Object.class.
        return contentType == null ? Object.class : contentType;
    }

    public void setContentClazz(Class<?> contentClazz) {
        this.contentClazz = contentClazz;
    }

    public AbstractHttpCallBack() { //!! 略风险, 继承第一层之后, 再开一层就不好用了
        try {
            // For an anonymous new AbstractHttpCallBack<User>(){} this yields User. When the
            // superclass is not parameterized, the cast throws, the exception is caught and
            // contentType stays null.
            this.contentType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception e) {
            // 未解析到泛型参数时 contentType 保持为空, 按 Object 处理
        }
    }

    public abstract void onSuccess(HttpBaseResponse<T> resp);

    public void onFailureForRequestBreak(HttpBaseResponse resp) {
        //由子类按需重写
    }

    public abstract void onFailure(int code, String msg, @Nullable Throwable t);
}
