/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package cn.telveza.recruit.ui.normal.circle.view;

public interface CircleNormalDetailView {
}
