/*
 * Holds the link records used by the exit screen. AllLinkData is a plain bean for one app's name,
 * package, description and icon URL. It also keeps two static lists shared across the app. Its
 * setters replace the list reference rather than copying it, so callers share the list object.
 */
package com.ralvitix.gesture.screen.lock.app;

import java.util.ArrayList;

public class ExitItem {

	public static class AllLinkData {
		/**
		 * Both static lists start empty and are replaced wholesale by their set methods.
		 */
		public static ArrayList<AllLinkData> front_link_data = new ArrayList<AllLinkData>();
		public static ArrayList<AllLinkData> Exit_link_data = new ArrayList<AllLinkData>();

		/**
		 * Fields start as empty strings, so getters return null only if a setter was given null.
		 */
		String AppDescrption = "";
		String AppName = "";
		String PkgName = "";
		String AppIcon = "";

		public static ArrayList<AllLinkData> getLinkData() {
			return front_link_data;
		}

		public static ArrayList<AllLinkData> getAllLinkData() {
			return Exit_link_data;
		}

		public static void setLinkData(ArrayList<AllLinkData> linkData) {
			front_link_data = linkData;
		}

		public static void setAllLinkData(
				ArrayList<AllLinkData> allLinkData) {
			Exit_link_data = allLinkData;
		}

		public String getAppDescreption() {
			return AppDescrption;
		}

		public String getAppIcon() {
			return AppIcon;
		}

		public String getAppName() {
			return AppName;
		}

		public String getPkgName() {
			return PkgName;
		}

		public void setAppDescreption(String appDescription) {
			AppDescrption = appDescription;
		}

		public void setAppIcon(String appIcon) {
			AppIcon = appIcon;
		}

		public void setAppName(String appName) {
			AppName = appName;
		}

		public void setPkgName(String pkgName) {
			PkgName = pkgName;
		}
	}

}
