package cn.telveza.recruit.ui.normal.circle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 广场说说详情
 */
@Deprecated
public class CircleArticleDetailActivity extends AppCompatActivity {
}
