/*
 * Runs LoginViewModel.login against ZdServer and waits on the model's LiveData: a refusal arrives
 * as a state message with nothing stored, and a success arrives as login data whose token is kept
 * in LongSession along with the user info.
 */
package com.ellazo.zd.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ellazo.zd.Ui;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.ui.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in as far as the network goes: LoginViewModel and MainHttp against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @Before
    public void setUp() {
        Ui.server();
        // The user singleton is cleared so that the null user checked after a failed login cannot
        // be left over from another test.
        BaseSingleUser.getInstance().clear();
    }

    @Test
    public void wrongPasswordGetsServerMessageAndStoresNothing() {
        LoginViewModel model = new LoginViewModel();
        model.login("13800000001", "wrong");
        Ui.waitFor("answer", () -> model.getStateLiveData().getValue() != null);
        // The message is the server's own refusal text for a known account with the wrong
        // password.
        assertEquals("密码错误", model.getStateLiveData().getValue().getMsg());
        assertFalse(LongSession.get().existToken());
        assertNull(BaseSingleUser.getInstance().getUserResponse());
    }

    @Test
    public void rightPasswordStoresTokenAndUserInfo() {
        LoginViewModel model = new LoginViewModel();
        model.login("13800000001", "zd123456");
        Ui.waitFor("login", () -> model.getLoginData().getValue() != null);
        assertEquals(model.getLoginData().getValue().getToken(), LongSession.get().getToken());
        assertEquals("李销售", BaseSingleUser.getInstance().getUserResponse().getName());
    }
}
