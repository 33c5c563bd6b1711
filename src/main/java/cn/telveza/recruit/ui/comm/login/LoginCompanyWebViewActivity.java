/*
 * Declares an empty deprecated class with no fields or methods.
 */
package cn.telveza.recruit.ui.comm.login;

@Deprecated
public class LoginCompanyWebViewActivity {
}
