/*
 * Empty Serializable supertype shared by the scan result holders.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import java.io.Serializable;

class BaseResult implements Serializable {
}
