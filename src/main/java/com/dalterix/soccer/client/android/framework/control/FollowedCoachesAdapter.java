/*
 * ArrayAdapter over follow requests that inflates its own row layout and styles each row by its
 * position in the list. Each row shows the followed name and a default marker when the followed id
 * equals the application user's default following coach. It hands the followed id to a
 * ServerImageLoader that fetches the profile picture. The image loader, with its caches, lives as
 * long as the adapter.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.DrawableResourceIds;
import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ResourceIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ImageRequestType;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.List;

/**
 * The coaches the user follows: picture, name, and the mark of the default coach.
 */
public class FollowedCoachesAdapter extends ArrayAdapter<TFVN4CServerUserReq> {
	private final LayoutInflater inflater;
	/**
	 * Bitmaps are scaled to fit a square of the medium photo dimension, so every picture shares
	 * one size limit.
	 */
	private final ServerImageLoader imageLoader;
	private final Context context;

	public FollowedCoachesAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_2);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// getDimension returns pixels as a float; the cast truncates, so 48.7 becomes 48.
		int size = (int) context.getResources().getDimension(ResourceIds.default_layout_photo_size_medium);
		imageLoader = new ServerImageLoader(context, size, size);
	}

	/**
	 * Replaces the requests; a null list leaves the adapter empty.
	 */
	public void setItems(List<TFVN4CServerUserReq> items) {
		clear();
		if (items != null) {
			for (int i = 0; i < items.size(); i++)
				add(items.get(i));
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row keeps its old content until every field below is set again; that is why
		// each call sets the background, name, marker and picture.
		if (view == null) {
			view = inflater.inflate(LayoutIds.n4c_followed_user_item, parent, false);
		}
		TFVN4CServerUserReq request = getItem(position);

		// Top, middle and bottom backgrounds make the rows one grouped box, as in UserListAdapter
		if (getCount() > 1) {
			// With 3 rows, row 0 gets the top background, row 2 the bottom one and row 1 the
			// middle one; a single row gets the plain background.
			if (position == 0) {
				CommonUtils.setViewBackground(view, context.getResources().getDrawable(DrawableResourceIds.list_item_background_top));
			} else if (position == getCount() - 1) {
				CommonUtils.setViewBackground(view, context.getResources().getDrawable(DrawableResourceIds.list_item_background_bottom));
			} else {
				CommonUtils.setViewBackground(view, context.getResources().getDrawable(DrawableResourceIds.list_item_background_midle));
			}
		} else {
			CommonUtils.setViewBackground(view, context.getResources().getDrawable(DrawableResourceIds.list_item_background));
		}

		((TextView) view.findViewById(ViewIds.tv_n4c_followed_user_name)).setText(request.getFollowedName());

		// Read for every row from the application, which must be a BaseApplication with a current
		// user.
		String defaultCoachId = ((BaseApplication) context.getApplicationContext()).getUser().getDefaultFollowingCoachId();
		// A request with a null followed id never shows the marker.
		view.findViewById(ViewIds.tv_n4c_followed_user_default).setVisibility(
				request.getFollowedId() != null && request.getFollowedId().equals(defaultCoachId) ? View.VISIBLE : View.GONE);

		ImageView picture = (ImageView) view.findViewById(ViewIds.iv_n4c_followed_user_pic);
		// The followed id doubles as the image name. The owner id is null because profile pictures
		// need none, and the image is shown without rounded corners.
		imageLoader.display(request.getFollowedId(), picture, ImageRequestType.GET_USER_PROFILE_IMAGE, null,
				ImageType.IMAGE_TYPE_SERVER_USER_CACHED_PROFILES, false);
		return view;
	}
}
