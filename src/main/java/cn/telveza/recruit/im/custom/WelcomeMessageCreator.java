/*
 * Parcel creator used as WelcomeMessage's CREATOR. It rebuilds each message through the Parcel
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package cn.telveza.recruit.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

//实现Parcelable.Creator<T>接口，通过createFromParcel反序列化出内容。
final class WelcomeMessageCreator implements Parcelable.Creator<WelcomeMessage> {
  @Override
  public WelcomeMessage createFromParcel(Parcel source) {

    return new WelcomeMessage(source);
  }

  @Override
  public WelcomeMessage[] newArray(int size) {

    return new WelcomeMessage[size];
  }
}
