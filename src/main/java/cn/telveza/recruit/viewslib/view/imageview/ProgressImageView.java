/*
 * Draws loading progress over the image. A translucent dark mask shrinks toward the top as
 * progress rises, and the percentage appears as white text in the middle. setProgress stores the
 * value and requests a redraw.
 */
package cn.telveza.recruit.viewslib.view.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public  class ProgressImageView extends AppCompatImageView {
    private Paint paint;
    private Context context;
    int reservedA=0;
    int reservedB=0;
    int progress = 0;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制等待加载的灰罩
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.FILL);//填充模式
        paint.setColor(Color.parseColor("#70000000"));
        // The mask runs from the top down to height * (1 - progress / 100). A height of 200 at
        // progress 30 covers 0 to 140 and leaves the bottom 60 clear. progress is not clamped to
        // 0–100.
        canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight() * progress / 100.0f, paint);

        //绘制透明区域，显示已经加载的部分
        paint.setColor(Color.parseColor("#00000000"));
        // A fully transparent fill under the default blend mode leaves these pixels as the image
        // drew them.
        canvas.drawRect(0, getHeight() - getHeight() * progress / 100.0f, getWidth(), getHeight(), paint);

        paint.setTextSize(45);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);
        //获取字体的宽度
        Rect bounds = new Rect();
        paint.getTextBounds("100%", 0, 4, bounds);
        //X轴的位置，这里是根据上一步获取到的bounds来设置的，总体来说就是为了中间
        float bitX = (this.getWidth() / 2.0f) - (bounds.width() / 2.0f);
        float bitY = this.getHeight() / 2.0f;

        //绘制文字
        canvas.drawText(progress + "%", bitX, bitY, paint);
    }

    public ProgressImageView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * 初始化组件
     */
    private void initialize(Context context) {
        this.context = context;
        paint = new Paint();
    }


    /**
     * 设置进度条进度值
     * @param progress 00~100
     */
    public void setProgress(int progress){
        this.progress = progress;
        // postInvalidate can be called from a non-UI thread.
        postInvalidate();
    }
}
