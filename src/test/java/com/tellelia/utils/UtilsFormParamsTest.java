/*
 * Turns an ImageSign upload signature into a map of form fields with FormParams.toParams and
 * checks field names, string values and that null fields are left out.
 */
package com.tellelia.utils;

import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.tellelia.utils.convert.FormParams;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UtilsFormParamsTest {

    @Test
    public void postsEveryFieldThatHoldsAValueUnderItsOwnName() {
        // Six setters are called, matching the expected map size of 6; host is never set, so it
        // must be absent. The numbers 200 and 99L come out as their decimal strings.
        ImageSign sign = new ImageSign().setKey("up/android/k/a.jpg").setOSSAccessKeyId("id1")
                .setPolicy("p").setSignature("s").setSuccess_action_status(200).setExpire(99L);

        HashMap<String, String> params = FormParams.toParams(sign);

        assertEquals("up/android/k/a.jpg", params.get("key"));
        assertEquals("id1", params.get("OSSAccessKeyId"));
        assertEquals("s", params.get("Signature"));
        assertEquals("200", params.get("success_action_status"));
        assertEquals("99", params.get("expire"));
        assertFalse("a null field is left out", params.containsKey("host"));
        assertEquals(6, params.size());
    }
}
