package com.brarilix.app.util;

import static org.junit.Assert.assertEquals;

import com.brarilix.app.datasync.CustomRequestHandler;

import org.junit.Test;

public class ConfigTest {

    @Test
    public void creditLineRequestsGoToTheCreditLineServiceSetting() {
        System.setProperty("rebase.web_app_url", "http://localhost:9/app");
        System.setProperty("rebase.cls_url", "http://localhost:9/creditline/");
        try {
            Config.loadConfig(null, new LocalPropertiesReader(), null);
            CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest();
            request.uri = "/cls/limits";
            assertEquals("http://localhost:9/creditline/users/42/cls/limits", request.getUrl("42"));
            request.uri = "/loans";
            assertEquals("http://localhost:9/app/users/42/loans", request.getUrl("42"));
        } finally {
            System.clearProperty("rebase.web_app_url");
            System.clearProperty("rebase.cls_url");
            Config.loadConfig(null, new LocalPropertiesReader(), null);
        }
    }
}
