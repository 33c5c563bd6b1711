package cn.telveza.recruit.base.constant;

/**
 * OAuth client credentials of the seeker (C) and HR (B) sides. Set them for the server in use.
 */
public class Constant {
    public static final String clientId = "YOUR_CLIENT_ID";
    public static final String client_secret = "YOUR_CLIENT_SECRET";
    public static final String clientId_COMPANY = "YOUR_COMPANY_CLIENT_ID";
    public static final String client_secret_COMPANY = "YOUR_COMPANY_CLIENT_SECRET";
}
