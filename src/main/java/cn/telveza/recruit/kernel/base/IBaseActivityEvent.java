/*
 * Lets outside code subscribe to an activity's results. BaseActivity passes each registered
 * listener the activity itself, plus the request code, result code and returned intent.
 */
package cn.telveza.recruit.kernel.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Description : BaseActivity的事件添加回调
 */
public interface IBaseActivityEvent
{
    void addActivityEventListener(IBaseActivityEventListener listener);

    void removeActivityEventListener(IBaseActivityEventListener listener);

    interface IBaseActivityEventListener
    {
        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }
}
