/*
 * Shows one row per practice-exercise association. setExercises empties the adapter and adds each
 * item of the given list, and getView fills a recycled or newly inflated n4c_exercises_list_item
 * row. Rows read the owning PracticeDetailFragment's practiceState and activity resources.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.SenderControllerType;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;

import java.util.ArrayList;

class PracticeExerciseListAdapter extends ArrayAdapter<TFVPraticeExerciseAssoc>
{
  private final LayoutInflater inflater;
  final PracticeDetailFragment fragment;

  public PracticeExerciseListAdapter(PracticeDetailFragment fragment, Context context)
  {
    // simple_list_item_2 is only the base resource; getView inflates its own row layout.
    super(context, android.R.layout.simple_list_item_2);

    this.fragment = fragment;

    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }

  public void setExercises(ArrayList<TFVPraticeExerciseAssoc> data)
  {
    // A null list leaves the adapter empty rather than keeping the old rows.
    clear();

    if (data != null)
    {
      for (int i = 0; i < data.size(); i++) 
      {
        add(data.get(i));

      }
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View ret;

    // Reuses convertView when the list supplies one, so every view in the row is set again below.
    if (convertView == null)
    {
      ret = this.inflater.inflate(LayoutIds.n4c_exercises_list_item, parent, false);
    }
    else
    {
      ret = convertView;
    }

    TextView time = (TextView)ret.findViewById(ViewIds.tv_n4c_exercises_list_item_time);

    ImageView effectiveTime = (ImageView)ret.findViewById(ViewIds.iv_n4c_exercises_list_item_check);

    TextView name = (TextView)ret.findViewById(ViewIds.tv_n4c_exercises_list_item_name);

    TextView players = (TextView)ret.findViewById(ViewIds.tv_n4c_exercises_list_item_players);

    // 0 and 8 are View.VISIBLE and View.GONE. Time and check show when the effective time is
    // positive, or for any row of a completed practice.
    if ((getItem(position).getExerciseEfectiveTime() > 0) || (this.fragment.practiceState == SenderControllerType.SenderControllerCompletedPractice))
    {
      time.setVisibility(0);
      effectiveTime.setVisibility(0);

      // An effective time of 15 is shown as "15m", and a completed practice with 0 shows "0m".
      time.setText(new StringBuilder(String.valueOf(String.valueOf(getItem(position).getExerciseEfectiveTime()))).append("m").toString());
    }
    else
    {
      time.setVisibility(8);
      effectiveTime.setVisibility(8);
    }

    // Without an exercise language the name view is left as it is.
    if (getItem(position).getExternalExerciseLanguage() != null)
    {
      name.setText(getItem(position).getExternalExerciseLanguage().getName());
    }

    // The text is the MISC_Players string followed by ": " and the minimum player count.
    players.setText(new StringBuilder(String.valueOf(this.fragment.getActivity().getResources().getString(StringResourceIds.MISC_Players))).append(": ").append(getItem(position).getMinNumberOfPlayers()).toString());

    return ret;
  }
}
