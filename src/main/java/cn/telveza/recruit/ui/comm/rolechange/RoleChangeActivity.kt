/*
 * Shows a role-choice screen with two option rows and a quit text, each wired to one click handler
 * that shows a toast per view id. onCreate binds the listeners, turns off the pull-to-refresh
 * container and gives the title bar an empty title. launchActivity starts the screen for a result
 * from another activity.
 */
package cn.telveza.recruit.ui.comm.rolechange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IntRange
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.telveza.recruit.R
import cn.telveza.recruit.base.BaseKtActivity
import cn.telveza.recruit.base.NoahTitleBarLayout
import cn.telveza.recruit.util.SystemWrapperUtil
import cn.telveza.recruit.util.ToastUtils

class RoleChangeActivity : BaseKtActivity(), View.OnClickListener {
    companion object {
        /**
         * The request code is limited by annotation to -1..32767 and comes back to the caller's
         * onActivityResult.
         */
        fun launchActivity(activity: Activity, @IntRange(from = -1, to = 32767) requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RoleChangeActivity::class.java), requestCode)
        }
    }

    override fun onClick(v: View?) {
        // Taps that SystemWrapperUtil.isFastClick(300) flags are dropped before any branch runs.
        if (SystemWrapperUtil.isFastClick(300)) {
            return
        }
        when (v?.id) {
            R.id.search_job_rl -> {
                ToastUtils.showToastShort("点击去找工作")
            }

            R.id.search_person_rl -> {
                ToastUtils.showToastShort("点击去招人")
            }

            R.id.quit_tv -> {
                ToastUtils.showToastShort("退出登录")
            }

            else -> {
                // Any other id, including a null view, only gets a debug-only toast.
                ToastUtils.showToastShortOnlyDebug("默认...")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_role_change)

        findViewById<RelativeLayout>(R.id.search_job_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.search_person_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.quit_tv).setOnClickListener(this)
        //禁止下拉刷新操作
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false

        //标题
        findViewById<NoahTitleBarLayout>(R.id.noah_title_bar_layout).setActionProvider(
            this,
            object : NoahTitleBarLayout.CommonProvider() {
                override fun getTitle(): String = ""
            }
        )
    }
}
