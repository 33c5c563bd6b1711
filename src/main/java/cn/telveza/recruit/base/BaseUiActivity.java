/*
 * Base activity that puts each screen's layout inside base_ui_activity_layout and sends clicks to
 * subclasses. onCreate first lets EnvManager reset the host and restore the user role, then
 * inflates getLayoutId() into content_fl; a return value of -1 means no inner layout. onClick
 * drops a click when SystemWrapperUtil.isFastClick(300) reports one, and otherwise calls both
 * onViewClick overloads, the id version first.
 */
package cn.telveza.recruit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.SystemWrapperUtil;

public abstract class BaseUiActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        onViewClick(v.getId());
        onViewClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is inflated, so subclass setup in later lifecycle steps sees the
        // restored role.
        EnvManager.getInstance().refreshEnvHost(this, savedInstanceState);
        if (!isStatusBarTrans()) {
            setContentView(R.layout.base_ui_activity_layout);
            FrameLayout flLayout = findViewById(R.id.content_fl);
            if (getLayoutId() != -1) {
                LayoutInflater.from(this).inflate(getLayoutId(), flLayout);
            }
        } else {
            setContentView(R.layout.base_ui_activity_layout);
            FrameLayout flLayout = findViewById(R.id.content_fl);
            if (getLayoutId() != -1) {
                LayoutInflater.from(this).inflate(getLayoutId(),flLayout);
            }
        }
    }
    protected boolean isStatusBarTrans() {
        return false;
    }

    protected abstract int getLayoutId();


    protected abstract void onViewClick(int viewId);
    protected abstract void onViewClick(View view);

}
