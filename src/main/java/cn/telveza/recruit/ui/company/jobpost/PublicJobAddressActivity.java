/*
 * Declares an empty class marked @Deprecated, with no fields or methods.
 */
package cn.telveza.recruit.ui.company.jobpost;

@Deprecated
public class PublicJobAddressActivity {
}
