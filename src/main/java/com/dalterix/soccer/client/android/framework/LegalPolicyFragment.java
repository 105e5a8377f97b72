/*
 * Shows the legal-policy screen with two rows, licences and license agreement. Tapping either row
 * opens TFVShowTextActivity and passes the text of a raw resource as an extra.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

public class LegalPolicyFragment extends BaseLoaderFragment implements View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.n4c_legal_policy_layout, container, false);		
		applyBackground();
		
		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, 
				getActivity().getResources().getString(StringResourceIds.TFVSettingsVC_TABLE_LegalPolicy_V2), 
				null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);			
				
		RelativeLayout licenceRelativeLayout = (RelativeLayout)rootView.findViewById(ViewIds.rl_tfv_n4c_legal_policy_licenses);
		licenceRelativeLayout.setOnClickListener(this);
		
		RelativeLayout licenseAgreementRelativeLayout = (RelativeLayout)rootView.findViewById(ViewIds.rl_tfv_n4c_legal_policy_license_agreement);
		licenseAgreementRelativeLayout.setOnClickListener(this);
				
		return rootView;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Licences row: reads the licences raw resource, and on failure shows the
		// internet-connection-failure string rather than the exception message.
		if (v.getId() == ViewIds.rl_tfv_n4c_legal_policy_licenses) {
			intent = new Intent(getActivity(), TFVShowTextActivity.class);
			// If reading fails, the activity is still started below, just without the text extra.
			try {
				// Both rows use the same extra key, so the text activity receives either text
				// under one name.
				intent.putExtra("com.dalterix.soccer.client.android.extra_message_to_show", 
						CommonUtils.readRawResource(getActivity(), LegalStringIds.licences));
				
			} catch (Exception e) {
				Notifier.showMessage(getActivity(), getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), 
		    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
			}
			
			startActivity(intent);
		} else if (v.getId() == ViewIds.rl_tfv_n4c_legal_policy_license_agreement) {
			intent = new Intent(getActivity(), TFVShowTextActivity.class);
			try {
				intent.putExtra("com.dalterix.soccer.client.android.extra_message_to_show", 
						CommonUtils.readRawResource(getActivity(), LegalStringIds.privacy_policy));
				
			} catch (Exception e) {
				Notifier.showMessage(getActivity(), e.getMessage(), 
		    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
			}
			
			startActivity(intent);
		}
	}
}
