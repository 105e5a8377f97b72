package com.dalterix.soccer.client.android.framework.model;

/**
 * Holds the active category or subcategory filter for the exercise list.
 */
public class TFVExercisesFilter {
	
	/**
	 * This class represents an exercice filter
	 */

	private FilterType mFilterType;
	int mSelectedCategorieID;
	int mSelectedSubCategorieID;
	
	public boolean filteringByCategorie(){
		// Before any set or reset, mFilterType is null and both checks return false.
		return (mFilterType == FilterType.TFVFILTER_TYPE_CATEGORIE);
	}
	
	public boolean filteringBySubCategorieInCategorie(){
		return (mFilterType == FilterType.TFVFILTER_TYPE_SUBCATEGORIES_IN_CATEGORIE);
	}
	
	/**
	 * @return the mFilterType
	 */
	public FilterType getFilterType() {
		return mFilterType;
	}
	
	/**
	 * @return the mSelectedCategorieID
	 */
	public int getSelectedCategorieID() {
		return mSelectedCategorieID;
	}
	
	/**
	 * @return the mSelectedSubCategorieID
	 */
	public int getSelectedSubCategorieID() {
		return mSelectedSubCategorieID;
	}
	
	public boolean haveFiltersActive(){
		// IDs of 0 or below count as no selection, so the -1 reset value leaves no filter active.
		return ((mSelectedCategorieID > 0) || (mSelectedSubCategorieID > 0));
	}

	public int numberOfFilters(){
		// Fixed count of the two filter kinds, category and subcategory, whatever is currently
		// selected.
		return 2;
	}
	
	public void removeAllActiveFilters(){
		// After a reset, both IDs are -1 and the type is NONE, so haveFiltersActive returns false.
		mFilterType = FilterType.TFVFILTER_TYPE_NONE;
		mSelectedCategorieID = -1;
		mSelectedSubCategorieID = -1;
	}
	
	/**
	 * @param aFilterType the mFilterType to set
	 */
	public void setFilterType(FilterType aFilterType) {
		this.mFilterType = aFilterType;
	}
	
	/**
	 * @param aSelectedCategorieID the mSelectedCategorieID to set
	 */
	public void setSelectedCategorieID(int aSelectedCategorieID) {
		this.mSelectedCategorieID = aSelectedCategorieID;
	}
	
	/**
	 * @param aSelectedSubCategorieID the mSelectedSubCategorieID to set
	 */
	public void setSelectedSubCategorieID(int aSelectedSubCategorieID) {
		this.mSelectedSubCategorieID = aSelectedSubCategorieID;
	}

}
