/*
 * Shows one exercise of a practice: its name, purpose and diagram, plus the minimum players,
 * goalkeepers and time stored on the practice-exercise association. newInstance stores the coach
 * id and the association. onCreateView inflates the layout, builds an ImageLoader sized to the
 * screen, finds the views and calls clearLoaders to write whatever data is already present.
 * onResume restarts loader 22 through ExerciseDetailLoaderCallbacks. The coach id and association
 * survive recreation through onSaveInstanceState and are read back at the start of onCreateView,
 * so exerciseId is always derived from the association and never saved on its own.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVExercise;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

public class ExerciseDetailFragment extends BaseLoaderFragment {
    private String coachId;
    int exerciseId;
    /**
     * Nothing in this class assigns it; while it is null, clearLoaders writes only the three
     * association counts.
     */
    TFVExercise exercise;
    TFVPraticeExerciseAssoc practiceExerciseAssoc;
    
    private TextView nameView;
    private TextView purposeView;
    private TextView playersView;
    private TextView goalKeepersView;
    private TextView timeView;
	private ImageView diagramView;

    private ImageLoader diagramImageLoader;

    /**
     * One callbacks object is created per fragment and passed to every restartLoader call in
     * onResume.
     */
    private ExerciseDetailLoaderCallbacks loaderCallbacks = new ExerciseDetailLoaderCallbacks(this);

	/**
	 * Precondition: practiceExerciseAssoc must not be null, because its exercise id is read at
	 * once. The arguments go straight into fields rather than an arguments Bundle, so after
	 * recreation they come back only through onSaveInstanceState.
	 */
	public static ExerciseDetailFragment newInstance(String coachId, TFVPraticeExerciseAssoc practiceExerciseAssoc)
    {
		ExerciseDetailFragment f = new ExerciseDetailFragment();

        f.exerciseId = practiceExerciseAssoc.getExerciseId();
        f.practiceExerciseAssoc = practiceExerciseAssoc;
        f.coachId = coachId;

        return f;
    }
    
	/**
	 * Despite its name, fills the views from the current data. It must run after onCreateView has
	 * found the views and created diagramImageLoader, or those fields are still null. The name,
	 * purpose and diagram are skipped when the exercise or its language data is missing; the three
	 * counts come from the association and are always written.
	 */
	final void clearLoaders()
	{
		if(exercise != null && exercise.getExternalExerciseLanguage() != null)
		{
			nameView.setText(exercise.getExternalExerciseLanguage().getName());
			purposeView.setText(exercise.getExternalExerciseLanguage().getPurpose());
			
			// A null or empty image path requests no diagram, so the image view keeps what it
			// already showed.
			if(exercise.getExternalExerciseLanguage().getImagePath() != null && !exercise.getExternalExerciseLanguage().getImagePath().equals("")) {
				String pngObjectName = null;
				String[] fileParts = exercise.getExternalExerciseLanguage().getImagePath().split("/");
				// A bare file name refers to a bundled drawable
				if(fileParts != null && fileParts.length <= 1)
                {
                    // Example: the path "drill1.png" gives fileParts of length 1 and nameParts[0]
                    // "drill1", so the drawable name becomes "exercise_diagram_drill1". The path
                    // "img/drill1.png" splits into two parts and leaves pngObjectName null.
                    String[] nameParts = exercise.getExternalExerciseLanguage().getImagePath().split(".png");
                    if(nameParts != null && nameParts.length > 0)
                    {
                        pngObjectName = "exercise_diagram_" + nameParts[0];
                    }
                }
				
				if(pngObjectName != null && !pngObjectName.equals("")) {
					// getIdentifier looks the drawable up by name in this app's package and yields
					// 0 if there is none. Here an empty URL is passed with the resource id; the
					// other branch passes the path with id 0.
					int resId = this.getResources().getIdentifier(pngObjectName, "drawable", getActivity().getPackageName());
					diagramImageLoader.display("", diagramView, resId, ImageType.IMAGE_TYPE_DIAGRAM, false, false, false, false);
				} else { 
					diagramImageLoader.display(exercise.getExternalExerciseLanguage().getImagePath(), diagramView, 0, ImageType.IMAGE_TYPE_DIAGRAM, false, false, false, false);
				}
			}
		}
		
		// The values are turned into text first; an int passed to setText would be read as a
		// string resource id.
		playersView.setText(String.valueOf(practiceExerciseAssoc.getMinNumberOfPlayers()));
		goalKeepersView.setText(String.valueOf(practiceExerciseAssoc.getMinNumberOfGoalKeepers()));
		timeView.setText(String.valueOf(practiceExerciseAssoc.getExerciseTime()));
    }
	
	@SuppressLint("NewApi")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		// After recreation the fields set by newInstance are gone, so they are read back from the
		// keys written in onSaveInstanceState. The association must be present there or the next
		// line throws.
		if(savedInstanceState != null)
        {
            coachId = savedInstanceState.getString("mCoachId");
            practiceExerciseAssoc = (TFVPraticeExerciseAssoc)savedInstanceState.getSerializable("mPracticeExerciseAssoc");
            exerciseId = practiceExerciseAssoc.getExerciseId();
        }
		
		resumeCallback = new CustomProgressDialog(getActivity());
		
		rootView = inflater.inflate(LayoutIds.n4c_exercise_detail_layout, container, false);

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);
		
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point screenSize = new Point();
		// Display.getSize exists from API 13; older devices use the deprecated getWidth and
		// getHeight, which is why the NewApi lint warning is suppressed.
		if (Build.VERSION.SDK_INT < 13) {
		     screenSize.set(display.getWidth(), display.getHeight());
		} else
		{
			getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
		}
		
		int screenWidth = screenSize.x;
		int screenHeight = screenSize.y;
		// The loader gets the full screen size, not the image view's size, together with the coach
		// id.
		diagramImageLoader = new ImageLoader(getActivity(), screenWidth, screenHeight,	coachId);
		
		nameView = (TextView) rootView.findViewById(ViewIds.tv_n4c_exercise_detail_name);
		purposeView = (TextView) rootView.findViewById(ViewIds.tv_n4c_exercise_detail_purpose_value);
		playersView = (TextView) rootView.findViewById(ViewIds.tv_n4c_exercise_detail_players_value);
		goalKeepersView = (TextView) rootView.findViewById(ViewIds.tv_n4c_exercise_detail_gk_value);
		timeView = (TextView) rootView.findViewById(ViewIds.tv_n4c_exercise_detail_time_value);
		diagramView = (ImageView) rootView.findViewById(ViewIds.iv_n4c_exercise_detail_draw);

		// Runs here so the association counts show at once, before any loader delivers the
		// exercise.
		clearLoaders();
		
		return rootView;
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
		// restartLoader discards any existing loader with this id and starts a new one, so the
		// exercise is loaded again on every resume, not only the first.
		getLoaderManager().restartLoader(22, null, loaderCallbacks);
	}
	
	@Override
	 public void onSaveInstanceState(Bundle outState)
	{
		// These keys must match the ones read back in onCreateView.
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mPracticeExerciseAssoc", practiceExerciseAssoc);
		super.onSaveInstanceState(outState);
	}
}
