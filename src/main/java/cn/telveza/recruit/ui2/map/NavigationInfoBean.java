/*
 * Serializable holder of an app name plus source and destination names and coordinates, passed in
 * lists to SelectMapDialog.
 */
package cn.telveza.recruit.ui2.map;

import java.io.Serializable;

public class NavigationInfoBean implements Serializable {

    public String appName;

    public String srcName;

    public double srcLatitude;
    public double srcLongitude;

    public String descName;
    public double descLatitude;
    public double descLongitude;
}
