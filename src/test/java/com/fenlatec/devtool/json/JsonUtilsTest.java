/*
 * Checks that JsonUtils.fromJson fills a plain class's fields from matching JSON keys and returns
 * null, not an exception, for a cut-off document.
 */
package com.fenlatec.devtool.json;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonUtilsTest {
	static class Page {
		String title;
		int count;
	}

	@Test
	public void fillsTheClassFromJsonAndGivesNullForBadJson() {
		Page page = (Page) JsonUtils.fromJson(Page.class, "{\"title\":\"健康\",\"count\":3}");
		assertEquals("健康", page.title);
		assertEquals(3, page.count);
		assertNull(JsonUtils.fromJson(Page.class, "{\"title\":"));
	}
}
