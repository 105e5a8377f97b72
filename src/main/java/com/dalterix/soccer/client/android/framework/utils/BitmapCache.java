/*
 * Keeps decoded bitmaps in memory under string keys and evicts the least recently used ones once
 * their total byte size passes a limit. The put method adds each bitmap's size to a running total
 * and then trims, while get refreshes an entry's recency through the access-ordered map. The total
 * is kept only by put, trimToSize and clear, so it matches the stored bitmaps only while all
 * changes go through them.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {

	/**
	 * Access order means both get and put move an entry to the end, so iteration starts at the
	 * least recently used one.
	 */
	private Map<String, Bitmap> cache = Collections
			.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true)); // Last
																					// argument
																					// true
																					// for
																					// LRU
																					// ordering

	private long currentSize = 0;

	/**
	 * The constructor replaces this default with a quarter of the heap limit.
	 */
	private long maxSize = 1000000; // 1 Mb di limite (default)

	private long sizeOf(Bitmap bmp) {

		assert bmp != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# BITMAP NULL \n########";

		if (bmp == null)
			return 0;

		// A bitmap with 400 bytes per row and 300 rows counts as 120000 bytes.
		return bmp.getRowBytes() * bmp.getHeight();
	}

	private void trimToSize() {

		// Evict to max size
		if (currentSize > maxSize) {

			// Entries are removed oldest first, only as many as needed to bring the total back
			// under the limit.
			Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator(); // least
																				// recently
																				// accessed
																				// item
																				// will
																				// be
																				// the
																				// first
																				// one
																				// iterated
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				currentSize -= sizeOf(entry.getValue());
				iter.remove();

				// Check size and return if we're ok
				if (currentSize <= maxSize)
					break;
			}
		}
	}

	

	public BitmapCache() {
		// Max memory in bytes
		long maxMemory = Runtime.getRuntime().maxMemory();

		// With a 64 MB heap limit the cache may hold about 16 MB of bitmaps.
		setMaxSize(maxMemory / 4);

	}

	public Bitmap get(String id) {

		assert id != null && !id.equals("") : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGE ID REQUIRED \n########";

		if (!cache.containsKey(id))
			return null;

		return cache.get(id);
	}

	public void setMaxSize(long size) {

		assert size > 0 : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# NEW LIMIT MUST BE GREATER THAN ZERO \n########";

		maxSize = size;
	}

	public void put(String key, Bitmap bmp) {
		assert key != null && !key.equals("") && bmp != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGE ID AND BITMAP REQUIRED \n########";

		// Subtracting the replaced bitmap's size first keeps the total from counting a key twice.
		if (cache.containsKey(key))
			currentSize -= sizeOf(cache.get(key));
		cache.put(key, bmp);
		currentSize += sizeOf(bmp);
		trimToSize();

	}
	
	public void clear () {
		cache.clear();
		currentSize = 0;
		
	}
	
}
