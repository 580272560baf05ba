/*
 * Plain data holder for a version check reply: a code plus a nested result with version name,
 * package file name, force flag and change text. Each value is kept as a string and read only
 * through getters, with no setters.
 */
package com.symerix.jkph.entity;

/**
 * 版本检测接口返回的数据，由Gson按字段名填充
 */
public class VersionInfo {

	/* 返回码，"1"为成功 */
	private String code;

	/* 最新版本信息 */
	private VerResultInfo result;

	public String getCode() {
		return code;
	}

	public VerResultInfo getResult() {
		return result;
	}

	public static class VerResultInfo {

		/* 版本名 */
		private String version;

		/* 安装包下载地址，已是最新版时为空 */
		private String filename;

		/* "1"为强制更新 */
		private String force;

		/* 更新内容 */
		private String content;

		public String getVersion() {
			return version;
		}

		public String getFilename() {
			return filename;
		}

		public String getForce() {
			return force;
		}

		public String getContent() {
			return content;
		}
	}
}
