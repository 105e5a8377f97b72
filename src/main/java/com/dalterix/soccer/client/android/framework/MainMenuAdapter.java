/*
 * Supplies the rows of the menu list from a list of MenuItem. setItems copies the items in and
 * triggers a redraw. getView inflates one layout per ListItemType, with separate left and right
 * variants for some types, keeps the found views in a MenuItemViewHolder tag for recycling, and
 * binds text and images. Followed-user and recent-event rows take their data from the activity's
 * static userRequests and recentActivities lists at the item's dataIndex, while the other rows
 * carry their own text and image. Images load through one shared ImageLoader, and only option rows
 * are clickable.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.ListItemType;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

class MainMenuAdapter extends BaseAdapter {
    
    /**
     * Used for inflating layouts and for reading the string resources used in subtitles.
     */
    private Context context;
    /**
     * The adapter's own list; setItems replaces its contents, so the caller's list object is never
     * held.
     */
    private ArrayList<MenuItem> items;
    private final LayoutInflater inflater;
    private ImageLoader imageLoader;
    final TFVDalteRixClientActivity activity;
    
    public MainMenuAdapter(TFVDalteRixClientActivity activityRef, Context context) {
        super();
        activity = activityRef;
        items = new ArrayList<MenuItem>();
        this.context = context;
       
        // Created once and reused by every row that shows a remote image or an icon.
        imageLoader = new ImageLoader(this.context, 0, 0, null);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Copies the elements, not the list, so later changes to the caller's list do not reach the
     * adapter until setItems is called again; a null list leaves the menu empty.
     */
    public void setItems(List<MenuItem> itemsToSet) {
        items.clear();
 
        if(itemsToSet != null) {
            for(int i = 0; i < itemsToSet.size(); i++) {
                items.add(itemsToSet.get(i));
            }
        }
        notifyDataSetChanged();
    }
 
    @Override
    public int getCount() {
        return items.size();
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item when setItems reorders
        // the list.
        return position;
    }
 
    @Override
    public int getItemViewType(int position) {
        // Each ListItemType value must lie in 0 to getViewTypeCount() - 1, because the list
        // recycles views by the type returned here.
        return items.get(position).type.getValue();
    }
 
    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder viewHolder = null;
 
        // A recycled view is used only if it exists and, for image options, already holds the
        // layout for this item's side. Left and right image options share one view type, so a
        // right-aligned row's view can be offered for a left-aligned item. In that case its
        // holder's optionLeftView is null, and a left layout is inflated instead.
        if (convertView == null || (items.get(position).type == ListItemType.OPTION_WITH_IMAGE
                && (items.get(position).leftAligned
                        ? ((MenuItemViewHolder) convertView.getTag()).optionLeftView == null
                        : ((MenuItemViewHolder) convertView.getTag()).optionRightView == null))) {
            viewHolder = new MenuItemViewHolder();
            // Each new view stores itself in the holder field for its type, so the binding switch
            // below can look up its child views there.
            switch(items.get(position).type) {
            	
            
            case TITLE_CENTERED:
                convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_title_centered, null);
                viewHolder.titleCenteredView = convertView;
                break;
            case DIVIDER_ENTIRE:
                convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_divider_entire, null);
                viewHolder.dividerEntireView = convertView;
                break;
            case DIVIDER_PARCIAL:
            	if(items.get(position).leftAligned){
            		convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_divider_parcial_left, null);
                    viewHolder.dividerPartialLeftView = convertView;
            	}else{
            		convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_divider_parcial_right, null);
                    viewHolder.dividerPartialRightView = convertView;
            	}
                break;
            case OPTION_WITH_IMAGE:
            	if(items.get(position).leftAligned){
            		convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_option_with_image_in_left, null);
                    viewHolder.optionLeftView = convertView;
            	}else{
            		convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_option_with_image_in_right, null);
                    viewHolder.optionRightView = convertView;
            	}
                break;
            case OPTION_FOLLOWED_USER:
                convertView = inflater.inflate(LayoutIds.n4c_menu_coaches_list_item, null);
                viewHolder.followedUserView = convertView;
                break;
            case OPTION_RECENT_EVENT:
                convertView = inflater.inflate(LayoutIds.n4c_calendar_list_item, null);
                viewHolder.recentEventView = convertView;
                break;
            case OPTION_DEFAULT_COACH:
            	convertView = inflater.inflate(LayoutIds.n4c_nd_menu_item_option_default_coach_in_left, null);
                viewHolder.defaultCoachView = convertView;
                 break;
            default:
                break;
            }
            // The holder travels with the view so the else branch can read it back when the view
            // is recycled.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MenuItemViewHolder) convertView.getTag();
        }
 
        // Divider types have no case here; their layouts take no data.
        switch(items.get(position).type) {
        
        
        case TITLE_CENTERED:
            ((TextView) viewHolder.titleCenteredView.findViewById(ViewIds.tv_n4c_nd_menu_item_title_centered)).setText(items.get(position).title);
            break;
        // Left- and right-aligned entries get the same content in their own layout.
        case OPTION_WITH_IMAGE:
        	if(items.get(position).leftAligned){
        		// A non-null imageUrl is loaded through imageLoader; otherwise the drawable id in
        		// imageResId is set directly.
        		if (items.get(position).imageUrl != null){
        			ImageView image_left = ((ImageView) viewHolder.optionLeftView.findViewById(ViewIds.iv_n4c_nd_menu_item_option_with_image_in_left));
        			TextView title_left  = ((TextView) viewHolder.optionLeftView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_left));
        			TextView subt_left   = ((TextView) viewHolder.optionLeftView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_left_sec));
        			
        			title_left.setText(items.get(position).title);
                	subt_left.setText(items.get(position).subtitle);
                			
        		    this.imageLoader.display(items.get(position).imageUrl, 
        		    		image_left, 
        					0, 
        					ImageType.IMAGE_TYPE_SERVER_USER_CACHED_PROFILES, 
        					true,
        					false,
        					false,
        					false);
                	   
        		}else{
        			ImageView image_left = ((ImageView) viewHolder.optionLeftView.findViewById(ViewIds.iv_n4c_nd_menu_item_option_with_image_in_left));
        			TextView title_left  = ((TextView) viewHolder.optionLeftView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_left));
        			TextView subt_left   = ((TextView) viewHolder.optionLeftView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_left_sec));
        			
        			image_left.setImageResource(items.get(position).imageResId);
        			title_left.setText(items.get(position).title);
                	subt_left.setText(items.get(position).subtitle);
                	
        		}
        	}else{
        		ImageView image_right = ((ImageView) viewHolder.optionRightView.findViewById(ViewIds.iv_n4c_nd_menu_item_option_with_image_in_right));
        		((TextView) viewHolder.optionRightView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_right)).setText(items.get(position).title);
        		((TextView) viewHolder.optionRightView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_with_image_in_right_sec)).setText(items.get(position).subtitle);
        		// Same rule as the left side: the URL first, else the resource id.
        		if (items.get(position).imageUrl != null){
        			this.imageLoader.display(items.get(position).imageUrl, image_right, 0, ImageType.IMAGE_TYPE_SERVER_USER_CACHED_PROFILES, true, false, false, false);
        		}else{
        			image_right.setImageResource(items.get(position).imageResId);
        		}
        	}
            break;
        case OPTION_FOLLOWED_USER:

        	ImageView selectedImage = ((ImageView) viewHolder.followedUserView.findViewById(ViewIds.iv_n4c_menu_coaches_list_selected));
        	TextView selectedName  = ((TextView) viewHolder.followedUserView.findViewById(ViewIds.tv_n4c_menu_coaches_list_name));
        	
        	// The check mark shows only for the entry whose followed id equals the BaseApplication
        	// user's default following coach id. For dataIndex 2, userRequests.get(2) supplies
        	// both that id and the name.
        	if(TFVDalteRixClientActivity.userRequests.get(items.get(position).dataIndex).getFollowedId().equals(((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachId()))
        	{
        		selectedImage.setVisibility(View.VISIBLE);
        	}else{
        		selectedImage.setVisibility(View.GONE);
        	}
        	selectedName.setText(TFVDalteRixClientActivity.userRequests.get(items.get(position).dataIndex).getFollowedName());
        	break;
        	
        case OPTION_RECENT_EVENT:

	    		ImageView eventIcon = ((ImageView) viewHolder.recentEventView.findViewById(ViewIds.iv_n4c_calendar_list_item_icon));
	        	TextView eventTitle  = ((TextView) viewHolder.recentEventView.findViewById(ViewIds.tv_n4c_calendar_list_item_title));
	        	TextView eventSubTitle  = ((TextView) viewHolder.recentEventView.findViewById(ViewIds.tv_n4c_calendar_list_item_obs));
	        	// Entries are either TFVGame or, by the cast below, TFVPratice; any other type
	        	// throws a ClassCastException.
	        	if (TFVDalteRixClientActivity.recentActivities.get(items.get(position).dataIndex) instanceof TFVGame){
	        		TFVGame game = (TFVGame)TFVDalteRixClientActivity.recentActivities.get(items.get(position).dataIndex);
	        		String strCompName = "";
	        		// A missing competition, or any exception while reading it, leaves the
	        		// competition name empty.
	        		try {
			        	TFVCompetition comp = game.getExternalCompetition();
			        	if(comp != null){
			        		strCompName = comp.getCompetitionName();
			        	}else{
			        		strCompName = "";
			        	}
		        	} catch (Exception e1) {
						e1.printStackTrace();
						strCompName = "";
					}
                    // Every branch passes the unknown-icon drawable. Only a non-null, non-empty
                    // opponent logo is passed as the URL; otherwise an empty string is passed.
                    if (game != null)
                    	if (game.getOppositeTeamLogo() != null)
	                    	if (!(game.getOppositeTeamLogo().equals("")))
	                    	{
	                    		imageLoader.display(game.getOppositeTeamLogo(), eventIcon, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
	                    	}
	                    	else imageLoader.display("", eventIcon, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
	                    else imageLoader.display("", eventIcon, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
                    else imageLoader.display("", eventIcon, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
	                
	        		eventTitle.setText("vs "+ game.getOppositeTeamName());
	        		// Example: scores 3 and 1, getAtHome() equal to 1 and competition "Cup" give
	        		// "3 - 1 / " plus the MISC_Home text plus " / Cup". Any getAtHome() value
	        		// other than 1 uses MISC_Away.
	        		eventSubTitle.setText(String.valueOf(game.getScoreMyTeam())   + " - " + 
		        				    	  String.valueOf(game.getScoreOppositeTeam()) + " / " + 
		        				    	 (game.getAtHome() == 1 ? context.getResources().getString(StringResourceIds.MISC_Home): context.getResources().getString(StringResourceIds.MISC_Away)) + " / " + 
		        				    	  strCompName);
	        	}else{

	        		TFVPratice pratice = (TFVPratice)TFVDalteRixClientActivity.recentActivities.get(items.get(position).dataIndex);
	        		
	        		// A completed flag of exactly 1 picks the completed icon; any other value
	        		// picks the uncompleted one, both with an empty URL.
	        		if(pratice.getCompleted() == 1){
	        			imageLoader.display("", eventIcon, DrawableResourceIds.calendario_calendar_completed_pratice_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
	        			}else{
	        			imageLoader.display("", eventIcon, DrawableResourceIds.calendario_calendar_uncompleted_pratice_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
	        			}
	        			eventTitle.setText(pratice.getName());
	        			
	        			// The suffix is added only when a practice label exists. For example,
	        			// label "Speed" gives " (" plus the MISC_MainPurpose text plus ": Speed)".
	        			// An exception leaves the suffix empty.
	        			String strPracLab = "";
                        try {
	                        TFVPracticeLabel prac = pratice.getExternalPracticeLabel();
	                    	
		                	if(prac != null){
		                		strPracLab = " (" + context.getResources().getString(StringResourceIds.MISC_MainPurpose) + ": " + prac.getName() + ")";
		                	}
	                    } catch (Exception e) {
	                 	e.printStackTrace();
	                    }
						// A failed date conversion leaves the date empty, so the subtitle may show
						// only the label suffix.
						String strDate = "";
						try {
							strDate = DateUtils.toDateString(pratice.getDate());
						} catch (Exception e) {
							e.printStackTrace();
						}
	        			eventSubTitle.setText(strDate + strPracLab);  
	        	}
    		
        	break;
        case OPTION_DEFAULT_COACH:

        	// Only left-aligned items are bound here, and the layout inflated for this type is
        	// always the left one.
        	if(items.get(position).leftAligned){
            	ImageView image_left = ((ImageView) viewHolder.defaultCoachView.findViewById(ViewIds.iv_n4c_nd_menu_item_option_default_coach_in_left));
    			TextView title_left  = ((TextView) viewHolder.defaultCoachView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_default_coach_in_left));
    			TextView subt_left  = ((TextView) viewHolder.defaultCoachView.findViewById(ViewIds.tv_n4c_nd_menu_item_option_default_coach_in_left_sec));
    			// With a URL the image is shown and loaded as a coach profile picture; without one
    			// it is hidden with GONE.
    			if (items.get(position).imageUrl != null){
    				image_left.setVisibility(View.VISIBLE);
		    			
			    			title_left.setText(items.get(position).title);
		    	    	   	subt_left.setText(items.get(position).subtitle);
			    		   this.imageLoader.display(items.get(position).imageUrl, 
			    		    		image_left, 
			    					0, 
			    					ImageType.IMAGE_TYPE_APP_COACH_PROFILE_PICTURE, 
			    					true,
			    					false,
			    					true,
			    					false);
		    			
    			}else{
    				image_left.setVisibility(View.GONE);
    				
    				title_left.setText(items.get(position).title);
    				subt_left.setText(items.get(position).subtitle);
    			}
    			
    	}
	break;
    default:
    break;
        }
 
        return convertView;
 
    }
 
    @Override
    public int getViewTypeCount() {
        // One view type per ListItemType constant, which sets the range that getItemViewType must
        // return.
        return ListItemType.values().length;
    }
 
    @Override
    public boolean isEnabled(int position) {
        // Titles and dividers are not clickable; only the four option types are.
        return items.get(position).type==ListItemType.OPTION_WITH_IMAGE || items.get(position).type==ListItemType.OPTION_FOLLOWED_USER || items.get(position).type==ListItemType.OPTION_DEFAULT_COACH || items.get(position).type==ListItemType.OPTION_RECENT_EVENT;
    }
 
     
}
