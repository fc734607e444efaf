/*
 * Robolectric tests of UrlConfigMap covering how saveConfig keys an entry, which saves are
 * dropped, and how getRespHeaders matches. The first test builds a separate UrlConfigMap on the
 * application context for each call, so it also shows a config saved by one instance being found
 * by a later one.
 */
package com.solritix.libguandujni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlConfigMapTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configIsKeptByPathAndQueryKeys() {
        new UrlConfigMap(context).saveConfig("http://h.test/a/page.php?id=1&lang=en", "gbk", "text/html", null, "GET");

        // The path and the query key names (id, lang) are the same but the values differ, and the
        // lookup still matches.
        UrlConfigMap.ConfigInfo info = new UrlConfigMap(context).getConfig("http://h.test/a/page.php?id=7&lang=fr");
        assertEquals("gbk", info.getCharset());
        assertEquals("text/html", info.getContentType());
        // Dropping the lang key changes the lookup key, so the key set must match in full.
        assertNull(new UrlConfigMap(context).getConfig("http://h.test/a/page.php?id=1"));
        // An empty URL gives null rather than throwing.
        assertNull(new UrlConfigMap(context).getConfig(""));
    }

    @Test
    public void postToAPageIsNotKept() {
        UrlConfigMap map = new UrlConfigMap(context);
        // The assertions below show that a POST to the .html page is not kept while a POST to the
        // .php endpoint is.
        map.saveConfig("http://h.test/form.html", "utf-8", "text/html", null, "POST");
        map.saveConfig("http://h.test/api.php", "utf-8", "application/json", null, "POST");

        assertNull(map.getConfig("http://h.test/form.html"));
        assertEquals("application/json", map.getConfig("http://h.test/api.php").getContentType());
    }

    @Test
    public void respHeadersAreForTheExactUrl() {
        UrlConfigMap map = new UrlConfigMap(context);
        Map<String, List<String>> headers = Collections.singletonMap("Content-Type", Arrays.asList("text/plain"));
        map.saveConfig("http://h.test/a.txt?v=1", "utf-8", "text/plain", headers, "GET");

        // Headers are kept by the full URL, query values included, and come back as the same map
        // object. Configs, by contrast, match on query key names only.
        assertSame(headers, map.getRespHeaders("http://h.test/a.txt?v=1"));
        assertNull(map.getRespHeaders("http://h.test/a.txt?v=2"));
        assertNull(map.getRespHeaders(""));
    }
}
