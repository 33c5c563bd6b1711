package cn.telveza.recruit.ui.login;

/**
 * 登录
 */
public class LoginActivity {
}
