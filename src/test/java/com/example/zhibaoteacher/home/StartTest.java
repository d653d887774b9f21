package com.example.zhibaoteacher.home;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.HFiveActivity;
import com.example.zhibaoteacher.activity.LoginActivity;
import com.example.zhibaoteacher.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the first start (splash, agreement) and logging in by SMS code. */
public class StartTest extends AppTestSupport {

    /** The launcher, with its window focused as the system gives it. */
    static StartActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().windowFocusChanged(true).get();
        settle();
        return start;
    }

    static PopupWindow agreement() {
        waitFor("the agreement", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheAgreementWhoseLinksOpenThePagesAndDisagreeCloses() {
        save("agree2", "");
        save("id", "");
        StartActivity start = launch();
        PopupWindow popup = agreement();
        TextView text = popup.getContentView().findViewById(R.id.tv);
        assertTrue(text.getText().toString().startsWith("使用请充分阅读并理解《使用协议》和《隐私政策》"));
        assertTrue(start.findViewById(R.id.tv_cover).isShown());
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"YHXY", "https://platform.example/albums/use.html"},
                {"YSZC", "https://platform.example/albums/teachprivacy.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = next();
            assertEquals(HFiveActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("WHERE"));
            assertEquals(pages[i][1], page.getStringExtra("URL"));
        }
        click(popup.getContentView().findViewById(R.id.tvDisagree));
        assertTrue(start.isFinishing());
        assertFalse(popup.isShowing());
        assertEquals("", stored("agree2"));
        assertEquals(null, next());
    }

    @Test
    public void agreeLeadsToLoginAndTheCodeLogsInAndTheNextStartGoesToTheMainScreen() throws Exception {
        save("agree2", "");
        save("id", "");
        StartActivity start = launch();
        click(agreement().getContentView().findViewById(R.id.tvAgree));
        waitFor("login", start::isFinishing);
        assertEquals("1", stored("agree2"));
        LoginActivity login = follow(LoginActivity.class);

        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        click(login, R.id.tvGetCode);
        assertEquals("验证码已发送", toast());
        assertFalse(login.findViewById(R.id.tvGetCode).isEnabled());
        String code = db().row("smscodes", "account", "13800000001").getString("code");
        ((EditText) login.findViewById(R.id.etCode)).setText(code.equals("1000") ? "1001" : "1000");
        click(login, R.id.tvLogin);
        assertEquals("验证码错误", toast());
        assertEquals("", stored("id"));
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        click(login, R.id.tvLogin);
        assertEquals("11", stored("id"));
        assertTrue(login.isFinishing());
        MainActivity main = follow(MainActivity.class);
        assertEquals("小一班", text(main, R.id.tvClass));

        start = launch();
        waitFor("the main screen", start::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loginRefusesAnEmptyPhoneOrCodeAndAnUnknownPhone() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvGetCode);
        assertEquals("请输入手机号", toast());
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.etPhone)).setText("13900009999");
        click(login, R.id.tvLogin);
        assertEquals("请输入验证码", toast());
        click(login, R.id.tvGetCode);
        ((EditText) login.findViewById(R.id.etCode)).setText(db().row("smscodes", "account", "13900009999").getString("code"));
        click(login, R.id.tvLogin);
        assertEquals("该手机号未注册", toast());
        assertFalse(login.isFinishing());
    }
}
