package cn.telveza.recruit.ui.circle.view;

/**
 * Marker interface for the normal circle detail view; it declares no methods.
 */
public interface CircleNormalDetailView {

}
