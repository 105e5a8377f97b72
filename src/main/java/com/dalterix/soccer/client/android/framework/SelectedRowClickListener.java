/*
 * On a row tap, stores owner.subsIn's key at that position in owner.outSelected and redraws
 * inAdapter so its check marks follow the new selection.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;
import android.widget.AdapterView;

class SelectedRowClickListener implements AdapterView.OnItemClickListener {
	final SubstitutionFragment owner;

	SelectedRowClickListener(SubstitutionFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position must be a valid index into subsIn, and keyAt only matches the tapped row if the
		// list was filled in subsIn's index order.
		owner.outSelected = owner.subsIn.keyAt(position);
		owner.inAdapter.notifyDataSetChanged();

	}

}
