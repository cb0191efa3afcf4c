/*
 * Fills a grid with the images of one category, each cell a square whose side comes from the width
 * passed to the constructor. getView reuses a recycled cell and its ViewHolder when one is given,
 * and otherwise inflates the row layout. It then looks up the image view, sets its size and crop,
 * and starts the load. The image URL is the category folder constant, then the item's category
 * name, a slash and the image file name, with spaces in both names turned into %20.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.Bom.Dia.R;
import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
	private Activity activity;
	private int row;
	private List<ItemCategory> itemsCategory = null;
	private ItemCategory objCategoryBean;
	/**
	 * Side length in pixels, applied as both the width and the height of every cell's image view.
	 */
	private int imageWidth;

	public CategoryItemGridAdapter(Activity act, int row,
			List<ItemCategory> itemsCategory,int width) {
		super(act, row, itemsCategory);
		this.activity = act;
		this.row = row;
		this.itemsCategory = itemsCategory;
		this.imageWidth = width;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		final ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list, or a position at or past the list size, returns the cell without an image.
		if ((itemsCategory == null) || ((position + 1) > itemsCategory.size()))
			return view;

		objCategoryBean = itemsCategory.get(position);

		holder.imgv_category = (ImageView) view.findViewById(R.id.item);
		holder.imgv_category.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.imgv_category.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ objCategoryBean.getItemCategoryName().replace(" ", "%20") + "/"
				+ objCategoryBean.getItemImageurl().toString().replace(" ", "%20");
		
		// URLs containing ".gif" load through Ion. Others load through Picasso, decoded at 100 by
		// 100 and then scaled to fill the cell by the view's CENTER_CROP.
		if (url.contains(".gif")) {
			Ion.with(holder.imgv_category)
			.placeholder(R.drawable.ic_picture)
			.load(url);
			
		} else {
			Picasso.with(activity)
			.load(url)
			.placeholder(R.drawable.ic_picture) 
			.resize(100, 100).centerCrop()
			.into(holder.imgv_category);

		}
		

		return view;
	}

	public class ViewHolder {
		public ImageView imgv_category;
	}

}
