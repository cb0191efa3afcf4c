/*
 * Holds a category name and an image file name, set once by the constructor and read through
 * getters.
 */
package com.example.favorite;

public class Pojo {

	private String categoryName;
	private String imageurl;

	public Pojo(String categoryName, String imageurl) {
		this.categoryName = categoryName;
		this.imageurl = imageurl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}

}
