/*
 * Exercises the login controllers against the test backend: each controller is built with a Result
 * and a parameter map, its request method is called, and the Result's await yields either a
 * success entity or a failure message. The first test threads data between the steps, reading the
 * issued code from backend.db and passing the token's key to the one-click login. The other tests
 * check the backend's wrong-code, repeat-request and password refusals.
 */
package com.fenlarix.et_iov.controller;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.entity.CodeEntity;
import com.fenlarix.et_iov.entity.TokenEntity;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginControllerTest extends AppTestCase {

    /**
     * Builds a parameter map from alternating key/value arguments, so map("a", "1", "b", "2")
     * gives {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException on kv[i + 1], and a
     * repeated key keeps its last value.
     */
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void codeLoginGivesTokenAndOneClickKeyLogsInAgain() {
        Result<Object> asked = new Result<>();
        new LoginController(asked, map("mobile", "13900000002", "type", "1")).addLoginUrl();
        assertTrue(asked.await().success instanceof CodeEntity);

        // The code is read from the backend's store, because the CodeEntity from the request step
        // is only type-checked here.
        String code = backend.db.lastCode("13900000002");
        Result<Object> login = new Result<>();
        new CodeController(login, map("mobile", "13900000002", "captcha", code)).addCodeUrl();
        TokenEntity token = (TokenEntity) login.await().success;
        assertNotNull(token.getData().getToken());
        assertEquals("13900000002", token.getData().getMobile());

        Result<Object> again = new Result<>();
        new OneLoginController(again, map("mobile", "13900000002", "key", token.getData().getKey())).addLoginUrl();
        assertNotNull(((TokenEntity) again.await().success).getData().getToken());
    }

    @Test
    public void wrongCodeFailsWithServerMessage() {
        Result<Object> asked = new Result<>();
        new LoginController(asked, map("mobile", "13900000003", "type", "1")).addLoginUrl();
        asked.await();
        // Chooses a code certain to differ from the stored one: "111111" when the stored code is
        // "000000", otherwise "000000".
        String wrong = "000000".equals(backend.db.lastCode("13900000003")) ? "111111" : "000000";

        Result<Object> login = new Result<>();
        new CodeController(login, map("mobile", "13900000003", "captcha", wrong)).addCodeUrl();
        assertNull(login.await().success);
        // failure is read without another await because the previous line already waited on this
        // Result.
        assertEquals("验证码错误", login.failure);
    }

    @Test
    public void askingTwiceWithinAMinuteIsRefused() {
        Result<Object> first = new Result<>();
        new LoginController(first, map("mobile", "13900000005", "type", "1")).addLoginUrl();
        first.await();
        Result<Object> second = new Result<>();
        // This second request for the same mobile is made right after the first was awaited, so it
        // falls inside the backend's minimum interval.
        new LoginController(second, map("mobile", "13900000005", "type", "1")).addLoginUrl();
        assertEquals("获取验证码太频繁", second.await().failure);
    }

    @Test
    public void passwordLoginChecksThePassword() {
        Result<Object> bad = new Result<>();
        new LoginAccountController(bad, map("mobile", "13800000001", "password", "nope")).addLoginAccountUrl();
        assertEquals("账号或密码错误", bad.await().failure);

        Result<Object> good = new Result<>();
        new LoginAccountController(good, map("mobile", "13800000001", "password", "abc12345")).addLoginAccountUrl();
        assertNotNull(good.await().success);
    }
}
