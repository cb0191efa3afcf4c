/*
 * Holds a category name and an image file name, set once in the constructor and exposed only
 * through two getters.
 */
package com.example.item;

public class ItemAllPhotos {

	private String categoryName;
	private String categoryImage;

	public ItemAllPhotos(String categoryName, String categoryImage) {
		this.categoryName = categoryName;
		this.categoryImage = categoryImage;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryImage() {
		return categoryImage;
	}

}
