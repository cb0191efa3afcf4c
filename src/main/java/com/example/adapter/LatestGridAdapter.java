/*
 * Backs a grid of recent wallpapers, where each position becomes a square cell holding one image
 * loaded from the server. The cell's side is the width given to the constructor. No view holder is
 * kept, so getView looks up the image view in the reused or freshly inflated cell on every call.
 * The URL joins the category folder constant, the item's category name, a slash and its image
 * name, with spaces encoded as %20.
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
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {
	private Activity activity;
	private int row;
	private List<ItemLatest> itemsLatest = null;
	private ItemLatest objLatestBean;
	private int imageWidth;

	public LatestGridAdapter(Activity act, int row,
			List<ItemLatest> itemsLatest, int width) {
		super(act, row, itemsLatest);
		this.activity = act;
		this.row = row;
		this.itemsLatest = itemsLatest;
		this.imageWidth = width;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

		}

		// A null list, or a position beyond the list, gets the cell back without a loaded image.
		if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))
			return view;

		objLatestBean = itemsLatest.get(position);

		ImageView img_latest = (ImageView) view.findViewById(R.id.item);
		img_latest.setScaleType(ImageView.ScaleType.CENTER_CROP);
		img_latest.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
				imageWidth));

		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ objLatestBean.getCategoryName().replace(" ", "%20") + "/"
				+ objLatestBean.getImageurl().toString().replace(" ", "%20");

		// A URL containing ".gif" loads through Ion. Other files load through Picasso, decoded at
		// 300 by 300 and centre-cropped.
		if (url.contains(".gif")) {
			Ion.with(img_latest)
					.placeholder(R.drawable.ic_picture)
					.load(url);
		} else {
			
			Picasso.with(activity)
			.load(url)	
			.placeholder(R.drawable.ic_picture)
			.resize(300, 300).centerCrop()
			.into(img_latest);
		}

		return view;
	}
}
