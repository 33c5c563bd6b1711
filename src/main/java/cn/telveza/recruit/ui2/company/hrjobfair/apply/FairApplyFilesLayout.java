/*
 * A compound view for one downloadable file, showing an icon, name, description, a progress bar
 * with percent text, a state icon and a status label. It holds a four-value state: updateState
 * chooses which children are visible and what they show. Clicks and downloadMe turn the current
 * state into FileActionListener calls. The view downloads nothing itself, so the listener's owner
 * must drive it with updateProgress and updateState(DONE or FAIL).
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;

import java.util.Locale;

public class FairApplyFilesLayout extends FrameLayout {
    public enum State {
        INIT, DOWNLOADING, DONE, FAIL
    }

    public FairApplyFilesLayout(@NonNull Context context) {
        this(context, null);
    }

    public FairApplyFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super returns and before this body, so curState is already INIT
     * when initViews reads it.
     */
    public FairApplyFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    private ImageView fileIcon;
    private TextView fileName, fileDesc;
    private ProgressBar progressBar;
    private TextView downloadTv;
    private ImageView stateIv;
    private TextView statusTv;
    private FileActionListener listener;

    private void initViews(@Nullable AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fair_apply_files_layout, this);
        fileIcon = rootView.findViewById(R.id.fileIconIv);
        fileName = rootView.findViewById(R.id.fileNameTv);
        fileDesc = rootView.findViewById(R.id.fileDescTv);
        progressBar = rootView.findViewById(R.id.fileDownloadPb);
        downloadTv = rootView.findViewById(R.id.fileDownloadTv);
        stateIv = rootView.findViewById(R.id.fileStateIv);
        statusTv = rootView.findViewById(R.id.fileStatusTv);

        // Applies the INIT look so the children start out consistent with curState.
        updateState(curState); //状态更新

        // Only a DONE file opens; in FAIL the label shows the failure text, and tapping it does
        // nothing.
        statusTv.setOnClickListener(v -> {
            if (curState == State.DONE) {
                if (listener != null) {
                    listener.onOpen();
                }
            }
        });

        // INIT moves to DOWNLOADING before it notifies. DOWNLOADING and DONE report a toggle with
        // stop true or false, and FAIL asks for a retry. In those three cases the listener must
        // change the state.
        stateIv.setOnClickListener(v -> {
            if (curState == State.INIT) {
                updateState(State.DOWNLOADING);
                if (listener != null) {
                    listener.onStartDownload();
                }
            } else if (curState == State.DOWNLOADING) {
                if (listener != null) {
                    listener.onToggle(true);
                }
            } else if (curState == State.DONE) {
                if (listener != null) {
                    listener.onToggle(false);
                }
            } else {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
    }

    private Context context;

    /**
     * Returns true only when a listener was notified, and it refuses DONE and DOWNLOADING. INIT
     * switches to DOWNLOADING even with no listener and then returns false. FAIL calls onRetry
     * without changing state.
     */
    public boolean downloadMe() {
        if (curState == State.DONE || curState == State.DOWNLOADING) {
            return false;
        }

        if (curState == State.INIT) {
            updateState(State.DOWNLOADING);
            if (listener != null) {
                listener.onStartDownload();
                return true;
            }
        } else {
            if (listener != null) {
                listener.onRetry();
                return true;
            }
        }
        return false;
    }


    /**
     * Stored only for the owner to read back; nothing in this view uses it.
     */
    private String contentPath;
    private State curState = State.INIT;

    public String getContentPath() {
        return contentPath;
    }

    public State getCurState() {
        return curState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    /**
     * 文件desc header
     */
    public void setFileDesc(String desc) {
        this.fileDesc.setText(desc);
    }

    public void setFileName(String title) {
        this.fileName.setText(title);
    }

    public void setIcon(@DrawableRes int drawable) {
        this.fileIcon.setImageResource(drawable);
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes no state and does not clamp the value, so 37 shows as "37%". The locale is fixed so
     * that digit formatting ignores the device locale.
     */
    public void updateProgress(int percent) {
        progressBar.setProgress(percent);
        downloadTv.setText(String.format(Locale.CHINA, "%d%%", percent));
    }

    public void updateState(State state) {
        this.curState = state;

        if (state == State.INIT) {
            fileDesc.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadTv.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.INVISIBLE);
            stateIv.setImageResource(R.mipmap.file_icon_01);
        } else if (state == State.DOWNLOADING) {
            fileDesc.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            downloadTv.setVisibility(View.VISIBLE);
            downloadTv.setText("0%");
            statusTv.setVisibility(View.INVISIBLE);
            stateIv.setImageResource(R.mipmap.file_icon_02);
        } else if (state == State.DONE) {
            fileDesc.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
            downloadTv.setVisibility(View.INVISIBLE);
            downloadTv.setText("100%");
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText("打开");
            statusTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_blue_10, context.getTheme()));
            statusTv.setTextColor(Color.parseColor("#FFFFFF"));
            stateIv.setImageResource(R.mipmap.file_icon_03);
        } else {
            fileDesc.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadTv.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText("下载失败");
            statusTv.setBackground(null);
            statusTv.setTextColor(Color.parseColor("#FF5058"));
            stateIv.setImageResource(R.mipmap.file_icon_04);
        }
    }

    interface FileActionListener {
        void onStartDownload();

        void onOpen();

        void onRetry();

        void onToggle(boolean stop);
    }
}
