/*
 * Holds a category name and an image file name, set once in the constructor and exposed only
 * through two getters.
 */
package com.example.item;

public class ItemCategory {

	private String itemCategoryName;
	private String itemImageurl;

	public ItemCategory(String itemCategoryName, String itemImageurl) {
		this.itemCategoryName = itemCategoryName;
		this.itemImageurl = itemImageurl;
	}

	public String getItemCategoryName() {
		return itemCategoryName;
	}

	public String getItemImageurl() {
		return itemImageurl;
	}

}
