/*
 * Binds the 23 view fields of Circle2PubActivity to views found under a root view and clears them
 * later. The one-argument constructor roots the search at the window's decor view and delegates to
 * the two-argument constructor. That constructor does each required lookup with a class check.
 * unbind drops the activity reference and nulls every field the constructor set. Each binding
 * object is single-use: construct it once and unbind it once.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.dummy.REditText;
import cn.telveza.recruit.wigt.EmojiLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Circle2PubActivity_ViewBinding implements Unbinder {
  private Circle2PubActivity target;

  @UiThread
  public Circle2PubActivity_ViewBinding(Circle2PubActivity target) {
    // This works only after the activity's content view is set, since every id is searched for
    // beneath the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2PubActivity_ViewBinding(Circle2PubActivity target, View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the view found is not the given
    // class. The layout must therefore provide all 23 views.
    target.draftIv = Utils.findRequiredViewAsType(source, R.id.draftIv, "field 'draftIv'", ImageView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.subjects_ll = Utils.findRequiredViewAsType(source, R.id.subjects_ll, "field 'subjects_ll'", LinearLayout.class);
    target.bottomSubjectTv = Utils.findRequiredViewAsType(source, R.id.bottomSubjectTv, "field 'bottomSubjectTv'", TextView.class);
    target.subCloseIv = Utils.findRequiredViewAsType(source, R.id.subCloseIv, "field 'subCloseIv'", ImageView.class);
    target.bottomStateTv = Utils.findRequiredViewAsType(source, R.id.bottomStateTv, "field 'bottomStateTv'", TextView.class);
    // Two fields here have names that differ from their ids. The message string uses the field
    // name, and that name is what an exception would report.
    target.mChosenPicsRv = Utils.findRequiredViewAsType(source, R.id.chosen_image_rv, "field 'mChosenPicsRv'", RecyclerView.class);
    // For the class check to pass, the layout must declare REditText, EmojiLayout and
    // QMUIRadiusImageView2 (or subclasses of them) at these ids.
    target.inputIntroduceEt = Utils.findRequiredViewAsType(source, R.id.input_introduce_et, "field 'inputIntroduceEt'", REditText.class);
    target.publishTv = Utils.findRequiredViewAsType(source, R.id.publishTv, "field 'publishTv'", TextView.class);
    target.galleryIv = Utils.findRequiredViewAsType(source, R.id.galleryIv, "field 'galleryIv'", ImageView.class);
    target.subjectLl = Utils.findRequiredViewAsType(source, R.id.subjectLl, "field 'subjectLl'", LinearLayout.class);
    target.selectLocationTv = Utils.findRequiredViewAsType(source, R.id.selectLocationTv, "field 'selectLocationTv'", TextView.class);
    target.addressCloseIv = Utils.findRequiredViewAsType(source, R.id.addressCloseIv, "field 'addressCloseIv'", ImageView.class);
    target.linkBlockRl = Utils.findRequiredViewAsType(source, R.id.linkBlockRl, "field 'linkBlockRl'", RelativeLayout.class);
    target.linkShowTv = Utils.findRequiredViewAsType(source, R.id.linkShowTv, "field 'linkShowTv'", TextView.class);
    target.urlParseTv = Utils.findRequiredViewAsType(source, R.id.urlParseTv, "field 'urlParseTv'", TextView.class);
    target.emotionIv = Utils.findRequiredViewAsType(source, R.id.emotionIv, "field 'emotionIv'", ImageView.class);
    target.atSomeoneIv = Utils.findRequiredViewAsType(source, R.id.atSomeoneIv, "field 'atSomeoneIv'", ImageView.class);
    target.circle2CloseIv = Utils.findRequiredViewAsType(source, R.id.circle2CloseIv, "field 'circle2CloseIv'", ImageView.class);
    target.guessSubjectLl = Utils.findRequiredViewAsType(source, R.id.guessSubjectLl, "field 'guessSubjectLl'", LinearLayout.class);
    target.bottomLayoutFl = Utils.findRequiredViewAsType(source, R.id.bottomLayoutFl, "field 'bottomLayoutFl'", FrameLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2PubActivity target = this.target;
    // A null target means unbind has already run, so this throws to stop a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity keeps no view references after unbinding. A field
    // added to the constructor needs a matching line here.
    target.draftIv = null;
    target.cancelTv = null;
    target.subjects_ll = null;
    target.bottomSubjectTv = null;
    target.subCloseIv = null;
    target.bottomStateTv = null;
    target.mChosenPicsRv = null;
    target.inputIntroduceEt = null;
    target.publishTv = null;
    target.galleryIv = null;
    target.subjectLl = null;
    target.selectLocationTv = null;
    target.addressCloseIv = null;
    target.linkBlockRl = null;
    target.linkShowTv = null;
    target.urlParseTv = null;
    target.emotionIv = null;
    target.atSomeoneIv = null;
    target.circle2CloseIv = null;
    target.guessSubjectLl = null;
    target.bottomLayoutFl = null;
    target.emojiLayout = null;
    target.avatarIv = null;
  }
}
