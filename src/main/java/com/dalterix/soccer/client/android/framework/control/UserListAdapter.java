/*
 * Lists server users for one fixed list type. setUsers replaces the entries, and getView inflates
 * or reuses a row, picks a background by the row's place in the list, hides the certified badge
 * for other list types, fills in the app name and alias, and starts a 200 ms grow-and-fade
 * animation. Rows carry no images, so no loader is involved.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.AnimationRes;
import com.dalterix.soccer.client.android.framework.DrawableResourceIds;
import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.List;

public class UserListAdapter extends ArrayAdapter<TFVN4CServerUser> {
	/**
	 * Fixed at construction, so every row of one adapter makes the same badge decision; the badge
	 * is never made visible again, and a recycled row's hidden state always matches this adapter's
	 * type.
	 */
	private UserListType listType;
	private Context context;
	private final LayoutInflater inflater;

	public UserListAdapter(Context context, UserListType listType) {
		super(context, android.R.layout.simple_list_item_2);

		this.listType = listType;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	/**
	 * Replaces the displayed users
	 * 
	 * @param users
	 *            - List of users
	 */
	public void setUsers(List<TFVN4CServerUser> users) {
		// Clearing first means a null list leaves the adapter empty.
		clear();

		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				add(users.get(i));
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;

		if (convertView == null) {
			view = inflater.inflate(LayoutIds.n4c_cert_or_featured_user_item,
					parent, false);
		} else {
			view = convertView;
		}

		// Backgrounds form one grouped block: with 3 users, row 0 gets the top drawable, row 1 the
		// middle one and row 2 the bottom one, while a single user gets the plain item background.
		// The background is set on every bind because a recycled row may carry another position's
		// drawable.
		if (this.getCount() > 1) {
			if (position == 0) {
				CommonUtils.setViewBackground(
						view,
						context.getResources().getDrawable(
								DrawableResourceIds.list_item_background_top));
			} else if (position == this.getCount() - 1) {
				CommonUtils.setViewBackground(
						view,
						context.getResources()
								.getDrawable(
										DrawableResourceIds.list_item_background_bottom));
			} else {
				CommonUtils.setViewBackground(
						view,
						context.getResources()
								.getDrawable(
										DrawableResourceIds.list_item_background_midle));
			}
		} else {
			CommonUtils.setViewBackground(view, context.getResources()
					.getDrawable(DrawableResourceIds.list_item_background));
		}

		// Hide the certified badge unless certified users are listed

		if (listType != UserListType.CERTIFIED_USERS) {
			((ImageView) view.findViewById(ViewIds.iv_n4c_user_certified))
					.setVisibility(View.GONE);
		}

		// Load team name and alias
		TextView name = (TextView) view
				.findViewById(ViewIds.tv_n4c_user_name);
		name.setText(getItem(position).getAppName());

		TextView alias = (TextView) view
				.findViewById(ViewIds.tv_n4c_user_alias);
		alias.setText(getItem(position).getUserAlias());

		// Load animation

		Animation scaleAnim = AnimationUtils.loadAnimation(this.context,
				AnimationRes.grow_fade_in);
		// Overrides the resource's duration; the animation restarts every time a row is bound,
		// scrolling included.
		scaleAnim.setDuration(200);

		view.startAnimation(scaleAnim);

		return view;
	}
}
