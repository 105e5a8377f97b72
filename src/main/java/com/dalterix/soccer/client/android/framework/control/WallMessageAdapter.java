/*
 * Shows wall messages. setMessages replaces the entries, and getView fills a new or reused row
 * with a background, the owner's name, like and unlike counts, the owner's profile picture, an
 * optional attached picture, optional text and a relative timestamp. Both pictures go through one
 * ServerImageLoader built with the row image size, so they share its state. Optional parts are
 * shown or hidden on every bind because rows are recycled.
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
import com.dalterix.soccer.client.android.framework.model.ImageRequestType;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

public class WallMessageAdapter extends ArrayAdapter<TFVN4CUserWallMessage> {
	/**
	 * Created once per adapter with the item image size passed to the constructor.
	 */
	private ServerImageLoader imageLoader;
	private Context context;
	private final LayoutInflater inflater;
	private int imageWidth;
	private int imageHeight;

	public WallMessageAdapter(Context context, int itemImageWidth,
			int itemImageHeight) {
		super(context, android.R.layout.simple_list_item_2);

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageWidth = itemImageWidth;
		this.imageHeight = itemImageHeight;
		this.imageLoader = new ServerImageLoader(context, imageWidth, imageHeight);
		this.context = context;
	}

	public void setMessages(List<TFVN4CUserWallMessage> messages) {
		clear();

		// A null list leaves the wall empty after the clear.
		if (messages != null) {
			for (TFVN4CUserWallMessage message : messages) {
				add(message);
			}
		}
	}

	// Draw the view items of each item
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			view = inflater.inflate(LayoutIds.n4c_wall_item, parent, false);
		} else {
			view = convertView;
		}

		// set background to list item
		if (this.getCount() > 1) {
			// With more than one message only row 0 gets the top drawable, and every other row,
			// the last one included, gets the middle drawable; with 3 messages, rows 1 and 2 both
			// get the middle background. A single message also uses the top drawable.
			if (position == 0) {
				CommonUtils.setViewBackground(
						view,
						context.getResources().getDrawable(
								DrawableResourceIds.list_item_background_top));
			} else if (position == getCount() - 1) {
				CommonUtils.setViewBackground(
						view,
						context.getResources()
								.getDrawable(
										DrawableResourceIds.list_item_background_midle));
			} else {
				CommonUtils.setViewBackground(
						view,
						context.getResources()
								.getDrawable(
										DrawableResourceIds.list_item_background_midle));
			}
		} else {
			CommonUtils.setViewBackground(
					view,
					context.getResources().getDrawable(
							DrawableResourceIds.list_item_background_top));
		}

		// Load user name and counters
		TextView name = (TextView) view
				.findViewById(ViewIds.tv_n4c_wall_username);
		name.setText(getItem(position).getExternalMessageOwnerFullName());

		// Load like and unlikes
		TextView likes = (TextView) view.findViewById(ViewIds.tv_n4c_wall_likes);
		// A positive count gets a plus sign, so 3 shows as +3 and 0 shows as 0; a negative count
		// shows only its own minus sign.
		likes.setText((getItem(position).getExternalNumberOfLikes() > 0 ? "+"
				: "")
				+ String.valueOf(getItem(position).getExternalNumberOfLikes()));
		
		TextView unlikes = (TextView) view.findViewById(ViewIds.tv_n4c_wall_unlikes);
		// Unlikes get a minus prefix when positive, so 2 shows as -2, while 0 stays 0.
		unlikes.setText((getItem(position).getExternalNumberOfUnLikes() > 0 ? "-"
				: "")
				+ String.valueOf(getItem(position).getExternalNumberOfUnLikes()));
		

		ImageView userImage = (ImageView) view.findViewById(ViewIds.iv_n4c_wall_user);

		// The profile picture is keyed by user id, with a null extra argument and false as the
		// last flag; unlike the wall picture, it is requested on every bind.
		imageLoader.display(getItem(position).getUserId(), userImage,
				ImageRequestType.GET_USER_PROFILE_IMAGE, null,
				ImageType.IMAGE_TYPE_SERVER_USER_CACHED_PROFILES, false);

		// Load image
		ImageView wallImage = (ImageView) view
				.findViewById(ViewIds.iv_n4c_wall_mensagem);

		if (getItem(position).getImagePath() != null
				&& !getItem(position).getImagePath().equals("")) {
			// Visibility is set both ways because a recycled row may have hidden this view for a
			// message without a picture. The wall picture passes the owner's user id along with
			// its path.
			wallImage.setVisibility(View.VISIBLE);
			imageLoader.display(getItem(position).getImagePath(), wallImage,
					ImageRequestType.GET_WALL_IMAGE,
					getItem(position).getUserId(),
					ImageType.IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE, true);
		} else {
			wallImage.setVisibility(View.GONE);
		}

		// Load message

		TextView message = (TextView) view
				.findViewById(ViewIds.tv_n4c_wall_mensagem);

		if (getItem(position).getWallMessage() != null
				&& !getItem(position).getWallMessage().equals("")) {
			// The same both-ways rule as for the picture applies: a null or empty message hides
			// the text view.
			message.setVisibility(View.VISIBLE);
			message.setText(getItem(position).getWallMessage());
		} else {
			message.setVisibility(View.GONE);
		}

		// Load timestamp

		TextView timestamp = (TextView) view
				.findViewById(ViewIds.tv_n4c_wall_timestamp);

		try {
			// A creation date that fails to parse clears the text, so a recycled row doesn't keep
			// the previous message's time.
			timestamp.setText(DateUtils.timeSince(context,
					getItem(position).getrCreationDate()));
		} catch (ParseException pe) {
			timestamp.setText("");
		}

		// Load animation

		Animation scaleAnim = AnimationUtils.loadAnimation(this.context,
				AnimationRes.grow_fade_in);
		// Overrides the duration from the animation resource; the animation restarts every time a
		// row is bound.
		scaleAnim.setDuration(200);

		view.startAnimation(scaleAnim);

		return view;
	}

}
