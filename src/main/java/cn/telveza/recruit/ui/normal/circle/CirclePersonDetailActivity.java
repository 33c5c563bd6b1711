/*
 * Declares a deprecated activity that adds nothing to AppCompatActivity.
 */
package cn.telveza.recruit.ui.normal.circle;

import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public class CirclePersonDetailActivity extends AppCompatActivity {
}
