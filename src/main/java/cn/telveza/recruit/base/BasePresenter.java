package cn.telveza.recruit.base;

/**
 * Deprecated with no members; it defines no presenter contract.
 */
@Deprecated
public abstract class BasePresenter {
}
