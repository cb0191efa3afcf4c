/*
 * Binds a list of photo categories to the rows of a list view, one row per item showing the
 * category name and a thumbnail. The constructor hands the list to ArrayAdapter and also keeps its
 * own reference, which getView reads by position. Each getView call reuses a recycled row and its
 * ViewHolder when it is given one, then fills the holder's views afresh. Thumbnail URLs join the
 * thumbs folder constant with the item's image name, and the loader is chosen by file type.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Bom.Dia.R;
import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {

	private Activity activity;
	private int row;
	private List<ItemAllPhotos> itemsAllphotos = null;
	private ItemAllPhotos objAllBean;

	public AllPhotosListAdapter(Activity act, int row,
			List<ItemAllPhotos> itemsAllphotos) {
		super(act, row, itemsAllphotos);
		this.activity = act;
		this.row = row;
		this.itemsAllphotos = itemsAllphotos;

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

		// A null list, or a position at or past the end, returns the row unfilled. For example,
		// position 3 with a list of size 3 gives 3 + 1 > 3.
		if ((itemsAllphotos == null) || ((position + 1) > itemsAllphotos.size()))
			return view;

		objAllBean = itemsAllphotos.get(position);

		holder.txt = (TextView) view.findViewById(R.id.txt_allphotos_categty);
		holder.img_cat = (ImageView) view.findViewById(R.id.image_category);
		
		// Spaces become %20 so that a name like "a b.jpg" forms a valid URL, and the same string
		// is stored as the image view's tag.
		holder.img_cat.setTag(Constant.SERVER_IMAGE_UPFOLDER_THUMB + objAllBean.getCategoryImage().replace(" ", "%20"));
		holder.txt.setText(objAllBean.getCategoryName().toString());

		String url = Constant.SERVER_IMAGE_UPFOLDER_THUMB
				+ objAllBean.getCategoryImage().replace(" ", "%20");
		// Any URL containing ".gif" goes to Ion. All others go to Picasso, scaled to 1000 by 1000
		// and centre-cropped, with the placeholder shown until loading ends.
		if (url.contains(".gif")) {
			Ion.with(holder.img_cat)
			.placeholder(R.drawable.ic_picture)
			.load(url);
			
		} else {
			Picasso.with(activity)
			.load(url)
			.placeholder(R.drawable.ic_picture) 
			.resize(1000, 1000).centerCrop()
			.into(holder.img_cat);
		}
		

		return view;
	}

	public class ViewHolder {
		public TextView txt;
		public ImageView img_cat;
	}

}
