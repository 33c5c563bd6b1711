/*
 * On a completed share, refreshes the owning activity's record for the circle id. It then posts a
 * CircleShareEvent with the same id on the default EventBus so subscribers elsewhere can react.
 * Cancel and error are ignored.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class CircleShareCompleteListener extends ShareListenerAdapter {

  final CirclePublishCallback outer;

  CircleShareCompleteListener(CirclePublishCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onShareComplete(PlatformType platformType) {

    outer.activity.recordRefresh(outer.dataBean.getPK_CID());
    EventBus.getDefault().post(new CircleShareEvent(outer.dataBean.getPK_CID()));
  }

  @Override
  public void onShareCancel(PlatformType platformType) {

  }

  @Override
  public void onShareError(PlatformType platformType, String error) {

  }
}
