/*
 * ButterKnife binding for ScannerFragment. The constructor finds scanner_view in the given root
 * and assigns it to mScannerView, and it throws if that view is missing or of another type. unbind
 * clears the field again.
 */
package cn.telveza.recruit.ui.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.lucky.base.scanner.ScannerView;

public class ScannerFragment_ViewBinding implements Unbinder {
	  private ScannerFragment target;

	  @UiThread
	  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
	    this.target = target;

	    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
	  }

	  @CallSuper
	  @Override
	  public void unbind() {
	    ScannerFragment target = this.target;
	    // A second unbind finds target already null and throws, so each binding can be released
	    // only once.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    this.target = null;

	    target.mScannerView = null;
	  }
}
