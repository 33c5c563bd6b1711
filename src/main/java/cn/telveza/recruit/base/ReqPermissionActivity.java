/*
 * An empty FragmentActivity subclass marked deprecated; it adds no behavior.
 */
package cn.telveza.recruit.base;

import androidx.fragment.app.FragmentActivity;

@Deprecated
public class ReqPermissionActivity extends FragmentActivity {
}
