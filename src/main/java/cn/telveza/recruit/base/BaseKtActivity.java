package cn.telveza.recruit.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the Kotlin activities: their layouts hold every view they look up, so findViewById is
 * declared non-null for Kotlin.
 */
public abstract class BaseKtActivity extends AppCompatActivity {

    @NonNull
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }
}
