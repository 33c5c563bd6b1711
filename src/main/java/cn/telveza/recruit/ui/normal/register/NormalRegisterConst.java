/*
 * Holds constants for the registration screen: a key string, pixel paddings and text arrays, with
 * a bounds-checked lookup from job status code to display text.
 */
package cn.telveza.recruit.ui.normal.register;

import cn.telveza.recruit.util.ConvertUtils;

public class NormalRegisterConst {

    public static final String JOB_STATUS = "job_status";

    /**
     * Converted from dp to pixels once, when the class loads.
     */
    public static int padding5 = ConvertUtils.dp2px(5.0F);
    public static int padding10 = ConvertUtils.dp2px(10.0F);

    public static final String jobStatusTextArray[] = new String[]{"离职-随时到岗", "", "在职-考虑机会", "在职-暂不考虑", "实习-找工作", "在校应届生找工作"};
    public static final String workNatureTextArray[] = new String[]{"全职", "兼职", "实习", "自由职业"};
    /**
     * The status code is used directly as the array index, so 2 returns element 2. Any value
     * outside 0..5, such as -1 or 6, returns element 0 instead of throwing.
     */
    public static String getJobStatusTextArray(int jobStatus) {
        if (jobStatus < 0 || jobStatus >= jobStatusTextArray.length) {
            return jobStatusTextArray[0];
        }
        return jobStatusTextArray[jobStatus];
    }
}
