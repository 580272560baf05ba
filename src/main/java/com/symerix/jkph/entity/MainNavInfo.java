/*
 * Plain holder for one navigation entry's title and link; the setters store values unchecked, so
 * either field may be null.
 */
package com.symerix.jkph.entity;

public class MainNavInfo {

	/* 导航标题 */
	private String navName;

	/* 导航链接 */
	private String navUrl;

	public String getNavName() {
		return navName;
	}

	public String getNavUrl() {
		return navUrl;
	}

	public void setNavName(String navName) {
		this.navName = navName;
	}

	public void setNavUrl(String navUrl) {
		this.navUrl = navUrl;
	}
}
