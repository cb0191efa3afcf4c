/*
 * Holds the server endpoints, image folder roots, JSON key names and grid settings used across the
 * program. The adapters build image URLs by appending space-encoded names to the two image folder
 * roots.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String CATEGORY_URL = "http://wallpapers-host.example/bomDia/api.php";
	public static final String CATEGORY_ITEM_URL = "http://wallpapers-host.example/bomDia/api.php?cat_id=";
	public static final String LATEST_URL = "http://wallpapers-host.example/bomDia/api.php?latest=2000";

	public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = "http://wallpapers-host.example/bomDia/categories/";
	public static final String SERVER_IMAGE_UPFOLDER_THUMB = "http://wallpapers-host.example/bomDia/images/thumbs/";

	/**
	 * These two fields are not final, so any code can set the current category title and id. Every
	 * reader then sees the last value written.
	 */
	public static String CATEGORY_TITLE;
	public static String CATEGORY_ID;

	// Root JSON Array name
	public static final String CATEGORY_ARRAY_NAME = "HDwallpaper";
	/**
	 * All three root array names hold the same key.
	 */
	public static final String LATEST_ARRAY_NAME = "HDwallpaper";
	public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";

	// Category Json object
	public static final String CATEGORY_ITEM_IMAGEURL = "Imagens";

	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_ITEM_CATNAME = "cat_name";

	public static final String LATEST_IMAGE_CATEGORY_NAME = "category_name";
	public static final String CATEGORY_IMAGE_URL = "category_image";

	public static final String CATEGORY_NAME = "category_name";
	public static final String LATEST_IMAGE_URL = "image";

	public static final int GRID_PADDING = 2; // in dp
	public static final int NUM_OF_COLUMNS = 3;

}
