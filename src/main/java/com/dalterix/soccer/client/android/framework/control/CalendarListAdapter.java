/*
 * Fills a calendar list in which each item is either a game or a practice. For each row it picks
 * an icon through ImageLoader and builds a title and a detail line. replaceItems swaps the whole
 * contents. getView reuses recycled rows, tells the two item kinds apart with instanceof, and
 * fades each row in. The competition, practice label and date lookups are wrapped so that a
 * failure prints a stack trace and leaves that part of the text empty instead of breaking the row.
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
import com.dalterix.soccer.client.android.framework.StringResourceIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.util.List;

public class CalendarListAdapter extends ArrayAdapter<Object>
{
    private final LayoutInflater inflater;
    private Context context;
    private String cacheDir;
    private ImageLoader imageLoader;
    
    public CalendarListAdapter(Context context, String cacheDir)
    {
        super(context, android.R.layout.simple_list_item_2);
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
		this.cacheDir = cacheDir;
		// One ImageLoader is built per adapter, with both int arguments as zero, and every row
		// shares it.
		this.imageLoader = new ImageLoader(this.context, 0, 0, this.cacheDir);
    }
    
    /**
     * Clears first, so a null list leaves the adapter empty; items are added one at a time, and
     * each add notifies observers unless setNotifyOnChange was turned off.
     */
    public void replaceItems(List<Object> list)
    {
    	clear();
    	if (null != list)
    	{
    		for (int index = 0; index < list.size(); index++)
    		{
    			add(list.get(index));
    		}
    	}
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;

        if (convertView == null)
        {
            view = inflater.inflate(LayoutIds.n4c_calendar_list_item, parent, false);
        }
        else
        {
            view = convertView;
        }

        ImageView iv_n4c_calendar_list_item_icon = (ImageView)view.findViewById(ViewIds.iv_n4c_calendar_list_item_icon);
        TextView tv_n4c_calendar_list_item_title = (TextView)view.findViewById(ViewIds.tv_n4c_calendar_list_item_title);
        TextView tv_n4c_calendar_list_item_obs = (TextView)view.findViewById(ViewIds.tv_n4c_calendar_list_item_obs);
        // Any item that is not a TFVGame is cast to TFVPratice below, so the list must hold only
        // these two types or a ClassCastException follows.
        if (getItem(position) instanceof TFVGame)
        {
        	TFVGame game = (TFVGame)getItem(position);
        	String competitionName;
        	
        	// A failing competition lookup is printed and the competition part of the detail line
        	// becomes an empty string.
        	try
        	{
	        	TFVCompetition competition = game.getExternalCompetition();
	        	if (null != competition)
	        	{
	        		competitionName = competition.getCompetitionName();
	        	}
	        	else
	        	{
	        		competitionName = "";
	        	}
        	}
        	catch (Exception e)
        	{
        		e.printStackTrace();
        		competitionName = "";
        	}

        	// An empty or null logo takes the else branch, which passes an empty URL with the same
        	// unknown-team drawable and image type.
        	if (null != game && null != game.getOppositeTeamLogo() && !(game.getOppositeTeamLogo().equals("")))
            {
                this.imageLoader.display(game.getOppositeTeamLogo(), iv_n4c_calendar_list_item_icon, 
                    DrawableResourceIds.calendario_calendar_unknow_icon, 
                    ImageType.IMAGE_TYPE_OPONENT_LOGO, 
                    true, false, true, false);
            }
    		else
    		{
                this.imageLoader.display("", iv_n4c_calendar_list_item_icon, 
                    DrawableResourceIds.calendario_calendar_unknow_icon,
                    ImageType.IMAGE_TYPE_OPONENT_LOGO,
                    true, false, true, false);
    		}

        	tv_n4c_calendar_list_item_title.setText("vs " + game.getOppositeTeamName());
        	// Example: scores 2 and 1 at home with competition Cup give the score 2 - 1, then the
        	// home string, then Cup, joined by " / "; any getAtHome value other than 1 picks the
        	// away string.
        	tv_n4c_calendar_list_item_obs.setText(String.valueOf(game.getScoreMyTeam()) + " - " + String.valueOf(game.getScoreOppositeTeam()) + " / " + ((game.getAtHome() == 1)?this.context.getResources().getString(StringResourceIds.MISC_Home):this.context.getResources().getString(StringResourceIds.MISC_Away)) + " / " + competitionName);
        }
        else
        {
        	TFVPratice practice = (TFVPratice)getItem(position);
        	// Only a completed value of exactly 1 picks the completed icon; both practice icons
        	// are requested with an empty URL.
        	if (practice.getCompleted() == 1)
        	{
                this.imageLoader.display("", iv_n4c_calendar_list_item_icon, 
                    DrawableResourceIds.calendario_calendar_completed_pratice_icon, 
                    ImageType.IMAGE_TYPE_OPONENT_LOGO, 
                    true, false, true, false);
        	}
        	else
        	{
                this.imageLoader.display("", iv_n4c_calendar_list_item_icon, 
                    DrawableResourceIds.calendario_calendar_uncompleted_pratice_icon, 
                    ImageType.IMAGE_TYPE_OPONENT_LOGO, 
                    true, false, true, false);
        	}
        	
        	tv_n4c_calendar_list_item_title.setText(practice.getName());

        	// The label part starts empty, so a missing label or a failed lookup leaves only the
        	// date.
        	String practiceLabelName = "";
        	try
        	{
	        	TFVPracticeLabel practicelabel = practice.getExternalPracticeLabel();
	        	if (null != practicelabel)
	        	{
	        		// Example: a label named Passing appends " (" plus the main purpose string
	        		// plus ": Passing)" directly after the date, with only its leading space as
	        		// separator.
	        		practiceLabelName = " (" + this.context.getResources().getString(StringResourceIds.MISC_MainPurpose) + ": " + practicelabel.getName() + ")";
	        	}
        	}
            catch (Exception e)
        	{
        		e.printStackTrace();
        	}
            
        	// A date that fails to format leaves an empty date, so the detail line may hold only
        	// the label part.
        	String practiceDate = "";
            try
            {
            	practiceDate = DateUtils.toDateString(practice.getDate());
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            }
            tv_n4c_calendar_list_item_obs.setText(practiceDate + practiceLabelName);
        }

        // The animation is loaded and started again on every getView call, including for recycled
        // rows while scrolling, and its length is forced to 200 ms.
        Animation animation = AnimationUtils.loadAnimation(this.context, AnimationRes.grow_fade_in);
        animation.setDuration(200);
        view.startAnimation(animation);
        
        return view;
    }
}
