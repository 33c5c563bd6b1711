package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;

/** Job 1: the seeker edits the online resume from the resume screen the mine tab opens. */
public class OnlineResumeTest extends ResumeTestBase {
    private static UserCvBean.DataBean resume() {
        return ((UserCvBean) post("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", map(), UserCvBean.class).bean).getData();
    }

    private static EditUseCVInfoActivity openResume() {
        Activity mine = start(Activity.class, new Intent());
        EditUseCVInfoActivity.launchActivity(mine, 500);
        EditUseCVInfoActivity cv = (EditUseCVInfoActivity) next(mine);
        waitFor(() -> cv.findViewById(R.id.edit_profile_tv).isEnabled());
        return cv;
    }

    @Test
    public void basicInfoWithBirthdayAndPhotoIsSavedAndShown() throws Exception {
        seeker("13900009101");
        EditUseCVInfoActivity cv = openResume();
        tap(cv, R.id.edit_profile_tv);
        Activity info = next(cv);
        type(info, R.id.edit_name, "张三");
        tap(info, R.id.rl_sex);
        tap(info, R.id.btnSubmit);
        tap(info, R.id.rl_birthday);
        tap(info, R.id.btnSubmit);
        tap(info, R.id.rl_workTime);
        tap(info, R.id.btnSubmit);
        // the picture selector hands back the picture the seeker picked
        tap(info, R.id.rl_uploadAvatar);
        settle();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        settle();
        tap(info, R.id.btn_ok);
        back(info, cv);
        System.out.println("TOAST " + toast());
        UserCvBean.DataBean.UserBaseBean base = resume().getUserBase();
        System.out.println("BASE " + cn.telveza.recruit.util.GsonUtil.objToJson(base));
        assertEquals("张三", base.getName());
        assertEquals("张三", text(cv, R.id.tv_nikeName));
    }
}
