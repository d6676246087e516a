package com.ralvitix.gesture.screen.lock.app;

import java.util.ArrayList;

public class ExitItem {

	/**
	 * Holds one app link; the static lists are shared across the whole process, and the setters
	 * store the list passed in instead of copying it.
	 */
	public static class AllLinkData {
		public static ArrayList<AllLinkData> front_link_data = new ArrayList<AllLinkData>();
		public static ArrayList<AllLinkData> Exit_link_data = new ArrayList<AllLinkData>();

		/**
		 * Fields default to empty strings, so getters return "" rather than null until set.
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

		public static void setLinkData(ArrayList<AllLinkData> paramArrayList) {
			front_link_data = paramArrayList;
		}

		public static void setAllLinkData(
				ArrayList<AllLinkData> paramArrayList1) {
			Exit_link_data = paramArrayList1;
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

		public void setAppDescreption(String paramString) {
			AppDescrption = paramString;
		}

		public void setAppIcon(String paramString) {
			AppIcon = paramString;
		}

		public void setAppName(String paramString) {
			AppName = paramString;
		}

		public void setPkgName(String paramString) {
			PkgName = paramString;
		}
	}

}
