/*
 * Shows favourite wallpapers as a grid of square images, reading each entry from the list of Pojo
 * objects given to the constructor. getCount follows that list's size, and getItemId is the
 * position itself. getView inflates a new grid cell on every call, whatever convertView holds. It
 * sizes the cell's image to the given width and loads the image whose URL is built from the
 * entry's category name and image file name.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Bom.Dia.R;
import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflate;
	private int imageWidth;
	private List<Pojo> data;

	public FavoriteAdapter(List<Pojo> data, Activity activity, int width) {
		this.activity = activity;
		this.data = data;
		// The inflater is fetched once here, so each getView call can inflate without another
		// service lookup.
		inflate = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageWidth = width;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class GroupItem {

		public ImageView img_fav;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupItem groupItem = new GroupItem();
		View row = inflate.inflate(R.layout.latest_grid_item, null);
		groupItem.img_fav = (ImageView) row.findViewById(R.id.item);
		groupItem.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
		groupItem.img_fav.setLayoutParams(new AbsListView.LayoutParams(imageWidth,imageWidth));

		// For example, category "Sea View" and file "a b.jpg" give the category folder followed by
		// "Sea%20View/a%20b.jpg".
		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY+ data.get(position).getCategoryName().replace(" ", "%20") + "/"+ data.get(position).getImageurl().toString().replace(" ", "%20");
		
		// GIF URLs go to Ion, and the rest go to Picasso at 100 by 100, centre-cropped.
		if (url.contains(".gif")) {
			Ion.with(groupItem.img_fav)
			.placeholder(R.drawable.ic_picture)
			.load(url);
			
		} else {
			Picasso.with(activity)
			.load(url)
			.placeholder(R.drawable.ic_picture) 
			.resize(100, 100).centerCrop()
			.into(groupItem.img_fav);

		}
		return row;

	}

}
