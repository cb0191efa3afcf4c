/*
 * Robolectric tests bind each image adapter to a real GridView or ListView and check how its rows
 * are sized, bound and loaded. A local HTTP server is started once for the class and serves files
 * from stubs/host. Every requested path goes into a shared list, which assertLoaded later checks
 * to prove the adapter built the right folder and encoded the file name. Each test follows the
 * same order: show lays the view out, then await keeps polling until Picasso or Ion has put a
 * decoded bitmap into the view.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Bom.Dia.R;
import com.example.favorite.Pojo;
import com.example.item.ItemAllPhotos;
import com.example.item.ItemCategory;
import com.example.item.ItemLatest;
import com.koushikdutta.ion.bitmap.BitmapInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * Cell width passed to every grid adapter; assertGrid expects each cell to be exactly this
	 * many pixels on both sides.
	 */
	private static final int WIDTH = 90;
	/**
	 * Shared by every test and never cleared, so tests only check that a path is present; it is
	 * synchronized because server pool threads add to it while the test thread reads it.
	 */
	private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private static HttpServer host;

	// Serves stubs/host on 127.0.0.1:80, where stubs/hosts points wallpapers-host.example
	@BeforeClass
	public static void startHost() throws Exception {
		// A backlog of 0 lets the system pick its default queue length.
		host = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		host.createContext("/", exchange -> {
			// The raw path keeps the percent-encoding as sent, so "a b.jpg" is recorded as
			// "a%20b.jpg", which is what the tests compare against.
			requests.add(exchange.getRequestURI().getRawPath());
			// getPath decodes the URI, so "/bomDia/categories/Bom%20Dia/a%20b.jpg" maps to the
			// file "stubs/host/bomDia/categories/Bom Dia/a b.jpg".
			File file = new File("stubs/host", exchange.getRequestURI().getPath());
			if (file.isFile()) {
				// The content type comes from the extension: ".gif" gives image/gif, and any other
				// name is sent as image/jpeg.
				exchange.getResponseHeaders().set("Content-Type",
						file.getName().endsWith(".gif") ? "image/gif" : "image/jpeg");
				exchange.sendResponseHeaders(200, file.length());
				Files.copy(file.toPath(), exchange.getResponseBody());
			} else {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		// A cached pool lets several image requests from Picasso and Ion be served at the same
		// time.
		host.setExecutor(Executors.newCachedThreadPool());
		host.start();
	}

	@AfterClass
	public static void stopHost() {
		// A delay of 0 stops the server at once, without waiting for open exchanges.
		host.stop(0);
	}

	@Test
	public void latestGridLoadsEachCellFromItsCategoryFolder() throws Exception {
		Activity activity = activity();
		// The space in "a b.jpg" tests URL encoding, and the GIF is the cell that is expected to
		// load through Ion.
		List<ItemLatest> items = Arrays.asList(new ItemLatest("Bom Dia", "a b.jpg"), new ItemLatest("Bom Dia", "c.gif"));
		// This grid expects a 300-pixel Picasso bitmap, while the category and favorite grids
		// expect 100; the category name appears percent-encoded in the folder.
		assertGrid(show(activity, new GridView(activity),
				new LatestGridAdapter(activity, R.layout.latest_grid_item, items, WIDTH)), 300, "/bomDia/categories/Bom%20Dia/");
	}

	@Test
	public void categoryGridLoadsEachCellFromItsCategoryFolder() throws Exception {
		Activity activity = activity();
		List<ItemCategory> items = Arrays.asList(new ItemCategory("Boa Tarde", "a b.jpg"), new ItemCategory("Boa Tarde", "c.gif"));
		assertGrid(show(activity, new GridView(activity),
				new CategoryItemGridAdapter(activity, R.layout.latest_grid_item, items, WIDTH)), 100, "/bomDia/categories/Boa%20Tarde/");
	}

	@Test
	public void favoriteGridLoadsEachCellFromItsCategoryFolder() throws Exception {
		Activity activity = activity();
		List<Pojo> items = Arrays.asList(new Pojo("Boa Noite", "a b.jpg"), new Pojo("Boa Noite", "c.gif"));
		assertGrid(show(activity, new GridView(activity), new FavoriteAdapter(items, activity, WIDTH)), 100,
				"/bomDia/categories/Boa%20Noite/");
	}

	@Test
	public void allPhotosListShowsEachCategoryWithItsThumb() throws Exception {
		Activity activity = activity();
		// The two rows use different categories, yet both thumbs come from one shared thumbs
		// folder rather than a folder per category.
		List<ItemAllPhotos> items = Arrays.asList(new ItemAllPhotos("Bom Dia", "a b.jpg"), new ItemAllPhotos("Boa Noite", "c.gif"));
		AbsListView list = show(activity, new ListView(activity),
				new AllPhotosListAdapter(activity, R.layout.allphotos_list_item, items));
		ImageView[] images = new ImageView[2];
		for (int i = 0; i < 2; i++) {
			View row = list.getChildAt(i);
			assertEquals(items.get(i).getCategoryName(),
					((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
			images[i] = (ImageView) row.findViewById(R.id.image_category);
		}
		// The tag holds the full thumb URL on the hostname mapped to the local server, with the
		// space encoded as %20.
		assertEquals("http://wallpapers-host.example/bomDia/images/thumbs/a%20b.jpg", images[0].getTag());
		assertEquals("http://wallpapers-host.example/bomDia/images/thumbs/c.gif", images[1].getTag());
		// List thumbs expect a 1000-pixel Picasso bitmap.
		assertLoaded(list, images, 1000, "/bomDia/images/thumbs/");
	}

	@Test
	public void rowsWithoutAListOrPastTheEndStayUnbound() {
		Activity activity = activity();
		GridView parent = new GridView(activity);
		ArrayAdapter<?>[] adapters = {
				new LatestGridAdapter(activity, R.layout.latest_grid_item, null, WIDTH),
				new LatestGridAdapter(activity, R.layout.latest_grid_item,
						Arrays.asList(new ItemLatest("Bom Dia", "a b.jpg")), WIDTH),
				new CategoryItemGridAdapter(activity, R.layout.latest_grid_item, null, WIDTH),
				new CategoryItemGridAdapter(activity, R.layout.latest_grid_item,
						Arrays.asList(new ItemCategory("Bom Dia", "a b.jpg")), WIDTH),
				new AllPhotosListAdapter(activity, R.layout.allphotos_list_item, null),
				new AllPhotosListAdapter(activity, R.layout.allphotos_list_item,
						Arrays.asList(new ItemAllPhotos("Bom Dia", "a b.jpg"))) };
		for (ArrayAdapter<?> adapter : adapters) {
			// Position 1 lies past the end of every adapter here, since each has either no list or
			// a single item at position 0.
			View row = adapter.getView(1, null, parent);
			// Null layout params show that the adapter left the row unsized.
			assertNull(row.getLayoutParams());
			TextView text = (TextView) row.findViewById(R.id.txt_allphotos_categty);
			// Grid adapters return a bare ImageView with no text view, so the row itself is the
			// image; list rows hold a separate image view.
			ImageView image = (ImageView) (text == null ? row : row.findViewById(R.id.image_category));
			assertNull(image.getDrawable());
			if (text != null) {
				assertEquals("", text.getText().toString());
				assertNull(image.getTag());
			}
		}
	}

	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static AbsListView show(Activity activity, AbsListView list, ListAdapter adapter) {
		// Three columns put both test cells in the first row, so they are children 0 and 1.
		if (list instanceof GridView)
			((GridView) list).setNumColumns(3);
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Running the queued main-looper work performs layout, so getChildAt returns bound
		// children.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	// The two cells are squares of WIDTH pixels, centre-cropped, that load their images
	private static void assertGrid(AbsListView grid, int picassoSize, String folder) throws Exception {
		// The grid adapters' row views are the ImageViews themselves.
		ImageView[] cells = { (ImageView) grid.getChildAt(0), (ImageView) grid.getChildAt(1) };
		for (ImageView cell : cells) {
			assertEquals(WIDTH, cell.getWidth());
			assertEquals(WIDTH, cell.getHeight());
			assertEquals(ImageView.ScaleType.CENTER_CROP, cell.getScaleType());
		}
		assertLoaded(grid, cells, picassoSize, folder);
	}

	// images[0] shows "a b.jpg" through Picasso at picassoSize, images[1] "c.gif" through Ion
	private static void assertLoaded(AbsListView list, ImageView[] images, int picassoSize, String folder)
			throws Exception {
		Bitmap jpeg = await(list, images[0], "Picasso");
		assertEquals(picassoSize, jpeg.getWidth());
		assertEquals(picassoSize, jpeg.getHeight());
		// Ion's decoded GIF bitmap is expected to be 40 pixels wide.
		assertEquals(40, await(list, images[1], "Ion").getWidth());
		// Both percent-encoded paths must have been requested, which proves the adapter encoded
		// the space and used the expected folder.
		assertTrue(requests.contains(folder + "a%20b.jpg"));
		assertTrue(requests.contains(folder + "c.gif"));
	}

	// Draws the list until Picasso or Ion has put a decoded bitmap into the view
	private static Bitmap await(View list, ImageView view, String loader) throws Exception {
		// The offscreen canvas is as large as the list, so the whole list can be drawn on each
		// poll.
		Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
		// Polls every 20 ms for up to 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// Delivers callbacks that the loader threads posted to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			list.draw(canvas);
			Drawable d = view.getDrawable();
			// Any drawable whose class is not "PicassoDrawable" or "IonDrawable", such as a
			// placeholder, means loading is not done yet.
			if (!d.getClass().getSimpleName().equals(loader + "Drawable"))
				continue;
			if (d instanceof BitmapDrawable)
				return ((BitmapDrawable) d).getBitmap();
			// IonDrawable is package-private
			Method info = d.getClass().getMethod("getBitmapInfo");
			// Invoking the public method fails through a package-private class unless access
			// checks are turned off.
			info.setAccessible(true);
			BitmapInfo loaded = (BitmapInfo) info.invoke(d);
			// A null BitmapInfo means Ion is still loading, so polling continues.
			if (loaded != null)
				return loaded.bitmap;
		}
		// fail throws, so the return below is never reached.
		fail("no " + loader + " image in " + view.getDrawable());
		return null;
	}
}
