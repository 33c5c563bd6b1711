/*
 * Empty serializable marker; with no fields, serialization has no state to write.
 */
package cn.telveza.recruit.event;

import java.io.Serializable;

public class LocationCompanySuccessEvent implements Serializable {
}
