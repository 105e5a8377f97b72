/*
 * On a row tap, stores owner.subsOut's key at that position in owner.inSelected and redraws
 * outAdapter so its check marks follow the new selection.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;
import android.widget.AdapterView;

class SecondaryRowClickListener implements AdapterView.OnItemClickListener {
	final SubstitutionFragment owner;

	SecondaryRowClickListener(SubstitutionFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position must be a valid index into subsOut, and keyAt only matches the tapped row if
		// the list was filled in subsOut's index order.
		owner.inSelected = owner.subsOut.keyAt(position);
		owner.outAdapter.notifyDataSetChanged();

	}

}
