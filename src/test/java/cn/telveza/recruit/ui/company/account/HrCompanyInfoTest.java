/*
 * Edits the HR's company profile from the mine tab through the app's screens, then reads the saved
 * company back from the server to check it. Each test creates the HR and its company, starts the
 * app as that HR, and opens the mine tab and then the company info screen. Screens started for a
 * result are answered by hand with receiveResult, using either a picture intent shaped as the
 * picker returns it or the result the welfare screen set. Saving goes through the intro screen and
 * is confirmed by its success toast.
 */
package cn.telveza.recruit.ui.company.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean.DataBean.EnterpriseBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.ui.company.mine.CompanyInfoWelfareActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyInfoActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyInfoNextActivity;

/** The company's welfare tags and business licence, edited from the HR mine tab. */
public class HrCompanyInfoTest extends HrTestBase {

    /** A picture file as the picker hands it back (its compressed copy). */
    static Intent pickedPicture() throws Exception {
        // The picture is a 4×3 PNG written to a temporary file, so an upload has bytes to send.
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", f);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        // The same path is set as the compressed path and marked compressed, so a reader of either
        // path finds the same file.
        m.setCompressed(true);
        // putIntentResult wraps the one-item list in an Intent in the form that
        // obtainMultipleResult reads back later.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m)));
    }

    /** The screen that the caller last started answers it with OK and the data. */
    static void answer(Activity caller, Intent data) {
        // The request is taken from the application's queue of started intents, so it must be the
        // last one started and not yet taken. The caller then receives RESULT_OK with the data as
        // its activity result.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, data);
    }

    static EnterpriseBean enterprise() {
        // Fetches the current company from the server, casts the response bean to
        // EditCompanyInfoBean and returns its enterprise.
        return ((EditCompanyInfoBean) post("NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise", map(), EditCompanyInfoBean.class).bean)
                .getData().getEnterprise();
    }

    private static MainIndexCompanyTabActivity mineTab(String phone) throws Exception {
        hr(phone, "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        // The fourth tab is the mine tab; it counts as loaded once the HR name that hr() saved
        // shows.
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        return main;
    }

    private static EditCompanyInfoActivity companyInfo(MainIndexCompanyTabActivity main) throws Exception {
        tap(main.findViewById(R.id.topCompanyLl));
        EditCompanyInfoActivity info = next(EditCompanyInfoActivity.class);
        waitFor("company", () -> shows(info, "江城数码有限公司"));
        return info;
    }

    /** Taps the welfare tags at the positions on the welfare screen and confirms. */
    private static void toggleWelfare(EditCompanyInfoActivity info, int... positions) throws Exception {
        tap(info.findViewById(R.id.rl_fuli));
        CompanyInfoWelfareActivity welfare = next(CompanyInfoWelfareActivity.class);
        RecyclerView list = welfare.findViewById(R.id.rc_welfare);
        // All four tags must be laid out before any position is tapped, so that
        // findViewHolderForAdapterPosition finds a holder.
        waitFor("welfare tags", () -> list.getChildCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a person looks the tags over first
        for (int p : positions) {
            tap(list.findViewHolderForAdapterPosition(p).itemView);
        }
        tap(welfare.findViewById(R.id.btn_ok));
        // The welfare screen's own intent serves as the request, and the result code and data it
        // set are passed back to the info screen as its result.
        shadowOf(info).receiveResult(welfare.getIntent(), shadowOf(welfare).getResultCode(), shadowOf(welfare).getResultIntent());
    }

    private static void save(EditCompanyInfoActivity info) throws Exception {
        tap(info.findViewById(R.id.btn_next));
        EditCompanyInfoNextActivity intro = next(EditCompanyInfoNextActivity.class);
        ((EditText) intro.findViewById(R.id.edit_company_info)).setText("专注智能硬件");
        tap(intro.findViewById(R.id.btn_ok));
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset once seen, so a later save waits for its own toast rather than
        // matching this one.
        ShadowToast.reset();
    }

    private static String[] welfareNames() {
        // Welfare names in the order the server returns them.
        return enterprise().getWelfare().stream().map(EnterpriseBean.WelfareBean::getWelfareName).toArray(String[]::new);
    }

    @Test
    public void hrAddsWelfareTagsAndRemovesOneLater() throws Exception {
        MainIndexCompanyTabActivity main = mineTab("13700005001");
        EditCompanyInfoActivity info = companyInfo(main);
        toggleWelfare(info, 0, 2);
        // Tags 0 and 2 show on the info screen joined by a comma.
        assertEquals("五险一金,餐补", ((TextView) info.findViewById(R.id.tv_company_fuli)).getText().toString());
        save(info);
        assertArrayEquals(new String[]{"五险一金", "餐补"}, welfareNames());

        // Opening the info screen again reads the saved company, so the earlier choice comes back
        // preselected.
        EditCompanyInfoActivity again = companyInfo(main);
        toggleWelfare(again, 0); // the saved tags come preselected: this tap takes 五险一金 off
        save(again);
        assertArrayEquals(new String[]{"餐补"}, welfareNames());
    }

    @Test
    public void hrPicksTheCompanyNatureAndTheSavedCompanyHasIt() throws Exception {
        MainIndexCompanyTabActivity main = mineTab("13700005003");
        EditCompanyInfoActivity info = companyInfo(main);
        // The nature row opens a picker on the same screen, and its submit button confirms the
        // current choice.
        tap(info.findViewById(R.id.rl_xingzhi));
        tap(info.findViewById(R.id.btnSubmit)); // the picker opens on the first nature
        assertEquals("民营", ((TextView) info.findViewById(R.id.tv_company_xingzhi)).getText().toString());
        save(info);
        assertEquals(1, enterprise().getNature()); // 民营's value in the natures the server lists

        EditCompanyInfoActivity again = companyInfo(main);
        // The saved nature is read back when the info screen opens again.
        assertEquals("民营", ((TextView) again.findViewById(R.id.tv_company_xingzhi)).getText().toString());
    }

    @Test
    public void hrDeletesTheLastPictureAfterAFailedUploadAndSavesNone() throws Exception {
        MainIndexCompanyTabActivity main = mineTab("13700005004");
        EditCompanyInfoActivity info = companyInfo(main);
        tap(info.findViewById(R.id.btn_next));
        EditCompanyInfoNextActivity intro = next(EditCompanyInfoNextActivity.class);
        RecyclerView grid = intro.findViewById(R.id.chosen_image_rv);
        // Storage permission is granted, so picking pictures is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.storagePermissions);
        Intent lost = pickedPicture();
        new File(PictureSelector.obtainMultipleResult(lost).get(0).getCompressPath()).delete(); // gone before its upload: it fails
        // Two pictures are added in turn, first the one whose file is gone, then a fresh one. Each
        // round waits until every grid item has a child view, taps the last tile to start the
        // picker, answers it with the picture and waits for the requests.
        for (Intent picked : new Intent[]{lost, pickedPicture()}) {
            waitFor("add tile", () -> grid.getChildCount() == grid.getAdapter().getItemCount());
            tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv));
            answer(intro, picked);
            awaitRequests();
        }
        // The delete button used is on the item just before the add tile, e.g. with 3 items it is
        // position 1.
        waitFor("grid", () -> grid.getChildCount() == grid.getAdapter().getItemCount());
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 2).itemView.findViewById(R.id.ll_del)); // the last picture
        ((EditText) intro.findViewById(R.id.edit_company_info)).setText("专注智能硬件");
        tap(intro.findViewById(R.id.btn_ok));
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving after the delete stores an empty environment picture list.
        assertEquals(Collections.emptyList(), enterprise().getEnvironmentImage());
    }

    @Test
    public void hrUploadsTheBusinessLicencePicture() throws Exception {
        MainIndexCompanyTabActivity main = mineTab("13700005002");
        // The credit code is posted first with no picture, so the info screen shows the licence as
        // not uploaded.
        post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "江城数码有限公司", "BusinessLicense", "91420100MA00000001",
                "BusinessLicenseKey", 0), GetEnterpriseBaseAppBean.class); // the credit code, as the registration screen posts it: no picture
        EditCompanyInfoActivity info = companyInfo(main);
        assertEquals("未上传", ((TextView) info.findViewById(R.id.edit_upload_zhizhao)).getText().toString());
        tap(info.findViewById(R.id.rl_zhizhao));
        // The licence row opens a dialog whose photo choice starts the picker, answered next with
        // a picked picture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.select_phone_fl));
        Intent picked = pickedPicture();
        answer(info, picked);
        waitFor("licence saved", () -> { // the upload text does nothing until the picture's upload has answered: a person taps again
            if (!"上传正常".equals(ShadowToast.getTextOfLatestToast()) && dialog.isShowing()) {
                dialog.findViewById(R.id.upload_tv).performClick();
            }
            return "上传正常".equals(ShadowToast.getTextOfLatestToast());
        });
        // The saved licence URL must serve exactly the bytes of the picked file, read from the
        // compressed path the picker result carries.
        String url = enterprise().getBusinessLicense();
        byte[] sent = Files.readAllBytes(new File(PictureSelector.obtainMultipleResult(picked).get(0).getCompressPath()).toPath());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
        assertEquals("91420100MA00000001", ((GetEnterpriseBaseAppBean) post("NoahAccredit/Account/GetEnterpriseBaseApp", map(),
                GetEnterpriseBaseAppBean.class).bean).getData().getBusinessLicense()); // the registration screen still reads the code
    }
}
