/*
 * Robolectric tests of FuseSDK on the vivo channel: login and its consent notice, logout, payment,
 * signing, exit, real-name lookup and role reporting. System properties configure a stubbed vivo
 * account, and a local LoginServer answers on the port of FUSION_URL. Every code LSDK sends is
 * recorded in codes and data. Login clicks through the notice popup and then polls the main looper
 * until a code or toast arrives, because the HTTP call runs on an IO thread. vivoLog reads the
 * calls the vivo SDK logged.
 */
package com.CytaVio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.CytaVio.common.ExitListener;
import com.CytaVio.common.ExtraDataInfo;
import com.CytaVio.common.IRealNameCallback;
import com.CytaVio.config.AppConfig;
import com.CytaVio.demo.MainActivity;
import com.CytaVio.remote.bean.LoginDao;
import com.CytaVio.remote.bean.ZFOrderDao;
import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.LSDK;
import com.CytaVio.sdk.utils.VivoSignUtils;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fusion.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class FuseSDKTest {
    /**
     * The id the stub signs in with; tests compare the LoginDao's uid against it.
     */
    private static final String UID = "vivo_uid_7";

    private MainActivity activity;
    private LoginServer server;
    /**
     * codes and data are parallel lists: entry i of each comes from the same LSDK.send call.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();

    @Before
    public void startGame() throws IOException {
        // System properties the vivo stub reads for the signed-in account; age is set only by the
        // real-name test.
        System.setProperty("vivo.stub.uid", UID);
        System.setProperty("vivo.stub.name", "Player7");
        System.setProperty("vivo.stub.token", "vivo_token_7");
        activity = Robolectric.setupActivity(MainActivity.class);
        // The server is built with SECRETTOKEN followed by appKey. The refused-login test restarts
        // it with another key and then expects an HTTP 403 toast.
        server = new LoginServer(port(), AppConfig.SECRETTOKEN + AppConfig.appKey);
        // LSDK is a process-wide singleton, so each test replaces the listener the previous test
        // left.
        LSDK.getInstance().setListener((code, result) -> {
            codes.add(code);
            data.add(result);
        });
    }

    @After
    public void stop() {
        // FuseSDK keeps its notice in a static field, for the next test's activity too
        if (null != latestPopup() && latestPopup().isShowing()) {
            latestPopup().dismiss();
        }
        // Frees the port so the next test's server can bind it.
        server.stop();
        // name and token are not cleared, because each @Before sets them again.
        System.clearProperty("vivo.stub.uid");
        System.clearProperty("vivo.stub.age");
    }

    private static int port() {
        // The server listens where FUSION_URL points, so the client reaches it unchanged; getPort
        // gives -1 when the URL has no explicit port.
        return Uri.parse(AppConfig.FUSION_URL).getPort();
    }

    private static PopupWindow latestPopup() {
        // Robolectric tracks the last PopupWindow shown anywhere in the application, whichever
        // activity showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The window a popup was shown over.
     */
    private static IBinder windowOf(PopupWindow popup) {
        // The popup's root view carries the WindowManager params it was added with, and their
        // token is the parent window's token.
        return ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).token;
    }

    private static void click(String id) {
        latestPopup().getContentView().findViewById(idOf(id)).performClick();
    }

    private static int idOf(String id) {
        // Looked up by name in package com.CytaVio, so SDK layout views can be found without R
        // constants; an unknown name gives 0.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.CytaVio");
    }

    /**
     * Logs in, agreeing to the notice, and waits for the login server's answer or a toast.
     */
    private void login() throws InterruptedException {
        FuseSDK.getInstance().login(activity);
        click("l_dialog_tip_ensure");
        // At most 500 rounds of 10 ms, about 5 s. Idling runs main-thread callbacks, and sleeping
        // lets the IO thread finish the request. The loop stops at the first LSDK code or at any
        // toast.
        for (int i = 0; i < 500 && codes.isEmpty() && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loginReachesTheGameWithTheSignedInUser() throws Exception {
        login();

        // Agreeing to the notice stores true under isUserXieYiAgree.
        assertTrue(SharedPreUtil.getBoolean(activity, "isUserXieYiAgree", false));
        assertEquals(asList(1001), codes);
        assertEquals(UID, ((LoginDao) data.get(0)).getUid());
        // assertSame shows that UserManager keeps the very object LSDK forwarded.
        assertSame(data.get(0), UserManager.getInstance().getUser());
    }

    @Test
    public void refusedLoginShowsTheErrorAndSendsNothing() throws Exception {
        // Stopped first so that the replacement server can bind the same port.
        server.stop();
        server = new LoginServer(port(), "another key");

        login();

        // Retrofit's HttpException message has the form "HTTP 403 ...", and that text is expected
        // in the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 403"));
        assertTrue(codes.isEmpty());
    }

    @Test
    public void declinedNoticeLeadsBackToIt() {
        FuseSDK.getInstance().login(activity);
        assertTrue(latestPopup().isShowing());
        // The notice popup is told apart from the others by its tv_content view.
        assertNotNull(latestPopup().getContentView().findViewById(idOf("tv_content")));

        click("l_dialog_tip_cancel");
        PopupWindow disagree = latestPopup();
        assertTrue(disagree.isShowing());
        assertNull(disagree.getContentView().findViewById(idOf("tv_content")));
        // Reading with default true and getting false shows that cancel stored false explicitly
        // rather than leaving the key unset.
        assertFalse(SharedPreUtil.getBoolean(activity, "isUserXieYiAgree", true));

        // Confirming in the second popup closes it and brings the notice back; no login code is
        // sent.
        click("l_dialog_tip_ensure");
        assertFalse(disagree.isShowing());
        assertTrue(latestPopup().isShowing());
        assertNotNull(latestPopup().getContentView().findViewById(idOf("tv_content")));
        assertTrue(codes.isEmpty());
    }

    @Test
    public void noticesShowOverTheRecreatedGame() {
        // A separate game activity from the one in @Before, so that it can be recreated.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        FuseSDK.getInstance().login(game.get());
        // Steps from the notice to cancel and back to the notice, so a popup is showing over the
        // old activity when it is recreated.
        click("l_dialog_tip_cancel");
        click("l_dialog_tip_ensure");
        // recreate destroys the activity and builds a new one with a new window.
        game.recreate();
        IBinder window = game.get().getWindow().getDecorView().getWindowToken();

        FuseSDK.getInstance().login(game.get());
        assertTrue(latestPopup().isShowing());
        // The notice must attach to the new activity's window, not the destroyed one.
        assertSame(window, windowOf(latestPopup()));
        click("l_dialog_tip_cancel");
        assertTrue(latestPopup().isShowing());
        assertSame(window, windowOf(latestPopup()));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        login();

        // Logout sends code 6 after login's 1001, and LSDK then clears the user.
        FuseSDK.logout(activity);

        assertEquals(asList(1001, 6), codes);
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void paymentEndsUnpaidWithItsAmountInFen() {
        ZFOrderDao order = new ZFOrderDao();
        // 0.29 * 100 in double is 28.999999999999996, which truncates to 28, so this amount shows
        // whether the conversion to fen is exact; 29 is expected.
        order.setAmount("0.29");
        order.setOrderId("order_1");
        order.setSubject("60 gems");

        FuseSDK.getInstance().payment(activity, order);

        // The stubbed payment ends unpaid, and the toast shows the text expected for that case.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(vivoLog("payV2").contains("orderAmount=29"));
    }

    @Test
    public void vivoSignSignsTheNonEmptyParamsSorted() {
        Map<String, String> params = new HashMap<>();
        params.put("orderAmount", "29");
        params.put("appId", "105");
        // An empty value must be left out of the signed string, as must its key.
        params.put("productDesc", "");
        params.put("cpOrderNumber", "o1");

        // md5("appId=105&cpOrderNumber=o1&orderAmount=29&" + md5("k"))
        assertEquals("cd633c29dba29bef181a9caadda9bf2b", VivoSignUtils.getVivoSign(params, "k"));
    }

    @Test
    public void exitConfirmReachesTheGame() {
        List<String> heard = new ArrayList<>();
        // The stubbed exit confirms, so ExitSuccess receives "exit"; a failure would be recorded
        // as "fail ..." instead.
        FuseSDK.getInstance().exit(activity, new ExitListener() {
            @Override
            public void ExitSuccess(String msg) {
                heard.add(msg);
            }

            @Override
            public void fail(String msg) {
                heard.add("fail " + msg);
            }
        });

        // Asserted right after the call, so the callback must run synchronously.
        assertEquals(asList("exit"), heard);
    }

    @Test
    public void realNameGivesAdultOrMinorOrUnverified() throws Exception {
        // Logs in first so that each lookup is for the stub's UID.
        login();
        List<String> heard = new ArrayList<>();
        IRealNameCallback callback = new IRealNameCallback() {
            @Override
            public void realName(String uid, int adult) {
                heard.add(uid + " " + adult);
            }

            @Override
            public void notRealName(String uid) {
                heard.add(uid + " not");
            }
        };

        // Age 18 gives adult 0, age 17 gives 1, and no age gives notRealName, so the line between
        // adult and minor falls at 18.
        System.setProperty("vivo.stub.age", "18");
        FuseSDK.getInstance().getRealnameInfo(activity, callback);
        System.setProperty("vivo.stub.age", "17");
        FuseSDK.getInstance().getRealnameInfo(activity, callback);
        System.clearProperty("vivo.stub.age");
        FuseSDK.getInstance().getRealnameInfo(activity, callback);

        assertEquals(asList(UID + " 0", UID + " 1", UID + " not"), heard);
    }

    @Test
    public void roleIsReportedOnlyForItsScenes() {
        ExtraDataInfo info = new ExtraDataInfo();
        info.setRoleId("role_1");
        info.setScene_Id("enterServer");
        FuseSDK.getInstance().setExtraData(activity, info);
        assertTrue(vivoLog("reportRoleInfo").contains("roleId=role_1"));

        info.setRoleId("role_2");
        info.setScene_Id("exitServer");
        FuseSDK.getInstance().setExtraData(activity, info);
        // vivoLog still holds role_1's report, so only the missing role_2 shows that exitServer
        // reported nothing.
        assertFalse(vivoLog("reportRoleInfo").contains("roleId=role_2"));
    }

    /**
     * What the vivo union SDK logged for the calls of that name.
     */
    private static String vivoLog(String call) {
        StringBuilder sb = new StringBuilder();
        // ShadowLog keeps every message logged under that tag; only those starting with the call
        // name are kept, one per line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VivoUnionSDK")) {
            if (item.msg.startsWith(call)) {
                sb.append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }
}
