/*
 * Robolectric tests of a merchant's store application. They cover choosing a service, filling the
 * form and uploading its photos, the review screen for pending, rejected and approved states,
 * editing a rejected application, and viewing qualification info. FIELDS lists the form's text
 * inputs, and BUTTONS and SLOTS pair each photo button with the image view it fills, index for
 * index. Results are checked on screen and against the server's stored application, which is
 * fetched through api().
 */
package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.meltatra.mall.merchant.Activity.Commit_Data_Activity;
import com.meltatra.mall.merchant.Activity.Commit_Data_Audit_Activity;
import com.meltatra.mall.merchant.Activity.Select_Service_Activity;
import com.meltatra.mall.merchant.Activity.Start_Activity;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

public class StoreApplyTest extends AppTestBase {

    /**
     * Every text input the form requires; submit is refused until all are filled.
     */
    private static final int[] FIELDS = {R.id.et_frxm, R.id.et_lxfs, R.id.et_frsfzh1, R.id.et_dpmc, R.id.et_dpdz,
            R.id.et_khmc, R.id.et_khh, R.id.et_khzh, R.id.et_yhzh};
    /**
     * Photo buttons in the same order as SLOTS, so BUTTONS[i] fills SLOTS[i].
     */
    private static final int[] BUTTONS = {R.id.bt_sc_sfz1, R.id.bt_sc_sfz2, R.id.bt_sc_yyzz, R.id.bt_sc_tszz, R.id.bt_sc_dpmtz};
    private static final int[] SLOTS = {R.id.iv_shz1, R.id.iv_shz2, R.id.iv_yyzz, R.id.iv_tszz, R.id.iv_dpmtz};

    /**
     * Signs in as the account with no application, which lands on service selection, and opens the
     * form from there.
     */
    private static Activity openForm() {
        Activity select = open(signIn("13800000004"));
        click(select, R.id.bt_sqps);
        return openNext();
    }

    /** The server's copy of the signed-in user's application. */
    private JsonObject applyInfo() throws Exception {
        // Parses the apply-info reply and returns its data member.
        return JsonParser.parseString(api("/mch/delivery/store/t/apply/info", null)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Picks a new PNG for the photo button; checks the picker closed and handed back that file. */
    private static void picked(Activity form, int button, String name) {
        // pick comes from the base class. The picker must finish and return, as the first
        // selectItems entry, the absolute path of the named file under the public Pictures
        // directory.
        Activity picker = pick(form, button, name);
        assertTrue(picker.isFinishing());
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        assertEquals(png.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringArrayListExtra("selectItems").get(0));
    }

    @Test
    public void serviceChoiceOpensApplicationForm() {
        Intent next = signIn("13800000004");
        assertEquals(Select_Service_Activity.class.getName(), next.getComponent().getClassName());
        Activity select = open(next);
        click(select, R.id.bt_sqps);
        assertEquals(Commit_Data_Activity.class, openNext().getClass());
        assertTrue(select.isFinishing());
    }

    @Test
    public void applicationIsCheckedUploadedAndSubmitted() throws Exception {
        Activity form = openForm();
        // The fee hint is loaded from the server, so it is polled before the form is used.
        idleUntil(() -> text(form, R.id.tv_hint2).equals("平台收取商家有效交易金额的5%"));
        // Submit checks run in order: empty fields are reported first, then missing pictures.
        click(form, R.id.bt_qrtj);
        assertEquals("请填写所有信息", getTextOfLatestToast());
        // Each field gets a distinct value built from its id, so the store name can be matched on
        // the server later.
        for (int id : FIELDS) type(form, id, "资料" + id);
        click(form, R.id.bt_qrtj);
        assertEquals("请上传所有图片", getTextOfLatestToast());
        for (int i = 0; i < BUTTONS.length; i++) {
            ImageView slot = form.findViewById(SLOTS[i]);
            picked(form, BUTTONS[i], "p" + i + ".png");
            // Each upload is awaited before the next pick because replies arrive asynchronously.
            idleUntil(() -> slot.getDrawable() != null);
        }
        click(form, R.id.bt_qrtj);
        assertEquals(Commit_Data_Audit_Activity.class, openNext().getClass());
        assertTrue(form.isFinishing());
        // A successful submit stores storeType "1" and a numeric storeId. The server then holds
        // the application with status 0 and each picture path under upload/.
        assertEquals("1", pref("storeType"));
        assertTrue(pref("storeId").matches("\\d+"));
        JsonObject apply = applyInfo();
        assertEquals("资料" + R.id.et_dpmc, apply.get("storeName").getAsString());
        assertEquals(0, apply.get("status").getAsInt());
        for (String k : new String[]{"idCard1", "idCard2", "businessLicense", "specialQualifications", "storePhoto"})
            assertTrue(k, apply.get(k).getAsString().startsWith("upload/"));
    }

    @Test
    public void reviewShowsPendingRejectedAndApproved() {
        Intent next = signIn("13800000002");
        // With storeStatus cleared, the poll shows the review screen writing the server's 0 back.
        SharePreference_Utlis.put(RuntimeEnvironment.getApplication(), "storeStatus", "");
        Activity pending = open(next);
        idleUntil(() -> pref("storeStatus").equals("0"));
        assertEquals("资料已提交，正在审核中", text(pending, R.id.tv_1));
        // The edit button stays hidden while review is pending; it appears only for a rejected
        // application, together with the refusal reason.
        assertEquals(View.GONE, pending.findViewById(R.id.bt_xgzl).getVisibility());

        Activity rejected = open(signIn("13800000003"));
        idleUntil(() -> rejected.findViewById(R.id.bt_xgzl).getVisibility() == View.VISIBLE);
        assertEquals("资料审核结果：驳回", text(rejected, R.id.tv_1));
        assertEquals("营业执照照片不清晰，请重新上传", text(rejected, R.id.tv_2));
        // The contact row must start a dial of the support number.
        click(rejected, R.id.ll_lxkf);
        dials("400-820-8820");

        // For the approved account, a splash with cleared status first opens the review screen.
        // That screen then moves on to the main screen, writes "1" back and finishes.
        open(signIn("13800000001"));
        SharePreference_Utlis.put(RuntimeEnvironment.getApplication(), "storeStatus", "");
        Robolectric.buildActivity(Start_Activity.class).setup();
        Activity approved = openNext();
        assertEquals(Commit_Data_Audit_Activity.class, approved.getClass());
        assertEquals(MainActivity.class, openNext().getClass());
        assertEquals("1", pref("storeStatus"));
        assertTrue(approved.isFinishing());
    }

    @Test
    public void rejectedApplicationIsEditedAndResubmitted() throws Exception {
        Activity rejected = open(signIn("13800000003"));
        idleUntil(() -> rejected.findViewById(R.id.bt_xgzl).getVisibility() == View.VISIBLE);
        click(rejected, R.id.bt_xgzl);
        Activity form = openNext();
        // Opened from a rejected application, the form is titled for editing, shows the refusal
        // reason and is refilled from the server.
        assertEquals("修改资料", text(form, R.id.tv_title));
        assertEquals("营业执照照片不清晰，请重新上传", text(form, R.id.tv_hint1));
        idleUntil(() -> text(form, R.id.et_dpmc).equals("周家果园"));
        for (int id : SLOTS) {   // no special qualification in this application
            // Every other slot must show its stored picture before submitting.
            if (id != R.id.iv_tszz) idleUntil(() -> ((ImageView) form.findViewById(id)).getDrawable() != null);
        }
        // Cleared so the poll below sees the review screen write the server's new status.
        SharePreference_Utlis.put(RuntimeEnvironment.getApplication(), "storeStatus", "");
        click(form, R.id.bt_qrtj);
        Activity audit = openNext();
        assertEquals(Commit_Data_Audit_Activity.class, audit.getClass());
        idleUntil(() -> pref("storeStatus").equals("0"));
        assertEquals("资料已提交，正在审核中", text(audit, R.id.tv_1));
        JsonObject apply = applyInfo();
        assertEquals(0, apply.get("status").getAsInt());
        // Nothing was re-picked, so the resubmitted application keeps its seeded license path
        // instead of an upload/ path.
        assertEquals("seed/license_1003.png", apply.get("businessLicense").getAsString());
    }

    @Test
    public void qualificationInfoShowsApplication() {
        Activity main = open(signIn("13800000001"));
        // The fee rate becomes a preference once the main screen loads, and the info screen's hint
        // of 5% matches that 0.05.
        idleUntil(() -> pref("deliveryFeeRate").equals("0.05"));
        click(main, R.id.ll_zzxx);
        Activity info = openNext();
        assertEquals("平台收取商家有效交易金额的5%", text(info, R.id.tv_hint2));
        idleUntil(() -> text(info, R.id.et_frxm).equals("张伟"));
        // Each expected value only has to appear somewhere among the visible texts, whichever view
        // holds it.
        assertTrue(visibleTexts(root(info)).containsAll(Arrays.asList(
                "13800000001", "110101199001011234", "鲜果优选便利店", "北京市朝阳区建国路88号",
                "中国工商银行", "北京建国路支行", "6222020200112233445")));
        for (int id : SLOTS) idleUntil(() -> ((ImageView) info.findViewById(id)).getDrawable() != null);
    }

    @Test
    public void uploadReplyFillsTheSlotThatWasPicked() throws Exception {
        Activity form = openForm();
        picked(form, R.id.bt_sc_sfz1, "front.png");
        click(form, R.id.bt_sc_sfz2);         // next tap before the upload reply arrives
        ImageView front = form.findViewById(R.id.iv_shz1), back = form.findViewById(R.id.iv_shz2);
        // Waits for whichever slot fills first. The reply to the first pick must land in the front
        // slot even though the back button was tapped last.
        idleUntil(() -> front.getDrawable() != null || back.getDrawable() != null);
        assertNotNull(front.getDrawable());
        assertNull(back.getDrawable());
    }
}
