/*
 * Shows an update dialog for a new app version passed in as a NewVersionBean, then downloads and
 * installs the package. Tapping update or the progress bar checks the network, swaps the buttons
 * for a progress bar and asks AppDownload for a download scope. DownloadObserver receives each
 * DownloadInfo change and routes it through updateDownloadState, which moves the bar, sets its
 * label and installs the file on the finished status. A forced update hides cancel and ignores the
 * back key, so the screen cannot be dismissed.
 */
package cn.telveza.recruit.updater

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.IntRange
import cn.telveza.recruit.base.BaseKtActivity
import androidx.lifecycle.Observer

import cn.telveza.recruit.R
import cn.telveza.recruit.bean.NewVersionBean
import cn.telveza.recruit.net.NetworkUtil
import cn.telveza.recruit.updater.core.AppDownload
import cn.telveza.recruit.updater.core.DownloadInfo
import cn.telveza.recruit.util.AppVersionUtil
import cn.telveza.recruit.util.LogUtil
import cn.telveza.recruit.util.ToastUtils

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.File

/**
 * 升级包主界面
 */
class AppUpdateActivity : BaseKtActivity() {
    companion object {
        const val TAG = "AppUpdateActivity"

        //强制更新
        const val FORCE_UPDATE = 1

        //普通更新
        const val COMMON_UPDATE = 2

        fun launchActivity(activity: Activity,
                           @IntRange(from = -1, to = 32767) requestCode: Int,
                           newVersionBean: NewVersionBean) {
            val intent = Intent(activity, AppUpdateActivity::class.java)
            // The bean goes in under the key "newVersionBean", which onCreate reads back with
            // getSerializableExtra, so both keys must match.
            intent.putExtra("newVersionBean", newVersionBean)
            activity.startActivityForResult(intent, requestCode)
        }

        //最大进度值
        const val MAX_PROGRESS = 1000
    }

    /************************* view *************************/
    /**
     * 升级提示语句
     */
    private lateinit var versionDescTv: TextView

    /**
     * 取消按钮
     */
    private lateinit var cancelTv: TextView

    /**
     * 立即更新按钮
     */
    private lateinit var updateTv: TextView

    /**
     * 版本名称
     */
    private lateinit var versionNameTv: TextView

    /**
     * 下载进度条值显示
     */
    private lateinit var progressBarTv: TextView

    /**
     * 按钮布局
     */
    private lateinit var twoBtnLl: LinearLayout

    /**
     * 更新进度条
     */
    private lateinit var progressBar: ProgressBar

    /************************* var *************************/
    /**
     * 版本信息
     */
    private var newVersionBean: NewVersionBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this)
        setContentView(R.layout.activity_app_update_layout)

        //数据初始化
        newVersionBean = intent?.getSerializableExtra("newVersionBean") as NewVersionBean?

        //view初始化
        versionDescTv = findViewById(R.id.version_desc_tv)
        cancelTv = findViewById(R.id.cancel_tv)
        updateTv = findViewById(R.id.update_tv)
        versionNameTv = findViewById(R.id.version_name_tv)
        progressBarTv = findViewById(R.id.progress_bar_tv)
        twoBtnLl = findViewById(R.id.two_btn_ll)
        progressBar = findViewById(R.id.progress_bar)

        //初始化View
        newVersionBean?.data?.data?.editionSignNum?.let { editionSignNum ->
            versionNameTv.text = AppVersionUtil.versionCode2Name(editionSignNum.toInt())
        }
        versionDescTv.text = newVersionBean?.data?.data?.description

        //事件处理
        cancelTv.setOnClickListener { finish() }
        updateTv.setOnClickListener { tryDownload() }
        // The bar is also clickable, so tapping it while it shows the retry label starts
        // tryDownload again.
        progressBar.setOnClickListener { tryDownload() }

        //强制升级处理逻辑
        cancelTv.visibility =
            if (newVersionBean?.data?.data?.editionStatus == FORCE_UPDATE) View.GONE else View.VISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps Activity from tracking the back key, so
            // the later key-up never triggers onBackPressed and a forced update stays on screen.
            if (newVersionBean?.data?.data?.editionStatus == FORCE_UPDATE) {
                //强制更新，不允许按返回键退出
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 尝试下载
     */
    private fun tryDownload() {
        if (NetworkUtil.isNetworkConnected(this)) {
            prepareDownload()
        } else {
            ToastUtils.showToastShort("请检查网络连接")
        }
    }

    /**
     * 准备下载
     */
    private fun prepareDownload() {
        val downloadUrl = newVersionBean?.data?.data?.downloadURL

        // A null or empty URL returns before the views change, so the two buttons stay visible.
        if (TextUtils.isEmpty(downloadUrl)) {
            //下载链接为空
            return
        }

        //转换显示页面
        twoBtnLl.visibility = View.INVISIBLE
        // The button row was set INVISIBLE rather than GONE just above, so it keeps its space
        // while the bar and its label appear.
        progressBar.visibility = View.VISIBLE
        progressBarTv.visibility = View.VISIBLE

        val app = App("易职", "https://resources.example/appfiles/ee1fdcb7773c4e33b461385a1890d0d8.png",
            newVersionBean?.data?.data?.downloadURL)

        //开始下载
        startDownload(app)
    }

    /**
     * 启动下载
     */
    private fun startDownload(app: App) {
        // request may return null; every later call on scope is a safe call, so nothing happens in
        // that case.
        val scope = AppDownload.request(app.downloadUrl, app)
        // The observer is tied to this activity's lifecycle and registered before start(), so
        // changes from the running download reach DownloadObserver.
        scope?.observer(this, DownloadObserver())
        scope?.downloadInfo()
            ?.let { info ->
                //初始化进度...
                LogUtil.info(AppUpdateActivity.TAG, "下载文件总长度字节数 : ${info.currentLength}")
                // Seeds the bar from any existing DownloadInfo before starting, e.g. 300 of 1200
                // bytes gives 0.25 and a bar value of 250.
                val progress = info.currentLength.toFloat() / info.contentLength
                progressBar.progress = (progress * MAX_PROGRESS).toInt()
                updateDownloadState(info, progress)
            }
        scope?.start()
    }

    /**
     * 安装APP
     */
    private fun installApk(info: DownloadInfo) {
        // path!! throws if the finished DownloadInfo has no path.
        InstallUtil.Installer.installApp(this, File(info.path!!))
    }

    /**
     * 更新进度条字体颜色
     */
    private fun updateProgressTextColor() {
        // Above half the scale the label turns white, e.g. 501 gives white while 500 keeps the
        // dark color.
        if (progressBar.progress > MAX_PROGRESS / 2) {
            progressBarTv.setTextColor(Color.WHITE)
        } else {
            val textColor = resources.getColor(R.color.common_dark_text_color, theme)
            progressBarTv.setTextColor(textColor)
        }
    }

    /**
     * 更新下载信息
     */
    private fun updateDownloadState(it: DownloadInfo, progress: Float) {
        when (it.status) {
            // Status 2 scales the fraction twice: 0.25 becomes bar value 250 and label text 25%.
            2 -> {
                //下载中...
                progressBar.progress = (progress * MAX_PROGRESS).toInt() //总长度1000
                progressBarTv.text = String.format("%d%s", (progress * 100).toInt(), "%")
                updateProgressTextColor()
                LogUtil.info(AppUpdateActivity.TAG, "下载中：progress：${progressBar.progress}")
            }
            1 -> {
                //等待...
                progressBarTv.text = "等待"
                updateProgressTextColor()
                LogUtil.info(AppUpdateActivity.TAG, "下载等待...")
            }
            3 -> {
                //继续...
                progressBarTv.text = "继续"
                updateProgressTextColor()
                LogUtil.info(AppUpdateActivity.TAG, "下载继续...")
            }
            4 -> {
                //错误...
                progressBarTv.text = "重试"
                updateProgressTextColor()
                LogUtil.info(AppUpdateActivity.TAG, "下载错误，点击重试...")
            }
            // Status 5 fills the bar, labels it and passes the file to installApk.
            5 -> {
                //下载完成，安装...
                progressBar.progress = MAX_PROGRESS
                progressBarTv.text = "完成"
                updateProgressTextColor()
                LogUtil.info(
                    AppUpdateActivity.TAG,
                    "下载完成：fileName：${it.fileName}  filePath：${it.path}"
                )
                installApk(it)
            }
            else -> {
                // Any other status only sets the label, without a color update.
                progressBarTv.text = "下载中"
            }
        }
    }

    /*************************** 内部使用类或接口 **********************************/
    /**
     * 下载观察者
     */
    inner class DownloadObserver() : Observer<DownloadInfo?> {
        @SuppressLint("SetTextI18n")
        override fun onChanged(downloadInfo: DownloadInfo?) {
            // downloadInfo!! throws if a null is posted; a zero contentLength gives a NaN or
            // infinite fraction instead of throwing.
            val progress: Float =
                downloadInfo!!.currentLength.toFloat() / downloadInfo.contentLength

            //更新下载状态
            updateDownloadState(downloadInfo, progress)
        }

    }

}
